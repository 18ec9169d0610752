/*
 * Groups trend figures under a sale date string, splitting sales amounts and volumes into live and
 * video channels with self and other shares, next to engagement and related-item counts.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * Figures are typed String? or Any?, not numbers, so callers must parse them before arithmetic.
 * Every property except videoTitle is nullable, and the generated equals and hashCode use all of
 * them.
 */
data class Trend(
    val commentNum: String?,
    val fansNum: Any?,
    val forwardNum: Any?,
    val likeNum: String?,
    val liveId: Any?,
    val liveOtherSaleAmount: String?,
    val liveOtherSaleVolume: String?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val liveSelfSaleAmount: String?,
    val liveSelfSaleVolume: String?,
    val liveTitle: Any?,
    val liveUserNum: Any?,
    val minPrice: String?,
    val relateLiveNum: String?,
    val relateLiveStreamerNum: String?,
    val relateOtherProductNum: Any?,
    val relateProductItemNum: String?,
    val relateProductNum: String?,
    val relateProductStreamerNum: String?,
    val relateSelfProductNum: Any?,
    val relateStreamerNum: Any?,
    val saleDate: String?,
    val totalLikeNum: String?,
    val videoId: Any?,
    val videoOtherSaleAmount: Any?,
    val videoOtherSaleVolume: Any?,
    val videoSaleAmount: String?,
    val videoSaleVolume: String?,
    val videoSelfSaleAmount: Any?,
    val videoSelfSaleVolume: Any?,
    val videoStreamerId: Any?,
    val videoTitle: Any
)
