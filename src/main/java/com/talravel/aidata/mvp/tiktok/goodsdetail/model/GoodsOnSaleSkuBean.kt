/*
 * Carries one on-sale SKU's fields as nullable strings, including price and stock.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class GoodsOnSaleSkuBean(
    val itemId: String?,
    val nearly7dayVolume: String?,
    val pic: String?,
    val price: String?,
    val skuInfo: String?,
    val stock: String?
)
