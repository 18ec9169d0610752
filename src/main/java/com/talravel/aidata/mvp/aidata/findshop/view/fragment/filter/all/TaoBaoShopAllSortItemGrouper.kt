/*
 * Splits the shop filter items into five named sections, where each rule lists the item types that
 * belong under one group name.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

class TaoBaoShopAllSortItemGrouper: BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        // Industry and category share a section; in the register, category's associate rule points
        // at industry.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "店铺主营",
                itemTypes = listOf(
                    "item_taobao_industry",
                    "item_taobao_item_category",
                )
            )
        )

        // This section lists shop rank first, while the register adds market type before rank.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "店铺信息",
                itemTypes = listOf(
                    "item_taobao_shop_rank",
                    "item_taobao_market_type",
                    "item_taobao_shop_style",
                    "item_taobao_shop_type",
                    "item_taobao_interval_shop_fans",
                    "item_taobao_ship_address",
                )
            )
        )

        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "销售信息",
                itemTypes = listOf(
                    "item_taobao_statistic_time",
                    "item_taobao_interval_volume",
                    "item_taobao_interval_sale_amount",
                )
            )
        )

        // This section includes goods style and goods average price, the types whose converters
        // the params converter registers through TaoBaoFilterItemConvert.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "商品信息",
                itemTypes = listOf(
                    "item_taobao_goods_style",
                    "item_taobao_goods_avg_price",
                    "item_taobao_interval_goods_avg_price_level",
                )
            )
        )

        // This section holds a single item, the switch for skipping monitored shops.
        ruleList.add(
            FilterEntityGroupRule(
                filterGroupName = "监控信息",
                itemTypes = listOf(
                    "item_taobao_ignore_monitor_shop",
                )
            )
        )
    }
}
