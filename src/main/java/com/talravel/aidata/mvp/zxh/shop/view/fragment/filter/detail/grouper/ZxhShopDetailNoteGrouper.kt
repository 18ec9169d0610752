/*
 * Sorts the note filter items of the shop detail screen into three titled sections, time, host
 * details and note details, each listing the item type keys it holds.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhShopDetailNoteGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(
            FilterEntityGroupRule(
                "时间筛选", listOf(
                    "zxh_item_publish_time",
                    "zxh_item_static_time"
                )
            )
        )
        // This section uses zxh_item_interval_fans rather than the zxh_item_interval_host_fans key
        // used by the host and live groupers, so it only picks up an item registered under that
        // exact type.
        ruleList.add(
            FilterEntityGroupRule(
                "达人信息", listOf(
                    "zxh_item_interval_fans",
                    "zxh_item_host_style",
                    "zxh_item_host_authentication_content"
                )
            )
        )
        // Note attributes share this section with the interaction and per-period engagement
        // counts; the industry category key also appears in the goods and live groupers.
        ruleList.add(
            FilterEntityGroupRule(
                "笔记信息", listOf(
                    "zxh_item_industry_category",
                    "zxh_item_content_form",
                    "zxh_item_note_style",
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
