/*
 * Holds one set of video statistics as nullable strings, each count paired with a matching ratio
 * field, plus date, start date and end date values.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * Only the four video sale fields default to null; every other parameter must be passed, even as
 * null.
 */
data class TiktokGoodsDetailVideoInfoBean (

    val commentNum: String?,
    val commentNumRatio: String?,
    val date: String?,
    val endDate: String?,
    val forwardNum: String?,
    val forwardNumRatio: String?,
    val videoSaleAmount: String? = null,
    val videoSaleAmountRatio: String? = null,
    val videoSaleVolume: String? = null,
    val videoSaleVolumeRatio: String? = null,
    val likeNum: String?,
    val likeNumRatio: String?,
    val startDate: String?,
    val streamerNum: String?,
    val streamerNumRatio: String?,
    val videoNum: String?,
    val videoNumRatio: String?

)
