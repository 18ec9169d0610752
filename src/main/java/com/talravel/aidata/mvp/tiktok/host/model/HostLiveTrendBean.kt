/*
 * Holds one dated row of live and product trend figures, each metric a nullable string alongside
 * recordDate, so callers parse values before doing arithmetic.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class HostLiveTrendBean(
    val deltaFansNum: String?,
    val liveFanTicket: String?,
    val liveGoodsNum: String?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val liveSeconds: String?,
    val liveUserNum: String?,
    val productCommentNum: String?,
    val productForwardNum: String?,
    val productLikeNum: String?,
    val productNum: String?,
    val recordDate: String?
)
