/*
 * Holds one hourly trend point, its counts kept as nullable strings; only dataType is mutable and
 * has a default.
 */
package com.talravel.aidata.mvp.zxh.live.model

data class ZxhLiveHourTrendBean(
    val dateTime: String?,
    val itemNum: String?,
    val onlineNum: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val viewerNum: String?,
    var dataType: String = "销量"
)
