/*
 * Supplies the sort order for a set of ZhiKuan item types. onInflateSortList appends one
 * FilterEntitySortRule per item-type key to the list passed in, and the order of the add calls is
 * the order of that list. The object holds no fields of its own, so the whole ordering lives in
 * this one method.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object InsLibFilterEntitySorter : BaseFilterEntitySorter() {

    /**
     * Keys are appended, not inserted, so anything already in ruleList stays ahead of them.
     * Spelling and capitalisation vary between keys (zhikuan_, ZhiKuan_, Zhikuan_,
     * ZhiKuan_DESIGN_), so each entry has to be copied exactly from the item type it names.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_style"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_feature_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color_style"))

        // Publishing, gender, category, season, area and type keys follow the style keys and come
        // ahead of the brand and wholesale-market keys.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_time"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_category"))
        ruleList.add(FilterEntitySortRule("Zhikuan_item_category_of_industry"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_image_search_only_suit"))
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


        // Post and note keys follow, including the numeric range keys. Under the three-column
        // input layout, LengthRule gives "zhikuan_item_interval_pic_num" the OTHER limit of 8
        // digits unless its group name matches one of the keywords. The two ratio keys are always
        // OTHER because "ratio" is tested first.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_time"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_post_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_note_type"))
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
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_identify"))

        // Blogger and fan keys; "ZhiKuan_item_interval_fans" lowercases to contain "interval" and
        // "fans", so LengthRule allows it 8 digits as FANS unless its group name matches an
        // earlier price or sales keyword.
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_body_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_skin_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_fans"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_age"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_frequency"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_month_view_count"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_not_show_subscribe_blogger"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger"))

        // The design-consideration keys come last, so they sort after every blogger and fan key.
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_pattern"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_lining"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_ingredients"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_technology"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_collar_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_sleeve_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_outside_sleeve"))
    }
}
