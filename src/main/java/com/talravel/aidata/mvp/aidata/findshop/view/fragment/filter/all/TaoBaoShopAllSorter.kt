/*
 * Sets the display order of the shop filter items. Each rule carries only an item type, so a
 * rule's position in ruleList is all that tells it apart from the others.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.fragment.filter.all

import com.talravel.filter_ease.core.support.sort.BaseFilterEntitySorter
import com.talravel.filter_ease.core.support.sort.FilterEntitySortRule

class TaoBaoShopAllSorter: BaseFilterEntitySorter() {

    /**
     * The rules follow the register's entity order. The exception is goods style and goods average
     * price, which sit between the sale amount range and the average price band. The register does
     * not declare these two, but the params converter and the grouper both use them.
     */
    override fun onInflateSortList(ruleList: MutableList<FilterEntitySortRule>) {

        //主营行业
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_industry",
            )
        )
        //主营品类
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_item_category",
            )
        )
        //市场类型
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_market_type",
            )
        )
        //粉丝数
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_interval_shop_fans",
            )
        )
        //店铺类型
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_shop_type",
            )
        )
        //店铺风格
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_shop_style",
            )
        )
        //店铺等级
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_shop_rank",
            )
        )

        //店铺等级
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_shop_rank",
            )
        )
        //店铺所在地
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_ship_address",
            )
        )
        //统计时间（近7天）
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_statistic_time",
            )
        )
        //销量区间
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_interval_volume",
            )
        )
        //销售额区间
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_interval_sale_amount",
            )
        )

        //商品风格
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_goods_style",
            )
        )
        //商品平均价格
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_goods_avg_price",
            )
        )

        //商品平均价格带
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_interval_goods_avg_price_level",
            )
        )
        //不看已监控店铺
        ruleList.add(
            FilterEntitySortRule(
                "item_taobao_ignore_monitor_shop",
            )
        )
    }
}
