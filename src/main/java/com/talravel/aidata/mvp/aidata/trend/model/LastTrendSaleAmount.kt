/*
 * Pairs a date with a sale-amount value, both kept as nullable Strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class LastTrendSaleAmount(
    val date: String?,
    val value: String?
)
