/*
 * Models one ranked shop entry, with its sales, engagement and related-content figures, as an
 * immutable value compared by its fields.
 */
package com.talravel.aidata.mvp.tiktok.top.model

/**
 * Only the follow and record flags are typed as Booleans; every other field, ratios included, is a
 * nullable String.
 */
data class TiktokTopShopBean(
    val isFollowed: Boolean?,
    val isRecorded: Boolean?,
    val newCommentNum: String?,
    val newCommentRatio: String?,
    val newLikeNum: String?,
    val newLikeRatio: String?,
    val onSaleNum: String?,
    val picUrl: String?,
    val rankIndex: String?,
    val relateLiveNum: String?,
    val relateStreamerNum: String?,
    val relateVideoNum: String?,
    val salesAmount: String?,
    val salesAmountRatio: String?,
    val salesVolume: String?,
    val salesVolumeRatio: String?,
    val sellerName: String?,
    val shopId: String?,
    val shopName: String?,
    val shopType: String?
)
