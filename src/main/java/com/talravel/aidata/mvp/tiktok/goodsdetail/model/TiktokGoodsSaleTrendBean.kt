/*
 * Holds one dated sales-trend point; every figure is a nullable string that defaults to null and
 * is left unparsed.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class TiktokGoodsSaleTrendBean(
        val date: String? = null,
        val onsaleItemCount: String? = null,
        val price: String? = null,
        val saleAmount: String? = null,
        val saleVolume: String? = null,
        val viewNum: String? = null
)
