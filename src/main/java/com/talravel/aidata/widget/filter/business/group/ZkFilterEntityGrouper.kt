/*
 * Declares a single shared grouper that adds five FilterEntityGroupRule entries to the list passed
 * to its override. Each entry is a group label plus filter-entity keys. The rules follow
 * XhsFilterEntityGrouper's with three differences: there is no leading rule with an empty label,
 * 设计要素 adds ZhiKuan_item_fashion_style_single, and an extra 图案筛选 rule comes last. As in that
 * grouper, only 帖子特征 receives the platformId conditions map, and no key is listed under two rules.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZkFilterEntityGrouper : BaseFilterEntityGrouper() {

    /**
     * Only appends to ruleList; it never clears or reads it. Rules already present stay ahead of
     * these five, and a second call on the same list adds them all again.
     */
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // 基本信息 is added first and carries the same 27 keys, in the same order, as
        // XhsFilterEntityGrouper's 基本信息 rule.
        ruleList.add(
            FilterEntityGroupRule(
                "基本信息",
                listOf(
                    "ZhiKuan_item_gender",
                    "ZhiKuan_item_category",
                    "Zhikuan_item_category_of_industry",
                    "zhikuan_item_image_search_only_suit",
                    "ZhiKuan_item_site_platform",
                    "zhikuan_item_site_area",
                    "zhikuan_item_site_classify",
                    "zhikuan_item_site_motion_scene",
                    "zhikuan_item_site_special_category",
                    "ZhiKuan_item_column_name",
                    "ZhiKuan_item_publish_type",
                    "ZhiKuan_item_season",
                    "ZhiKuan_item_year_month",
                    "ZhiKuan_item_area",
                    "ZhiKuan_item_ins_area",
                    "ZhiKuan_item_fashion_shoots_area",
                    "ZhiKuan_item_runway_area",
                    "ZhiKuan_item_type",
                    "ZhiKuan_shopbop_view_type",
                    "zhikuan_item_position",
                    "zhikuan_item_detail_type",
                    "zhikuan_item_brand_tonality",
                    "ZhiKuan_item_brand_type",
                    "ZhiKuan_item_brand",
                    "ZhiKuan_item_wholesale_market",
                    "ZhiKuan_item_publish_time",
                    "ZhiKuan_item_update_time",
                )
            )
        )

        // Group is renamed for platformId 37
        val conditions = mapOf(
            FilterEntityGroupRule.Key(
                "platformId",
                "37"
            ) to "笔记特征"
        )

        // The conditions map built just above goes only to 帖子特征, the second rule here. Its 13 keys
        // match the Xhs list, ZhiKuan_item_note_type included, but here no other rule repeats that
        // key.
        ruleList.add(
            FilterEntityGroupRule(
                "帖子特征",
                listOf(
                    "ZhiKuan_item_post_type",
                    "ZhiKuan_item_note_type",
                    "zhikuan_item_only_show_lower_power_pop",
                    "zhikuan_item_only_large_size",
                    "zhikuan_item_show_no_monitor_blog",
                    "ZhiKuan_item_show_feature_blogger_blog",
                    "zhikuan_item_not_show_stars_notes",
                    "zhikuan_item_interval_pic_num",
                    "zhikuan_item_interval_like_num",
                    "zhikuan_item_interval_comment_num",
                    "ZhiKuan_item_interval_collect",
                    "zhikuan_item_interval_like_fans_ratio",
                    "zhikuan_item_interval_interactive_fan_ratio",
                ),
                conditions
            )
        )
        // 博主特征 matches XhsFilterEntityGrouper's 13 keys in the same order. In this grouper
        // zhikuan_item_blogger_style and zhikuan_item_blogger_type appear only here.
        ruleList.add(
            FilterEntityGroupRule(
                "博主特征",
                listOf(
                    "zhikuan_item_blogger_style",
                    "zhikuan_item_feature_area",
                    "ZhiKuan_item_identify",
                    "zhikuan_item_blogger_type",
                    "ZhiKuan_item_body_type",
                    "ZhiKuan_item_skin_color",
                    "ZhiKuan_item_interval_fans",
                    "ZhiKuan_item_fans_gender",
                    "ZhiKuan_item_fans_age",
                    "ZhiKuan_item_update_frequency",
                    "ZhiKuan_item_interval_month_view_count",
                    "ZhiKuan_item_not_show_subscribe_blogger",
                    "ZhiKuan_item_show_feature_blogger",
                )
            )
        )
        // 设计要素 has 12 keys. ZhiKuan_item_fashion_style_single comes right after
        // ZhiKuan_item_fashion_style as a separate string, and it is the only entry beyond the Xhs
        // version of this list.
        ruleList.add(
            FilterEntityGroupRule(
                "设计要素",
                listOf(
                    "ZhiKuan_design_considerations_color",
                    "ZhiKuan_design_considerations_color_style",
                    "ZhiKuan_item_fashion_style",
                    "ZhiKuan_item_fashion_style_single",
                    "ZhiKuan_design_considerations_pattern",
                    "ZhiKuan_design_considerations_lining",
                    "ZhiKuan_design_considerations_ingredients",
                    "ZhiKuan_design_considerations_technology",
                    "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
                    "ZhiKuan_design_considerations_collar_type",
                    "zhikuan_design_considerations_sleeve_type",
                    "zhikuan_design_considerations_outside_sleeve",
                )
            )
        )
        // 图案筛选 is the last rule added and holds a single key, zhikuan_item_pattern_full_imprint.
        // That key is distinct from ZhiKuan_design_considerations_pattern under 设计要素.
        ruleList.add(
            FilterEntityGroupRule(
                "图案筛选",
                listOf(
                    "zhikuan_item_pattern_full_imprint"
                )
            )
        )
    }
}
