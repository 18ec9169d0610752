/*
 * Holds the display state of one chart card: title, period and rank-type labels, a pie-chart flag,
 * the PieChartModel rows, the selected tag index, and loading and percent flags. Every field is
 * mutable and has a default, so a card can be created empty and filled in later.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel

data class TikTokHostChartBean(
    var title: String = "",
    var date: String = "近30天",
    var rankType: String = "销量",
    var isPieChart: Boolean = true,
    var isPieTagShrink: Boolean = true,
    var dataList: List<PieChartModel>? = null,
    var dataTagSelectionPosition: Int = 0,//选中的标签位置
    var dataType: DataType? = null,
    var showRankTypeSelector: Boolean = true,
    var isLoading: Boolean = true,
    var isShowPercent: Boolean = true,
) {

    /**
     * Each constant carries its display label in desc.
     */
    enum class DataType(val desc: String) {
        TYPE_INDUSTRY_AND_CATEGORY("行业/品类分析"), //行业/品类分析
        TYPE_PRICE("价格带分析"), //价格带分析
        TYPE_DELIVERY("发货地分析"), //发货地分析
        TYPE_SALE("销售分析"), //销售分析
        TYPE_YEAR_SEASON("年份/季节分析"), //年份/季节分析
        TYPE_GOODS_SOURCE("商品来源分析"),
        TYPE_COOP_SHOP_ANALYZE("店铺分析"), //店铺分析
        TYPE_GOODS_BRAND_ANALYZE("品牌分析")
    }
}
