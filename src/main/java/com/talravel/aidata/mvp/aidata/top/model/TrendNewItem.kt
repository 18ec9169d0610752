/*
 * Pairs a date with a value, both kept as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TrendNewItem(
    val date: String?,
    val value: String?
)
