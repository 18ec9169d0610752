/*
 * Holds a grouping field and name, a metric value and percent, plus an optional list of dated
 * trend points.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class IndustryTrendBeanV2(
    val aggField: String?,
    val aggName: String?,
    val metricNum: String?,
    val metricPercent: String?,
    val trendList: List<TrendData>?
) {
    /**
     * Every field is a nullable String, so callers must parse numbers and handle null themselves.
     */
    data class TrendData(
            val aggDate : String?,//日期
            val aggField : String?,
            val newSaleNum : String?,
            val newSaleNumYoy : String?,//新增数量同比
            val saleAmount : String?, //销售额
            val saleAmountYoy : String?, //销售额同比
            val saleVolume : String?,  //销售量
            val saleVolumeYoy : String? //销售量同比
    )
}
