/*
 * Holds one record of live-stream statistics, with every figure nullable.
 */
package com.talravel.aidata.mvp.aidata.top.model

/**
 * Figures are strings, so callers must parse them before any arithmetic.
 */
data class LiveInfo(
    /**
     * 场均观看量
     */
    val avgViewVolume: String?,
    /**
     * 直播GMV
     */
    val liveSale: String?,
    /**
     * 直播销量
     */
    val liveSalesVolume: String?,
    /**
     * 直播场次
     */
    val liveVolume: String?,
    /**
     * 直播上新款数
     */
    val newItemVolume: String?
)
