/*
 * Holds one date and value pair, both kept as nullable, unparsed strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class FullItemCountTrend(
        val date: String?,
        val value: String?
)
