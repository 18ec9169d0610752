package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 总销售额变化趋势
 */
data class TrendSaleAmount(
    val date: String?,
    val value: String?
)
