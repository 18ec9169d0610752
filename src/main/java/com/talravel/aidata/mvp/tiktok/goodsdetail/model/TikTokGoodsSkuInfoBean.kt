/*
 * Wraps one nullable string; equality, hashing and copy come from the data class.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TikTokGoodsSkuInfoBean(
    val existSkuInfo: String?
)
