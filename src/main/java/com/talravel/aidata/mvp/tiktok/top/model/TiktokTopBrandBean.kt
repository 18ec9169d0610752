/*
 * Carries one brand's ranked row of sales, likes and comments with their last-period values,
 * ratios and content counts.
 */
package com.talravel.aidata.mvp.tiktok.top.model

/**
 * Every field, including numbers and rankIndex, is a nullable string, so readers must parse values
 * and handle null.
 */
data class TiktokTopBrandBean (
    val brand: String?,
    val commentNum: String?,
    val commentNumRatio: String?,
    val lastCommentNum: String?,
    val lastLikeNum: String?,
    val lastSaleAmount: String?,
    val lastSaleVolume: String?,
    val likeNum: String?,
    val likeNumRatio: String?,
    val liveNum: String?,
    val onSaleNum: String?,
    val rankIndex: String?,
    val saleAmount: String?,
    val saleAmountRatio: String?,
    val saleVolume: String?,
    val saleVolumeRatio: String?,
    val streamerNum: String?,
    val videoNum: String?
)
