/*
 * Sets the display order of filter entities in the sales-note filter on a goods detail page. It
 * does this by turning a fixed list of twelve filter item type keys into sort rules. Both the
 * publish-time and the static-time types appear in that list.
 */
package com.talravel.aidata.mvp.zxh.goods.view.fragment.filter.sorter

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object ZxhGoodsDetailSaleNotesFilterEntitySorter : BaseFilterEntitySorter() {
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        listOf(
            "zxh_item_publish_time",
            "zxh_item_static_time",
            "zxh_item_interval_fans",
            "zxh_item_host_style",
            "zxh_item_host_authentication_content",
            "zxh_item_content_form",
            "zxh_item_note_style",
            "zxh_item_interval_interaction_num",
            "zxh_item_interval_period_like_num",
            "zxh_item_interval_period_collect_num",
            "zxh_item_interval_period_comment_num",
            "zxh_item_interval_period_share_num",
        ).map {
            FilterEntitySortRule(it)
        }.forEach {
            // Each key becomes one rule, appended in list order. Moving a string in the list moves
            // its rule in ruleList, and types left out receive no rule here.
            ruleList.add(it)
        }
    }
}
