/*
 * Appends twelve goods-related zxh keys to the given rule list in the order listed, one
 * FilterEntitySortRule each.
 */
package com.talravel.aidata.widget.filter.business.sort

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object ZXHGoodsFilterEntitySorter : BaseFilterEntitySorter() {
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        // The keys zxh_item_static_time and zxh_item_interval_fans also appear in
        // ZXHFilterEntitySorter, and each sorter positions them independently.
        listOf(
            "zxh_item_include_time",
            "zxh_item_static_time",
            "zxh_item_industry_category",
            "zxh_item_interval_goods_price",
            "zxh_item_ship_address",
            "zxh_interval_volume",
            "zxh_interval_amount",
            "zxh_item_is_participating_live_stream",
            "zxh_item_shop_score",
            "zxh_item_interval_fans",
            "zxh_item_interval_host_fans",
            "zxh_item_only_has_contact",
        ).forEach { ruleList.add(FilterEntitySortRule(it)) }
    }
}
