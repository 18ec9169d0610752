/*
 * Holds one shop's record as an immutable value. Every property is nullable, so any field may be
 * missing and callers must check for null before using it. One property nests a list of TopNewItem
 * entries.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

/**
 * As a data class, it compares, hashes and prints by all its listed properties, so two instances
 * with equal fields are equal. Properties typed Any? carry no static type, so reading them needs a
 * cast or a type check.
 */
data class ShopCenterModel(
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
    val salesVolume30: Int?,// 30天总销量
    val salesVolume30Day: Int?,
    val salesVolume7Day: Int?,
    val sellerName: String?,// 商家名称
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
    val topNewItemList: List<TopNewItem>?,
    val totalItemCount: Int?,//上架数
    val totalSale: Int?,
    val totalSalesVolume: Int?,
    val totalSalesVolumeLast: Any?,
    val wangwangId: String?// 旺旺店铺id
)
