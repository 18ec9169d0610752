/*
 * Sorts the inspiration filter entities into three named sections by matching each entity's item
 * type against rule lists, each rule pairing a section name with the item types that belong to it.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

class TaoBaoShopInspirationGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // Together the three rules cover all nine item types that TaoBaoShopInspirationRegister
        // registers, each exactly once, so a new entity there needs an item type added to one of
        // these lists.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "店铺主营",
                itemTypes = listOf(
                    "item_taobao_industry",
                ),
            )
        )
        // The second section holds seven item types, including the fans-age and shop-rank
        // entities.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "店铺信息",
                itemTypes = listOf(
                    "item_taobao_market_type",
                    "item_taobao_interval_shop_fans",
                    "ZhiKuan_item_fans_age",
                    "item_taobao_shop_type",
                    "item_taobao_shop_style",
                    "item_taobao_shop_rank",
                    "item_taobao_ship_address",
                )
            )
        )
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "商品信息",
                itemTypes = listOf(
                    "item_taobao_interval_goods_avg_price_level",
                )
            )
        )
    }
}
