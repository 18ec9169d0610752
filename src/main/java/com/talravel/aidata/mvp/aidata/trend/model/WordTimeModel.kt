package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 关键词的时间范围
 */
data class WordTimeModel(
    val endDate: String?,
    val startDate: String?
)
