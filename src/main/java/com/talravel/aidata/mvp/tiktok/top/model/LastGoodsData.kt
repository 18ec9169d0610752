/*
 * Holds one goods record as a read-only value, with a nested DouyinGoods alongside shop, category,
 * price and sales fields.
 */
package com.talravel.aidata.mvp.tiktok.top.model

import com.talravel.aidata.mvp.aidata.monitor.model.DouyinGoods

/**
 * Every property is nullable, so any field may be absent. Prices, sales counts and times are
 * strings, not numbers. The three List<Any> fields leave their element type unchecked. Equality
 * and copy cover all properties.
 */
data class LastGoodsData(
    val articleNo: String?,
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val color: String?,
    val douyinGoods: DouyinGoods?,
    val dyNewFlag: String?,
    val exportProperties: String?,
    val firstSaleTime: String?,
    val gender: String?,
    val goodsPrice: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val includedFlag: Boolean?,
    val isRecorded: Boolean?,
    val itemId: String?,
    val minPrice: String?,
    val picUrl: String?,
    val picUrlList:  List<Any>?,
    val priceAfterCoupon: String?,
    val properties:  List<Any>?,
    val rankSituation: String?,
    val relateTime:   List<Any>?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val saleVolume30Day: String?,
    val shipAddress: String?,
    val shopId: String?,
    val shopName: String?,
    val size: String?,
    val sprice: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?,
    val updateTime: String?,
    val yearSeason: String?
)
