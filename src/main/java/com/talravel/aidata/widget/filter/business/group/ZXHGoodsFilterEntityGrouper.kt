/*
 * Adds four FilterEntityGroupRule entries for zxh_ keys to the list it receives. They are a
 * two-key time group, then product, shop and selling groups, and none has a conditions map.
 */
package com.talravel.aidata.widget.filter.business.group

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZXHGoodsFilterEntityGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(
            FilterEntityGroupRule(
                "时间筛选",
                listOf("zxh_item_include_time", "zxh_item_static_time")
            )
        )
        ruleList.add(
            FilterEntityGroupRule(
                "商品信息",
                listOf(
                    "zxh_item_industry_category",
                    "zxh_item_interval_goods_price",
                    "zxh_item_ship_address",
                    "zxh_interval_volume",
                    "zxh_interval_amount",
                    "zxh_item_is_participating_live_stream"
                )
            )
        )

        // Here zxh_item_interval_fans sits under 店铺信息. ZXHFilterEntityGrouper places the same key
        // under 达人信息, so each grouper's rules decide its placement independently.
        ruleList.add(
            FilterEntityGroupRule(
                "店铺信息",
                listOf(
                    "zxh_item_shop_score",
                    "zxh_item_interval_fans"
                )
            )
        )

        ruleList.add(
            FilterEntityGroupRule(
                "带货信息",
                listOf(
                    "zxh_item_interval_host_fans",
                    "zxh_item_only_has_contact"
                )
            )
        )
    }
}
