/*
 * Supplies a fixed order of zxh filter keys: the override lists 40 key strings and appends one
 * FilterEntitySortRule per key to the list it is given, in list order.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

/**
 * A Kotlin object, so all callers share this one sorter.
 */
object ZXHFilterEntitySorter : BaseFilterEntitySorter() {
    /**
     * Appends only: rules already in ruleList stay ahead, and running it twice on the same list
     * repeats all 40 keys.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // listOf keeps the written order and forEach walks it front to back, so a string's place
        // in this literal is its place among the appended rules; for example, zxh_item_static_time
        // is added second. The keys zxh_item_HOST_GENDER and zxh_DESIGN_CONSIDERATIONS_SILHOUETTE
        // keep their upper-case parts and are passed unchanged.
        listOf(
            "zxh_item_publish_time",
            "zxh_item_static_time",
            "zxh_item_contact_type",
            "zxh_item_interval_fans",
            "zxh_item_HOST_GENDER",
            "zxh_item_host_style",
            "zxh_item_host_authentication_content",
            "zxh_item_host_authentication",
            "zxh_item_business_cooperation",
            "zxh_item_shield_setting",
            "zxh_item_host_show_no_monitor",
            "zxh_item_gender",
            "zxh_item_area",
            "zxh_item_auth_type",
            "zxh_item_host_rating",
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
            "zxh_item_note_longing",
            "zxh_item_note_longing_brand",
            "zxh_item_longing_industry",
            "zxh_item_show_no_monitor",
            "zxh_item_is_note_invalid",
            "zxh_item_brand_price",
        ).forEach { ruleList.add(FilterEntitySortRule(it)) }
    }
}
