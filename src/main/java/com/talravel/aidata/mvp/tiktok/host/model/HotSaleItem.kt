/*
 * Holds one product record as a data class, so equality, hashing and copy cover every constructor
 * field; all fields are nullable, and prices, sale figures and times are kept as strings that
 * readers must parse themselves.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * The nested DouyinGoodsX may be null, and picUrlList and relateTime declare elements only as Any.
 */
data class HotSaleItem(
    val articleNo: String?,
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val douyinGoods: DouyinGoodsX?,
    val dyNewFlag: String?,
    val firstSaleTime: String?,
    val goodsPrice: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val includedFlag: Boolean?,
    val isRecorded: Boolean?,
    val itemId: String?,
    val picUrl: String?,
    val picUrlList: List<Any>?,
    val priceAfterCoupon: String?,
    val relateTime: List<Any>?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val saleVolume30Day: String?,
    val shopId: String?,
    val shopName: String?,
    val sprice: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?,
    val updateTime: String?
)
