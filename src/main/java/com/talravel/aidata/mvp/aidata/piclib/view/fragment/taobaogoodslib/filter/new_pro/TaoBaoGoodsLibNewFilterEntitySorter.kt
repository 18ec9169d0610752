/*
 * Fixes the order of the six filter keys that the new-product register adds. Shop rank is placed
 * before shop fans here, even though the register appends shop rank last.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib.filter.new_pro

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

object TaoBaoGoodsLibNewFilterEntitySorter : BaseFilterEntitySorter() {
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        ruleList.add(FilterEntitySortRule("item_taobao_market_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_price"))
        ruleList.add(FilterEntitySortRule("item_taobao_shop_type"))
        ruleList.add(FilterEntitySortRule("item_taobao_shop_style"))
        ruleList.add(FilterEntitySortRule("item_taobao_shop_rank"))
        ruleList.add(FilterEntitySortRule("item_taobao_interval_shop_fans"))
    }
}
