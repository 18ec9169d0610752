/*
 * Summarizes monitored shops; counts default to 0 yet accept explicit null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeMainTaobaoMonitorInfoBean(
    val shopCount: Int? = 0,
    val shopLogos: List<String>?,
    val itemCount: Int? = 0,
    val yesterdayNewItemCount: Int? = 0
)
