package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 预售商品数变化趋势
 */
data class TrendPreSaleCount(
    val date: String?,
    val value: String?
)
