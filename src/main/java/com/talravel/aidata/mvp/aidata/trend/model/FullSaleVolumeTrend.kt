/*
 * Holds one date and value pair as nullable strings, with no parsing.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class FullSaleVolumeTrend(
        val date: String?,
        val value: String?
)
