/*
 * Pairs a date with a new-item value, both kept as nullable Strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class LastTrendNewItem(
    val date: String?,
    val value: String?
)
