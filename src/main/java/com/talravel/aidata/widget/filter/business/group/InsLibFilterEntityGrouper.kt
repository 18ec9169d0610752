/*
 * Defines how Zhikuan item types are sorted into titled groups. It appends five
 * FilterEntityGroupRule entries, in a fixed order, to the list supplied by
 * BaseFilterEntityGrouper. Each rule pairs a group title with the item-type strings that belong to
 * it. The first rule has an empty title, and the post-features rule also carries a map that pairs
 * a key with an alternate title.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object InsLibFilterEntityGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // Untitled rule covering blogger style, feature area, colour style and publish time.
        ruleList.add(FilterEntityGroupRule("", listOf(
            "zhikuan_item_blogger_style",
            "zhikuan_item_feature_area",
            "ZhiKuan_design_considerations_color_style",
            "ZhiKuan_item_publish_time"
        )))
        // 基本信息 (basic information): gender, category, column, publish type, season, regions, view
        // type, brand, wholesale market and update time.
        ruleList.add(FilterEntityGroupRule("基本信息", listOf(
            "ZhiKuan_item_gender",
            "ZhiKuan_item_category",
            "Zhikuan_item_category_of_industry",
            "zhikuan_item_image_search_only_suit",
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
            "ZhiKuan_item_update_time"
        )))
        // Maps a Key built from platformId and 37 to the title 笔记特征 (note features). This is the
        // only rule here given such a map, as its third argument.
        val type = mapOf(FilterEntityGroupRule.Key("platformId", "37") to "笔记特征")
        // 帖子特征 (post features): post and note type, display switches, and numeric ranges for
        // pictures, likes, comments, collections and fan ratios.
        ruleList.add(FilterEntityGroupRule("帖子特征", listOf(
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
            "zhikuan_item_interval_interactive_fan_ratio"
        ), type))
        // 博主特征 (blogger features): identity, blogger type, body and skin, fan counts and
        // demographics, update frequency, monthly views and subscription switches.
        ruleList.add(FilterEntityGroupRule("博主特征", listOf(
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
            "ZhiKuan_item_show_feature_blogger"
        )))
        // 设计要素 (design elements): colour, fashion style, pattern, lining, ingredients, technology,
        // silhouette, collar and sleeves.
        ruleList.add(FilterEntityGroupRule("设计要素", listOf(
            "ZhiKuan_design_considerations_color",
            "ZhiKuan_item_fashion_style",
            "ZhiKuan_design_considerations_pattern",
            "ZhiKuan_design_considerations_lining",
            "ZhiKuan_design_considerations_ingredients",
            "ZhiKuan_design_considerations_technology",
            "ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE",
            "ZhiKuan_design_considerations_collar_type",
            "zhikuan_design_considerations_sleeve_type",
            "zhikuan_design_considerations_outside_sleeve"
        )))
    }
}
