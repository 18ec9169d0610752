/*
 * Holds one dated point of a goods item's sales trend, with total and per-channel amounts and
 * volumes, prices, and counts of related lives, videos and streamers.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * All 21 fields are nullable Strings, so numeric values must be null-checked and parsed before any
 * arithmetic; equals, hashCode and copy compare all of them.
 */
data class TiktokGoodsDetailSaleTrendBean(
    val cardSaleAmount: String?,
    val cardSaleVolume: String?,
    val date: String?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val minLivePrice: String?,
    val minPrice: String?,
    val otherSaleAmount: String?,
    val otherSaleVolume: String?,
    val price: String?,
    val relateLiveNum: String?,
    val relateLiveStreamerNum: String?,
    val relateStreamerNum: String?,
    val relateVideoNum: String?,
    val relateVideoStreamerNum: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val selfSaleAmount: String?,
    val selfSaleVolume: String?,
    val videoSaleAmount: String?,
    val videoSaleVolume: String?
)
