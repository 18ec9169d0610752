/*
 * Builds the ordering for the ZhiKuan filter keys, with one FilterEntitySortRule per key string
 * appended in the order written. The keys use three prefix spellings (ZhiKuan_, zhikuan_ and one
 * Zhikuan_), and one key has an upper-case tail. They are passed exactly as written, and since
 * Kotlin string equality is case-sensitive, normalising their case would produce different keys.
 * Blank lines split the calls into runs, but the list keeps no group boundaries, only positions.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * A Kotlin object, so one instance is shared by every user of this ordering.
 */
object XhsLibFilterEntitySorter : BaseFilterEntitySorter() {
    /**
     * Appends only, leaving existing entries of ruleList in front; no key is checked or filtered
     * before it is added.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // The first run starts with publish time and continues through blogger, note, gender,
        // category, site, season and area keys. Inserting a key anywhere pushes every later key
        // one place down.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_publish_time"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_style"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_blogger_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_note_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_category"))
        // This key alone uses the Zhikuan_ spelling and is kept exactly as written.
        ruleList.add(FilterEntitySortRule("Zhikuan_item_category_of_industry"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_image_search_only_suit"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_site_platform"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_site_area"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_site_classify"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_site_motion_scene"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_site_special_category"))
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

        // After the blank line come the position, detail, brand, market, update and post keys,
        // then the only_ and show_ keys.
        ruleList.add(FilterEntitySortRule("zhikuan_item_position"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_detail_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_brand_tonality"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_brand"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_wholesale_market"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_time"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_post_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_show_lower_power_pop"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_only_large_size"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_show_no_monitor_blog"))

        // This run puts the feature-blogger and star-notes keys ahead of the interval_ counts for
        // pictures, likes and comments.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger_blog"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_not_show_stars_notes"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_pic_num"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_num"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_comment_num"))


        // The collect count and the two fan-ratio interval keys come next, then feature area and
        // identify.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_collect"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_like_fans_ratio"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_interval_interactive_fan_ratio"))
        ruleList.add(FilterEntitySortRule("zhikuan_item_feature_area"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_identify"))


        // Body type, skin colour and the fan-related keys form the next run, ending with the two
        // blogger visibility keys.
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_body_type"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_skin_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_fans"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_gender"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fans_age"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_update_frequency"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_interval_month_view_count"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_not_show_subscribe_blogger"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_show_feature_blogger"))

        // The design_considerations keys close the list, with fashion style placed second in this
        // run.
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_item_fashion_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_color_style"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_pattern"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_lining"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_ingredients"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_technology"))
        // Unlike its neighbours, this key has an upper-case tail. It is passed as written, so
        // lower-casing it would give a different key.
        ruleList.add(FilterEntitySortRule("ZhiKuan_DESIGN_CONSIDERATIONS_SILHOUETTE"))
        ruleList.add(FilterEntitySortRule("ZhiKuan_design_considerations_collar_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_sleeve_type"))
        ruleList.add(FilterEntitySortRule("zhikuan_design_considerations_outside_sleeve"))
    }
}
