/*
 * Sets the display order of filter entities in the cooperating-host filter on a goods detail page.
 * It does this by turning a fixed list of eleven filter item type keys into sort rules.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.sorter

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object ZxhGoodsDetailCoopHostFilterEntitySorter : BaseFilterEntitySorter() {
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        listOf(
            "zxh_item_static_time",
            "zxh_item_interval_fans",
            "zxh_item_HOST_GENDER",
            "zxh_item_host_style",
            "zxh_item_contact_type",
            "zxh_item_interval_sale_notes_num",
            "zxh_item_interval_interaction_num",
            "zxh_item_interval_period_like_num",
            "zxh_item_interval_period_collect_num",
            "zxh_item_interval_period_comment_num",
            "zxh_item_interval_period_share_num",
        ).map {
            FilterEntitySortRule(it)
        }.forEach {
            // Rules are added in the list's order, so an item's position in the string list
            // becomes its position in ruleList. A type that is not listed gets no rule from this
            // sorter.
            ruleList.add(it)
        }
    }
}
