/*
 * Pairs a date with a low-price value, both kept as nullable Strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class LowPriceTrend(
    val date: String?,
    val value: String?
)
