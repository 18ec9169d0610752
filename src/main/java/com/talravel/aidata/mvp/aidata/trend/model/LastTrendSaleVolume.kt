/*
 * Pairs a date with a sale-volume value; both are nullable Strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class LastTrendSaleVolume(
    val date: String?,
    val value: String?,
)
