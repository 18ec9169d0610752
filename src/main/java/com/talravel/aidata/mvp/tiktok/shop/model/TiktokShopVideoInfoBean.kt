/*
 * Immutable holder for video figures over a date range, each count a nullable string paired with a
 * ratio string.
 */
package com.talravel.aidata.mvp.tiktok.shop.model

data class TiktokShopVideoInfoBean(
    val commentNum: String?,
    val commentNumRatio: String?,
    val date: String?,
    val endDate: String?,
    val forwardNum: String?,
    val forwardNumRatio: String?,
    val likeNum: String?,
    val likeNumRatio: String?,
    val startDate: String?,
    val streamerNum: String?,
    val streamerNumRatio: String?,
    val videoNum: String?,
    val videoNumRatio: String?
)
