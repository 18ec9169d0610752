/*
 * Same date and value shape, both nullable text; data class equality compares both.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class PreRangeItemCountTrendMetric(

        val date: String?,

        val value: String?
)
