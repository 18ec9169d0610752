/*
 * Sets the display order of the live-library filter items. onInflateSortList appends one rule per
 * item type key, starting with the date item zxh_item_static_time. It then lists the eleven keys
 * that ZxhLiveLibRealTimeFilterItemRegister appends, in the same sequence.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.lib.filter

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * A singleton, so every caller shares one sorter instance.
 */
object ZxhLiveLibSorter: BaseFilterEntitySorter() {

    /**
     * The order of the add calls is the order of the rules, so keep this list in step with the
     * register whenever an item is added or moved.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {

        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_static_time"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_interval_fans"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_host_authentication"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_host_style"
            )
        )
        // This is the same mixed-case key as the register's switch entry, and any difference in
        // spelling would leave that item without a rule.
        ruleList.add(
            FilterEntitySortRule(
                itemType = "TikTok_IS_MONITOR_STREAMER_LIVE"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_live_status"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_industry_category"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_interval_viewer_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_interval_goods_price"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_interval_volume"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_interval_amount"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "zxh_item_ONLY_HAS_ITEM_LIVE"
            )
        )

    }
}
