package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 新品变化趋势
 */
data class TrendNewItem(
    val date: String?,
    val value: String?
)
