/*
 * Holds one listed item's shop, title, price, pictures and presale figures; every field is
 * nullable and defaults to null.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class ShopDetailPresellBean(
    val collect: String? = null,
    val collectFlag: Boolean? = null,
    val contrastFlag: Boolean? = null,
    val itemId: String? = null,
    val picUrl: String? = null,
    val picUrlList: List<String>? = null,
    val price: String? = null, //商品价格
    val saleTime: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val title: String? = null, //商品名称
    val totalSaleVolume: String? = null, //预售量
)
