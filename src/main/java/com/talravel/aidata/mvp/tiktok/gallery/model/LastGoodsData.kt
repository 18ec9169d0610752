/*
 * Holds one goods record as an immutable value: identifiers, category, shop, prices, sales figures
 * and a nested DouyinGoods.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

/**
 * Every property is non-nullable and has no default, so each constructor call must supply all of
 * them. The picUrlList, properties and relateTime lists are typed List<Any?>, so their element
 * types are unchecked. The generated equals and hashCode cover every constructor property.
 */
data class LastGoodsData(
    val articleNo: String,
    val brand: String,
    val categoryId: Long,
    val categoryName: String,
    val color: String,
    val douyinGoods: DouyinGoods,
    val dyNewFlag: Long,
    val exportProperties: String,
    val firstSaleTime: String,
    val gender: String,
    val goodsPrice: Long,
    val goodsTitle: String,
    val goodsType: Long,
    val includedFlag: Boolean,
    val isRecorded: Boolean,
    val itemId: String,
    val minPrice: Long,
    val picUrl: String,
    val picUrlList: List<Any?>,
    val priceAfterCoupon: Long,
    val properties: List<Any?>,
    val rankSituation: String,
    val relateTime: List<Any?>,
    val rootCategoryId: Long,
    val rootCategoryName: String,
    val saleAmount: Long,
    val saleVolume: Long,
    val saleVolume30Day: Long,
    val shipAddress: String,
    val shopId: String,
    val shopName: String,
    val size: String,
    val sprice: Long,
    val totalSaleAmount: Long,
    val totalSaleVolume: Long,
    val updateTime: String,
    val yearSeason: String
)
