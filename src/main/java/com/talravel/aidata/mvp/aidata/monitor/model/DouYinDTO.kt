/*
 * Holds counts, music fields, hashtags and a short id, all as nullable values. Every count is a
 * String, so any arithmetic needs parsing first.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

data class DouYinDTO(
    val commentNum: String?,
    val dataExceptionList: Any?,
    val forwardNum: String?,
    val hashtagName: List<String?>?,
    val likeNum: String?,
    val musicId: String?,
    val musicName: String?,
    val newCommentNum: String?,
    val newForwardNum: String?,
    val newLikeNum: String?,
    val playNum: String?,
    val shareNum: String?,
    val shortId: String?
)
