/*
 * Holds one item's counts as non-null Longs, alongside nullable music, hashtag and exception data.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class DouYinDTO (
    val commentNum: Long,
    val dataExceptionList: List<DataException>?,
    val forwardNum: Long,
    val hashtagName: List<Any>?,
    val likeNum: Long,
    val musicId: String?,
    val musicName: String?,
    val newCommentNum: Long,
    val newForwardNum: Long,
    val newLikeNum: Long,
    val playNum: Long,
    val shareNum: Long,
    val shortId: String?
)
