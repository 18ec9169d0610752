/*
 * Holds one item's record of shop, category, price, views and sales volumes over several day
 * windows and festival dates; every value is nullable and almost all are kept as strings.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * As a data class it gets value-based equals, hashCode, toString and copy over all properties;
 * readers must handle nulls and parse numeric strings such as goodsPrice before arithmetic.
 */
data class HotSaleItem30Day(
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val douyinGoods: DouyinGoods?,
    val firstRecordTime: String?,
    val goodsPrice: String?,
    val goodsType: String?,
    val isLiveItem: String?,
    val isRecorded: Boolean?,
    val isVideoItem: String?,
    val itemId: String?,
    val latestSaleDate: String?,
    val minPrice: String?,
    val newSaleAmount: String?,
    val newSaleVolume: String?,
    val newViewNum: String?,
    val picUrl: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleVolume15Day: String?,
    val saleVolume30day: String?,
    val saleVolume7Day: String?,
    val saleVolumeFestival0120: String?,
    val saleVolumeFestival0308: String?,
    val saleVolumeFestival0505: String?,
    val saleVolumeFestival0618: String?,
    val saleVolumeFestival0818: String?,
    val saleVolumeYesterday: String?,
    val shopId: String?,
    val shopName: String?,
    val title: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?,
    val totalViewNum: String?,
    val videoLikeNum30day: String?,
    val viewNum30day: String?,
    val viewNumYesterday: String?
)
