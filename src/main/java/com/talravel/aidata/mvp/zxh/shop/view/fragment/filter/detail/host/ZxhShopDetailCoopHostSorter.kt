/*
 * Sets the order of the host filter items on the shop detail screen by appending one sort rule per
 * item type key to the list the base sorter passes in. Time comes first, then fan count, gender
 * and style, then the cooperation counts.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.host

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

class ZxhShopDetailCoopHostSorter:BaseFilterEntitySorter() {
    /**
     * Keys must match the register's itemType strings exactly, including the upper-case
     * HOST_GENDER spelling.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_static_time"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_host_fans"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_HOST_GENDER"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_host_style"
            )
        )
        // The cooperation counts follow the host attributes: sale notes, then interaction, then
        // the per-period counts.
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_sale_notes_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_interaction_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_period_like_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_period_like_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_period_collect_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_period_comment_num"
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                "zxh_item_interval_period_share_num"
            )
        )
    }
}
