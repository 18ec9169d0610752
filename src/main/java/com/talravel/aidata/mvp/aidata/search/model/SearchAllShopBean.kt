/*
 * Holds one shop record as an immutable value with no logic of its own. Every field is nullable,
 * so any field may be absent. Counts, prices, rates and rankings are kept as strings, so callers
 * must parse them themselves.
 */
package com.talravel.aidata.mvp.aidata.search.model

/**
 * As a data class, equals, hashCode, copy and toString are built from all constructor properties,
 * including both lists, whose comparison relies on their elements' equals.
 */
data class SearchAllShopBean(
    val agency: Boolean?,
    val averagePrice: String?,
    val contrastFlag: Boolean?,
    val crawlTime: String?,
    val fansCount: String?,
    val follow: Boolean?,
    val isTmall: Boolean?,
    val labelIndustry: String?,
    val logoUrl: String?,
    val newItemCollectCount: String?,
    val newItemCount: String?,
    val newItemCount30: String?,
    val newItemCount7: String?,
    val newItemSale: String?,
    val newItemSalesVolume: String?,
    val omSaleItemCount: String?,
    val rank: String?,
    val rankDesc: String?,
    val rankType: String?,
    val ranking: String?,
    val rate: String?,
    val reason: String?,
    val salesVolume30: String?,
    val salesVolume30Day: String?,
    val salesVolume7Day: String?,
    val sellerName: String?,
    val shopAgencyType: String?,
    val shopId: String?,
    val shopName: String?,
    val shopStyle: String?,
    val shopType: String?,
    val shopUrl: String?,
    val sourceFollow: Boolean?,
    val sourceShopId: String?,
    val sourceShopName: String?,
    val topItemList: List<TopItem>?,
    val topItemsStr: String?,
    val topNewItemList: List<TopNewItem>?,
    val totalItemCount: String?,
    val totalSale: String?,
    val totalSalesVolume: String?,
    val totalSalesVolumeLast: String?,
    val wangwangId: String?
)
