/*
 * Assigns the Ins search filter items to groups. There is one untitled leading group, followed by
 * basic information, post features, blogger features and design elements. Each rule pairs a title
 * with the item-type keys it holds. The post-feature rule also carries an alternative title keyed
 * on a platformId value. Compared with ZkSearchEntityGrouper, blogger style, color style, feature
 * area and publish time are lifted into the untitled group, and fashion style sits under basic
 * information.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

/**
 * Each of the 60 item-type keys appears in exactly one rule, so moving an item means removing it
 * from its current list and adding it to another.
 */
class ZkInsSearchEntityGrouper : BaseFilterEntityGrouper() {
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // The title is left empty. These four keys are also the first four entries of
        // ZkInsSearchEntitySort, though there feature area comes before color style.
        ruleList.add(
            FilterEntityGroupRule(
                "",
                listOf(
                    "zhikuan_item_blogger_style",
                    "ZhiKuan_design_considerations_color_style",
                    "zhikuan_item_feature_area",
                    "ZhiKuan_item_publish_time",
                )
            )
        )
        // Basic information holds 25 keys, including update time, post type and note type, which
        // the Pinterest fetcher and converter handle. Keys keep their mixed capitalisation, such
        // as Zhikuan_item_category_of_industry, and those classes compare item types with
        // case-sensitive ==.
        ruleList.add(
            FilterEntityGroupRule(
                "基本信息",
                listOf(
                    "ZhiKuan_item_site_platform",
                    "ZhiKuan_item_gender",
                    "ZhiKuan_item_category",
                    "zhikuan_item_image_search_only_suit",
                    "ZhiKuan_item_fashion_style",
                    "Zhikuan_item_category_of_industry",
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
                    "ZhiKuan_item_update_time",
                    "ZhiKuan_item_post_type",
                    "ZhiKuan_item_note_type",
                )
            )
        )
        // The map attaches the alternative title 笔记特征 (note features) to the key platformId =
        // "37"; the same list and pair appear in ZkSearchEntityGrouper.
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
        // Blogger features has eleven keys here, because blogger style and feature area are in the
        // leading untitled group instead.
        ruleList.add(
            FilterEntityGroupRule(
                "博主特征",
                listOf(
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
        // Design elements has nine keys. It leaves out color style, which is in the leading group,
        // and fashion style, which is under basic information; ZkSearchEntityGrouper keeps both of
        // these here.
        ruleList.add(
            FilterEntityGroupRule(
                "设计要素",
                listOf(
                    "ZhiKuan_design_considerations_color",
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
