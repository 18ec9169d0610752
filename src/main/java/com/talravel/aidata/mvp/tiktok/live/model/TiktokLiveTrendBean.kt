/*
 * One trend data point; its time and every metric arrive as nullable strings.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class TiktokLiveTrendBean(
    val currentUserNum: String?,
    val gpm: String?,
    val luckyBagNum: String?,
    val onSaleItemNum: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val time: String?,
    val userNum: String?,
    val viewNum: String?,
)
