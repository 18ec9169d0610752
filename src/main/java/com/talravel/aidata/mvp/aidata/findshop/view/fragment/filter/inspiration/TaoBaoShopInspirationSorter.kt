/*
 * Orders the inspiration filter entities by listing one sort rule per item type. Each rule carries
 * only the item type, so its position in ruleList is the only thing that sets where that entity
 * falls.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.inspiration

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

class TaoBaoShopInspirationSorter : BaseFilterEntitySorter() {


    /**
     * All nine item types from TaoBaoShopInspirationRegister appear once, in the same order they
     * are registered there, so adding an entity there means adding its rule here at the matching
     * position.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_industry",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_market_type",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_interval_shop_fans",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "ZhiKuan_item_fans_age",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_shop_type",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_shop_style",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_shop_rank",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_ship_address",
            )
        )
        ruleList.add(
            FilterEntitySortRule(
                itemType = "item_taobao_interval_goods_avg_price_level"
            )
        )
    }
}
