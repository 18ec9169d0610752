/*
 * Fills the list it is given with five FilterEntityGroupRule entries for zxh_ prefixed filter
 * keys. In order, the groups are 时间筛选, 达人信息, 笔记信息, 种草信息 and 高级筛选. Every rule uses the two-argument
 * constructor, so no group here carries a conditions map like the one in the ZhiKuan groupers.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZXHFilterEntityGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // 时间筛选 pairs zxh_item_publish_time with zxh_item_static_time. ZXHGoodsFilterEntityGrouper
        // keeps the second key but uses zxh_item_include_time in place of the first.
        ruleList.add(
            FilterEntityGroupRule("时间筛选", listOf("zxh_item_publish_time", "zxh_item_static_time"))
        )

        // 达人信息 lists 13 keys. zxh_item_HOST_GENDER and zxh_item_gender are separate strings.
        // zxh_item_host_show_no_monitor is also a different key from zxh_item_show_no_monitor
        // under 高级筛选, so neither pair is a repeated entry.
        ruleList.add(
            FilterEntityGroupRule(
                "达人信息",
                listOf(
                    "zxh_item_contact_type",
                    "zxh_item_interval_fans",
                    "zxh_item_HOST_GENDER",
                    "zxh_item_host_style",
                    "zxh_item_host_authentication_content",
                    "zxh_item_host_authentication",
                    "zxh_item_business_cooperation",
                    "zxh_item_shield_setting",
                    "zxh_item_gender",
                    "zxh_item_area",
                    "zxh_item_auth_type",
                    "zxh_item_host_rating",
                    "zxh_item_host_show_no_monitor",
                )
            )
        )
        // 笔记信息 holds 19 keys: twelve note metrics, then seven zxh_design_considerations_ keys. The
        // design keys share this group, unlike the ZhiKuan groupers, which give them a separate
        // 设计要素 rule.
        ruleList.add(
            FilterEntityGroupRule(
                "笔记信息",
                listOf(
                    "zxh_item_content_form",
                    "zxh_item_note_style",
                    "zxh_item_interval_sale_notes_num",
                    "zxh_item_interval_interaction_num",
                    "zxh_item_interval_period_like_num",
                    "zxh_item_interval_period_comment_num",
                    "zxh_item_interval_period_collect_num",
                    "zxh_item_interval_period_share_num",
                    "zxh_item_interval_like_num",
                    "zxh_item_interval_hot_note_rate",
                    "zxh_item_interval_delete_note_rate",
                    "zxh_item_interval_agg_coop_brand_num",
                    "zxh_design_considerations_pattern",
                    "zxh_design_considerations_lining",
                    "zxh_design_considerations_technology",
                    "zxh_DESIGN_CONSIDERATIONS_SILHOUETTE",
                    "zxh_design_considerations_collar_type",
                    "zxh_design_considerations_ingredients",
                    "zxh_design_considerations_element",
                )
            )
        )

        ruleList.add(
            FilterEntityGroupRule(
                "种草信息",
                listOf(
                    "zxh_item_note_longing",
                    "zxh_item_note_longing_brand",
                    "zxh_item_longing_industry"
                )
            )
        )

        // 高级筛选 is added last and holds three keys.
        ruleList.add(
            FilterEntityGroupRule(
                "高级筛选",
                listOf(
                    "zxh_item_show_no_monitor",
                    "zxh_item_is_note_invalid",
                    "zxh_item_brand_price"
                )
            )
        )
    }
}
