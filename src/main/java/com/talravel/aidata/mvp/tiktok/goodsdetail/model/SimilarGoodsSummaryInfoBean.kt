/*
 * Holds two nullable 30-day totals, sales amount and sales volume, as longs.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

data class SimilarGoodsSummaryInfoBean(
    val saleAmount30day: Long?,
    val saleVolume30day: Long?
)
