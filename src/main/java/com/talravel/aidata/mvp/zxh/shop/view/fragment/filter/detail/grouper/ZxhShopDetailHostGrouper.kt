/*
 * Sorts the host filter items of the shop detail screen into three titled sections, time, host
 * details and cooperation data, by matching item type keys against the lists appended to the rule
 * list.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhShopDetailHostGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // Unlike the goods grouper, this time section holds only publish and statistic time and
        // has no include-time key.
        ruleList.add(
            FilterEntityGroupRule(
                "时间筛选", listOf(
                    "zxh_item_publish_time",
                    "zxh_item_static_time"
                )
            )
        )
        // The gender key keeps its upper-case HOST_GENDER spelling, which has to match the
        // registered itemType exactly.
        ruleList.add(
            FilterEntityGroupRule(
                "达人信息",
                listOf(
                    "zxh_item_interval_host_fans",
                    "zxh_item_host_style",
                    "zxh_item_HOST_GENDER"
                )
            )
        )
        // The sale notes count, the interaction total and the four per-period counts (collect,
        // like, comment and share) all share this one section.
        ruleList.add(
            FilterEntityGroupRule(
                "合作信息",
                listOf(
                    "zxh_item_interval_sale_notes_num",
                    "zxh_item_interval_interaction_num",
                    "zxh_item_interval_period_collect_num",
                    "zxh_item_interval_period_like_num",
                    "zxh_item_interval_period_comment_num",
                    "zxh_item_interval_period_share_num"
                )
            )
        )
    }
}
