/*
 * Holds a nullable date text and nullable value text; equality compares both.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class TrendFirstDaySaleAmount(

        val date: String?,

        val value: String?
)
