package com.talravel.aidata.mvp.tiktok.live.model

// Live goods entry with nested shop details and daily trend figures.
class TiktokLiveGoodsBean(
    val shopId: String,
    val shopName: String,
) {

    /**
     * Every figure is a nullable String, so parse and null-check before any arithmetic.
     */
    data class Trend(
        val date: String?,
        val liveNum: String?,
        val onSaleNum: String?,
        val salesAmount: String?,
        val salesVolume: String?,
        val streamerNum: String?,
        val topicUserNum: String?,
        val topicViewNum: String?,
        val videoNum: String?,
    )

    /**
     * All fields are nullable, unlike the outer non-null shopId and shopName.
     */
    data class ShopInfo(
        val logoUrl: String?,
        val sellerName: String?,
        val shopId: String?,
        val shopName: String?,
        val shopUrl: String?,
        val wangwangId: String?
    )
}
