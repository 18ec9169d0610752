/*
 * Assigns the general search filter items to four titled groups: basic information, post features,
 * blogger features and design elements. Each rule pairs a title with its item-type keys, and the
 * rules are added in that sequence. The post-feature rule also carries an alternative title keyed
 * on a platformId value. The 60 keys match those of ZkInsSearchEntityGrouper, but there is no
 * untitled leading group, so its four keys are spread across the titled groups here.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

/**
 * Every key appears in exactly one rule, so moving an item between groups means taking it out of
 * one list and adding it to another.
 */
class ZkSearchEntityGrouper : BaseFilterEntityGrouper() {
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // Basic information holds 25 keys. Publish time sits here beside update time, and fashion
        // style is absent because it is a design element in this grouper. Category of industry
        // comes before suit-only image search, the reverse of the Ins grouper.
        ruleList.add(
            FilterEntityGroupRule(
                "基本信息",
                listOf(
                    "ZhiKuan_item_site_platform",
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
                    "ZhiKuan_item_publish_time",
                    "ZhiKuan_item_update_time",
                    "ZhiKuan_item_post_type",
                    "ZhiKuan_item_note_type",
                )

            )
        )
        // The post-features list and its alternative title 笔记特征 for platformId "37" are identical
        // to the Ins grouper's rule. The two copies are separate lists, so an edit to one does not
        // reach the other.
        ruleList.add(
            FilterEntityGroupRule(
                "帖子特征",
                listOf(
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
                mapOf(FilterEntityGroupRule.Key("platformId", "37") to "笔记特征")
            )
        )
        // Blogger features has 13 keys here, beginning with blogger style and feature area.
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
        // Design elements holds 11 keys, including color style and fashion style, which the Ins
        // grouper places elsewhere.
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
