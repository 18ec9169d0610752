/*
 * Holds one goods record's identity, shop, price, sales, category and timing values as a plain
 * Kotlin data class with no behaviour of its own.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

/**
 * Every property is nullable with no default, so callers must pass each one, even as null. Prices
 * and sales are Strings needing parsing, and Any? fields need casting before use.
 */
data class OriginGoodsDataBean (
    val articleNo : Any?,
    val brand : String?,
    val categoryId : String?,
    val categoryName : Any?,
    val douyinGoods : Any?,
    val dyNewFlag : Any?,
    val firstSaleTime : Any?,
    val goodsPrice : String?,
    val goodsTitle : String?,
    val goodsType : String?,
    val includedFlag : Boolean?,
    val isRecorded : Boolean?,
    val itemId : String?,
    val minPrice : Any?,
    val picUrl : String?,
    val picUrlList : Any?,
    val priceAfterCoupon : Any?,
    val rankSituation : Any?,
    val relateTime : List<String>?,
    val rootCategoryId : Any?,
    val rootCategoryName : Any?,
    val saleAmount : String?,
    val saleVolume : String?,
    val saleVolume30Day : Any?,
    val shipAddress : Any?,
    val shopId : String?,
    val shopName : String?,
    val sprice : Any?,
    val totalSaleAmount : Any?,
    val totalSaleVolume : Any?,
    val updateTime : Any?
)
