/*
 * Holds one goods item's sales split across card, live, self, video and other channels, giving
 * each an amount, a volume and a ratio for both, alongside the overall saleAmount and saleVolume.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * Every field is a nullable String, so callers must parse any number themselves and handle null
 * wherever a figure is missing.
 */
data class TiktokGoodsSaleTypeOverviewBean(
    val cardSaleAmount: String?,
    val cardSaleAmountRatio: String?,
    val cardSaleVolume: String?,
    val cardSaleVolumeRatio: String?,
    val liveSaleAmount: String?,
    val liveSaleAmountRatio: String?,
    val liveSaleVolume: String?,
    val liveSaleVolumeRatio: String?,
    val otherSaleAmount: String?,
    val otherSaleAmountRatio: String?,
    val otherSaleVolume: String?,
    val otherSaleVolumeRatio: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val selfSaleAmount: String?,
    val selfSaleAmountRatio: String?,
    val selfSaleVolume: String?,
    val selfSaleVolumeRatio: String?,
    val videoSaleAmount: String?,
    val videoSaleAmountRatio: String?,
    val videoSaleVolume: String?,
    val videoSaleVolumeRatio: String?
)
