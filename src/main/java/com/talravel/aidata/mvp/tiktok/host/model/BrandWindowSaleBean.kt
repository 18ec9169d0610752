/*
 * Holds one streamerId's sales, sale volume, transfer rate and on-sale item count for yesterday, 7
 * and 30 days, each with a matching Ratio field, plus dated Trend rows.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * All values are nullable Strings, so callers must check for null and parse numbers themselves.
 */
data class BrandWindowSaleBean(
    val sale30day: String?,
    val sale7day: String?,
    val saleRatio30day: String?,
    val saleRatio7day: String?,
    val saleRatioYesterday: String?,
    val saleVolume30day: String?,
    val saleVolume7day: String?,
    val saleVolumeRatio30day: String?,
    val saleVolumeRatio7day: String?,
    val saleVolumeRatioYesterday: String?,
    val saleVolumeYesterday: String?,
    val saleYesterday: String?,
    val streamerId: String?,
    val transferRate30day: String?,
    val transferRate7day: String?,
    val transferRateRatio30day: String?,
    val transferRateRatio7day: String?,
    val transferRateRatioYesterday: String?,
    val transferRateYesterday: String?,
    val trendList: List<Trend>?,
    val windowOnsaleItemCount30day: String?,
    val windowOnsaleItemCount7day: String?,
    val windowOnsaleItemCountRatio30day: String?,
    val windowOnsaleItemCountRatio7day: String?,
    val windowOnsaleItemCountRatioYesterday: String?,
    val windowOnsaleItemCountYesterday: String?
) {
    /**
     * Each Trend is one dated row of trendList, with its figures also kept as nullable strings.
     */
    data class Trend(
        val date: String?,
        val onsaleItemCount: String?,
        val price: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val viewNum: String?
    )
}
