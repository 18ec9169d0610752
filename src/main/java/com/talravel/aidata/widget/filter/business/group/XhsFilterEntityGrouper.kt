/*
 * Declares a single shared grouper whose override adds five FilterEntityGroupRule entries to the
 * list it is handed. Each entry pairs a group label with a list of filter-entity key strings.
 * Rules are added in the order written, so the rule labelled with an empty string comes first and
 * 设计要素 comes last. Only the 帖子特征 rule gets a conditions map as a third argument. Several keys
 * appear under more than one rule.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

/**
 * Being an object, one instance serves every caller, and it keeps no fields; its only effect is
 * what it writes into the list argument.
 */
object XhsFilterEntityGrouper : BaseFilterEntityGrouper() {

    /**
     * Only appends to ruleList and never clears or reads it. Rules already in the list stay ahead
     * of these five, and calling this twice on one list adds each rule twice.
     */
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // The first rule's label is an empty string, and each of its five keys is also listed
        // later. ZhiKuan_item_publish_time is under 基本信息 and ZhiKuan_item_note_type is under 帖子特征.
        // The two blogger keys are under 博主特征, and ZhiKuan_design_considerations_color_style is
        // under 设计要素. Nothing here removes these overlaps, so editing such a key means checking
        // both lists.
        ruleList.add(
            FilterEntityGroupRule(
                "",
                listOf(
                    "ZhiKuan_item_publish_time",
                    "zhikuan_item_blogger_style",
                    "zhikuan_item_blogger_type",
                    "ZhiKuan_design_considerations_color_style",
                    "ZhiKuan_item_note_type",
                )
            )
        )
        // 基本信息 lists 27 keys. ZkFilterEntityGrouper has the same 27 keys in the same order under
        // the same label, with the mixed ZhiKuan_, zhikuan_ and Zhikuan_ spellings copied as they
        // stand.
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

        // 帖子特征 is the only rule in this grouper built with the conditions map declared just above,
        // so that map affects no other group here. Its 13 keys include ZhiKuan_item_note_type,
        // which the first rule also carries.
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
        // 博主特征 holds 13 keys. Two of them, zhikuan_item_blogger_style and
        // zhikuan_item_blogger_type, also sit in the first rule.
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
        // 设计要素 has 11 keys and is the last rule added. The matching list in ZkFilterEntityGrouper
        // has one more key, ZhiKuan_item_fashion_style_single.
        ruleList.add(
            FilterEntityGroupRule(
                "设计要素",
                listOf(
                    "ZhiKuan_design_considerations_color",
                    "ZhiKuan_design_considerations_color_style",
                    "ZhiKuan_item_fashion_style",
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
    }
}
