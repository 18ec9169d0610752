package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 总销量变化趋势
 */
data class TrendSaleVolume(
    val date: String?,
    val value: String?
)
