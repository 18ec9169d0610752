/*
 * Holds one streamer's monitoring overview: fan, video, live and sales figures as nullable
 * strings, status flags as nullable booleans, and a nested DouyinStreamerDO record.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

/**
 * Every parameter is nullable and has no default, so callers must pass each one; only isFollowed
 * is var, so it can change in place.
 */
data class MonitorHostOverviewBean(
    val avatar: String?,
    val categoryNum: String?,
    val deltaFansNum: String?,
    val douyinStreamerDO: TiktokBaseHostBean.DouyinStreamerDO?,
    val fansNum: String?,
    var isFollowed: Boolean?,
    val isOnLive: Boolean?,
    val isRecorded: Boolean?,
    val itemNum: String?,
    val liveNum: String?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val onLiveId: String?,
    val rankSituation: List<String>?,
    val saleAmount: String?,
    val saleVolume: String?,
    val streamerId: String?,
    val totalUserNum: String?,
    val userCanceled: Boolean?,
    val userName: String?,
    val videoCommentNum: String?,
    val videoForwardNum: String?,
    val videoLikeNum: String?,
    val videoNum: String?,
    val videoSaleAmount: String?,
    val videoSaleVolume: String?
)
