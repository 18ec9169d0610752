/*
 * Holds one brand's detail metrics as an immutable value: nullable text and list fields, non-null
 * numeric counts paired with percentage or ratio fields, and a nested Trend list of per-date
 * counts. As data classes, both compare, hash and copy field by field.
 */
package com.talravel.aidata.mvp.tiktok.brand.model

/**
 * Counts are Long and their paired Pct or Ratio fields are Double, except day30VideoNumPct, which
 * is typed Any and so needs a type check before numeric use.
 */
data class TikTokBrandDetail(
    val brand: String?,
    val brandName: String?,
    val conversaionRate: Double,
    val conversaionRatePct: Double,
    val day30LiveNum: Long,
    val day30LiveNumPct: Double,
    val day30NewSaleItemNum: Long,
    val day30NewSaleItemNumRatio: Double,
    val day30OnSaleNum: Long,
    val day30OnSaleNumPct: Double,
    val day30SalesAmount: Long,
    val day30SalesAmountPct: Double,
    val day30SalesVolume: Long,
    val day30SalesVolumePct: Double,
    val day30StreamerNum: Long,
    val day30StreamerNumPct: Double,
    val day30VideoNum: Long,
    val day30VideoNumPct: Any,
    val historyLiveNum: Long,
    val historyStreamerNum: Long,
    val historyVideoNum: Long,
    val mainIndustry: List<String>?,
    val onSaleNum: Long,
    val onSaleNumPct: Double,
    val salesAmount: Long,
    val salesAmountPct: Double,
    val salesVolume: Long,
    val salesVolumePct: Double,
    val streamerNumRecent30: Long,
    val streamerNumRecent30Pct: Double,
    val trendList: List<Trend>?,
    val yesterdayConversaionRate: Double
) {
    /**
     * One dated point of the trend series; date stays a nullable String, so any parsing into a
     * date type happens outside this class.
     */
    data class Trend(
        val date: String?,
        val liveNum: Long,
        val newSaleItemNum: Long,
        val onSaleNum: Long,
        val salesAmount: Long,
        val salesVolume: Long,
        val streamerNum: Long,
        val topicUserNum: Long,
        val topicViewNum: Long,
        val videoNum: Long
    )
}
