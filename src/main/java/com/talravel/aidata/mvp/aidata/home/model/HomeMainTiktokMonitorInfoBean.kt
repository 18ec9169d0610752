/*
 * Summarizes monitored shops and streamers; counts default to 0 yet accept explicit null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeMainTiktokMonitorInfoBean(
    val shopCount: Int? = 0,
    val streamerAvatars: List<String>?,
    val streamerCount: Int? = 0,
    val yesterdayLiveGoodsCount: Int? = 0
)
