/*
 * Fixes the order of the goods detail filter items by key: include time, statistics time,
 * category, price, volume and then amount.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.goods

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

class ZxhShopDetailGoodsSorter : BaseFilterEntitySorter() {
    /**
     * Adds one rule per key, in the order the rules are added.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        //收录时间
        ruleList.add(FilterEntitySortRule("zxh_item_include_time"))
        //统计时间
        ruleList.add(FilterEntitySortRule("zxh_item_static_time"))
        //商品品类
        ruleList.add(FilterEntitySortRule("zxh_item_industry_category"))
        //商品价格
        ruleList.add(FilterEntitySortRule("zxh_item_interval_goods_price"))
        //本期销量
        ruleList.add(FilterEntitySortRule("zxh_interval_volume"))
        //本期销售额
        ruleList.add(FilterEntitySortRule("zxh_interval_amount"))


    }


}
