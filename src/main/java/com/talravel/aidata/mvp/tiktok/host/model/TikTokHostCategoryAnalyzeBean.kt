/*
 * Immutable per-category record with category and root category, shop, brand, price, sales and
 * volume ranges, and item, live and video counts with their ratios; every field is nullable.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * Only numRatio is numeric; counts, ranges and the other ratios are strings, so math needs parsing
 * and null checks first.
 */
data class TikTokHostCategoryAnalyzeBean(
    val brandName: String?,
    val categoryId: String?,
    val categoryName: String?,
    val deliveryAddress: String?,
    val fitSex: String?,
    val itemTypeSource: String?,
    val itemTypeSourceName: String?,
    val liveNum: String?,
    val liveNumRatio: String?,
    val num: String?,
    val numRatio: Double?,
    val priceRange: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmountRange: String?,
    val saleVolumeRange: String?,
    val shopId: String?,
    val shopName: String?,
    val videoNum: String?,
    val videoNumRatio: String?,
    val yearSeason: String?
)
