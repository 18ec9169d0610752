/*
 * Has the same nine nullable string fields as Trend, but data-class equality never treats a Trend
 * and a TrendX as equal.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class TrendX(
    val date: String?,
    val liveNum: String?,
    val onSaleNum: String?,
    val salesAmount: String?,
    val salesVolume: String?,
    val streamerNum: String?,
    val topicUserNum: String?,
    val topicViewNum: String?,
    val videoNum: String?
)
