/*
 * Holds four Long totals; data-class equality and copy cover all four.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

data class OriginGoodsSummary(
    val originGoodsNum: Long,
    val saleAmount: Long,
    val saleVolume: Long,
    val watchNum: Long
)
