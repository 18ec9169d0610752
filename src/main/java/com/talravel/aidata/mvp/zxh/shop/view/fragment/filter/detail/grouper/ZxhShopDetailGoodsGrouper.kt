/*
 * Sorts the goods filter items of the shop detail screen into two titled sections by item type
 * key, time first and goods information second, in the order the rules are appended.
 */
package com.talravel.aidata.mvp.zxh.shop.view.fragment.filter.detail.grouper

import com.talravel.filter_ease.core.support.group.BaseFilterEntityGrouper
import com.talravel.filter_ease.core.support.group.FilterEntityGroupRule

object ZxhShopDetailGoodsGrouper : BaseFilterEntityGrouper() {

    override fun onInflateFilterGroupNameRule(ruleList: MutableList<FilterEntityGroupRule>) {
        ruleList.add(
            FilterEntityGroupRule(
                "时间筛选", listOf(
                    "zxh_item_publish_time",
                    "zxh_item_include_time",
                    "zxh_item_static_time"
                )
            )
        )
        // Each key here must equal the itemType string the item was registered with; a key spelled
        // any other way is not matched by this rule.
        ruleList.add(
            FilterEntityGroupRule(
                "商品信息", listOf(
                    "zxh_item_industry_category",
                    "zxh_item_interval_goods_price",
                    "zxh_interval_volume",
                    "zxh_interval_amount"
                )
            )
        )
    }
}
