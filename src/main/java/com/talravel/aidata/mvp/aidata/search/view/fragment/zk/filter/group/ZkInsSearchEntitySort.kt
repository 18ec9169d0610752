/*
 * Lists the Ins search filter item types in a fixed sequence, with one single-key
 * FilterEntitySortRule per type, appended so that list index follows source order. The 60 entries
 * are the same keys that ZkInsSearchEntityGrouper groups, each appearing once. The sequence mostly
 * follows that grouper's order: leading keys, then basic information, post features, blogger
 * features and design elements, with a few local swaps noted below.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.filter.group

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

class ZkInsSearchEntitySort : BaseFilterEntitySorter() {
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // The four keys of the grouper's untitled group come first, with feature area placed
        // before color style.
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_style"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_feature_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_time"))
        // Gender, category and suit-only image search come before site platform, whereas the
        // grouper lists site platform first within basic information.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_category"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_image_search_only_suit"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_site_platform"))
        // Keys are copied with their exact mixed capitalisation, as in the grouper lists; compare
        // this entry and the silhouette key further down.
        ruleList.add(FilterEntitySortRule("Zhikuan_item_category_of_industry"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_column_name"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_season"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_year_month"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_ins_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_shoots_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_runway_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_shopbop_view_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_position"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_detail_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_brand_tonality"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_wholesale_market"))
        // Post type and note type come before update time here, the reverse of their order in the
        // grouper's basic-information list.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_post_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_note_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_time"))
        // The eleven post-feature keys follow in the same order as the grouper's post-features
        // rule.
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_show_lower_power_pop"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_large_size"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_show_no_monitor_blog"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger_blog"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_not_show_stars_notes"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_pic_num"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_num"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_comment_num"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_collect"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_fans_ratio"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_interactive_fan_ratio"))
        // Body type is moved ahead of identify and blogger type, unlike in the blogger-features
        // group.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_body_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_identify"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_skin_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_fans"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_age"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_frequency"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_month_view_count"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_not_show_subscribe_blogger"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger"))
        // Fashion style sorts between color and pattern, among the design keys, even though
        // ZkInsSearchEntityGrouper files it under basic information.
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_pattern"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_lining"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_ingredients"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_technology"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_collar_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_sleeve_type"))
        // This is the last of the 60 entries, matching the final key of the grouper's
        // design-elements rule.
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_outside_sleeve"))
    }

}
