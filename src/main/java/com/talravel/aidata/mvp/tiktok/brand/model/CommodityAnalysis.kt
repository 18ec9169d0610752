/*
 * Holds the distribution data for one commodity analysis. Seven fields are typed lists of
 * DataAnalyzeItem buckets, while the other eleven stay untyped Any?, so those must be cast before
 * use.
 */
package com.talravel.aidata.mvp.tiktok.brand.model

data class CommodityAnalysis(
    val coopNumDist: Any?,
    val fansNumDist: Any?,
    val industryDist: Any?,
    val liveSaleDist: Any?,
    val liveSpecialDist: Any?,
    val liveUserDist: Any?,
    val priceAmountDist: List<DataAnalyzeItem>?,
    val priceItemDist: List<DataAnalyzeItem>?,
    val priceVolumeDist: List<DataAnalyzeItem>?,
    val saleIntervalDist: List<DataAnalyzeItem>?,
    val styleDist: Any?,
    val videoCommentDist: Any?,
    val videoDurationDist: Any?,
    val videoForwardDist: Any?,
    val videoLikeDist: Any?,
    val windowAmountDist: List<DataAnalyzeItem>?,
    val windowItemDist: List<DataAnalyzeItem>?,
    val windowVolumeDist: List<DataAnalyzeItem>?
){

    /**
     * Describes one bucket of a distribution: sum, lastSum, percentage and ringRatio are non-null
     * numbers, while key and name may be null.
     */
    data class DataAnalyzeItem(
        val key: String?,
        val lastSum: Long,
        val name: String?,
        val percentage: Double,
        val ringRatio: Double,
        val sum: Long
    )
}
