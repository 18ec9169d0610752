package com.talravel.aidata.mvp.tiktok.top.model

//主播榜
data class TiktokTopHostBean(
    val avatar: String?,
    val avgWatchNum: String?,
    val fansNum: String?,
    var isFollowed: Boolean?,
    val itemNum: String?,
    val liveNum: String?,
    val newCommentNum: String?,
    val newLikeNum: String?,
    val rankIndex: String?,
    val relateVideoNum: String?,
    val reviewTags: List<Any>?,
    val saleAmount: String?,
    val saleVolume: String?,
    val streamerId: String?,
    val totalCommentNum: String?,
    val totalLikeNum: String?,
    val userName: String?,
    val commentNumRatio: String?,
    val fansNumRatio: String?,
    val likeNumRatio: String?,
    val newFansNum: String?,
    val newLiveNum: String?,
    val newVideoNum: String?,
    val saleAmountRatio: String?,
    val saleVolumeRatio: String?
)
