/*
 * Sorts the registered filter items into two titled groups, time filtering and shop information,
 * by listing each group's itemType keys. These keys are the same ones registered in
 * ZxhShopLibFilterItemRegister.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.lib

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhShopLibGrouper : BaseFilterEntityGrouper(){
    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(FilterEntityGroupRule("时间筛选", listOf( "zxh_item_static_time")))
        ruleList.add(
            FilterEntityGroupRule("店铺信息", listOf(
                "zxh_item_interval_on_sale_goods_num",
                "zxh_item_interval_agg_sale_volume",
                "zxh_item_interval_agg_sale_amount"))
        )
    }
}
