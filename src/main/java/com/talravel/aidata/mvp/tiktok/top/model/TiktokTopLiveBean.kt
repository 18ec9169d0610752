/*
 * Models one ranked live-stream entry as an immutable value compared by its fields.
 */
package com.talravel.aidata.mvp.tiktok.top.model

/**
 * Counts, amounts and times are all nullable Strings, so callers must null-check and parse them.
 */
data class TiktokTopLiveBean(
    val avatar: String?,
    val coverUrl: String?,
    val itemNum: String?,
    val likeNum: String?,
    val liveId: String?,
    val liveTime: String?,
    val rankIndex: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val startTime: String?,
    val streamerId: String?,
    val ticketNum: String?,
    val title: String?,
    val totalUser: String?,
    val userName: String?
)
