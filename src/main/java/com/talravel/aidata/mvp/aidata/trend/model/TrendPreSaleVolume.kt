package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 预售商品总销量变化趋势
 */
data class TrendPreSaleVolume(
    val date: String?,
    val value: String?
)
