/*
 * Holds two non-null integer counts, one monitored and one restful.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class MonitorCountBean(
    val monitoredNumber: Int,
    val restfulNumber: Int
)
