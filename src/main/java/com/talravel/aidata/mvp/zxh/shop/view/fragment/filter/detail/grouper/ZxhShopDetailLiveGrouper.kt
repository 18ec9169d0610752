/*
 * Sorts the live filter items of the shop detail screen into two titled sections, time and live
 * information, keyed by item type strings appended to the list the base grouper passes in.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhShopDetailLiveGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(
            FilterEntityGroupRule(
                "时间筛选", listOf(
                    "zxh_item_publish_time",
                    "zxh_item_static_time"
                )
            )
        )
        // Every other live filter goes into this one section in the order listed, from category
        // and fan range through ship address, live count and the item-live switch.
        ruleList.add(
            FilterEntityGroupRule(
                "直播信息", listOf(
                    "zxh_item_industry_category",
                    "zxh_item_interval_host_fans",
                    "zxh_item_host_live_category",
                    "zxh_interval_volume",
                    "zxh_interval_amount",
                    "zxh_item_ship_address",
                    "zxh_item_interval_live_num",
                    "zxh_item_ONLY_HAS_ITEM_LIVE"
                )
            )
        )
    }
}
