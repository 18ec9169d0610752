/*
 * Holds one shop's record: its identity and links, rank, fan and sales figures, new-item counts
 * over several periods, and lists of top and new top items, with no behaviour beyond what a Kotlin
 * data class generates.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

/**
 * Every property is nullable, so readers must handle null for each one, and fields typed Any?
 * carry values of no fixed type. Generated equals, hashCode and copy cover every property listed
 * here.
 */
data class ShopCenterBean(
    val agency: Boolean?,
    val averagePrice: String?,
    val contrastFlag: Boolean?,
    val crawlImportantStatus: Int?,
    val crawlTime: String?,
    val fansCount: String?,
    val follow: Boolean?,
    val fromPlace: Any?,
    val isTmall: Boolean?,
    val labelIndustry: String?,
    val logoUrl: String?,
    val newItemCollectCount: Int?,
    val newItemCount: Int?,
    val newItemCount30: Int?,
    val newItemCount7: Int?,
    val newItemSale: Any?,
    val newItemSalesVolume: Int?,
    val omSaleItemCount: Int?,
    val rank: Int?,
    val rankDesc: String?,
    val rankType: Int?,
    val ranking: Int?,
    val rate: Any?,
    val reason: Any?,
    val salesVolume30: Int?,
    val salesVolume30Day: Int?,
    val salesVolume7Day: Int?,
    val sellerName: String?,
    val shopAgencyType: Any?,
    val shopId: Int?,
    val shopName: String?,
    val shopStyle: Any?,
    val shopType: String?,
    val shopUrl: String?,
    val sourceFollow: Any?,
    val sourceShopId: Any?,
    val sourceShopName: Any?,
    val topItemList: List<Any?>?,
    val topItemsStr: Any?,
    val topNewItemList: List<TopNewItemDto>?,
    val totalItemCount: Int?,
    val totalSale: Int?,
    val totalSalesVolume: Int?,
    val totalSalesVolumeLast: Any?,
    val wangwangId: String?
)
