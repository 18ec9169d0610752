package com.talravel.aidata.mvp.aidata.trend.model

/**
 * 首日销量变化趋势
 */
data class TrendFirstDaySaleVolume(
    val date: String?,
    val value: String?
)
