/*
 * Holds one nullable date text paired with one nullable value text.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class PreRangeItemCollectSumTrend(

        val date: String?,

        val value: String?
)
