package com.talravel.aidata.mvp.tiktok.live.model

/**
 * The brand is private with no accessor, so only code inside this class can read it.
 */
class TiktokLiveGoodsBean(
    private val brand: String?,
) {

    /**
     * Every metric is a nullable String, so callers must handle null and parse the text before
     * comparing or summing values. Each field ending in Pct is paired by name with the metric
     * before it.
     */
    data class RelateBrand(
        val brand: String?,
        val conversaionRate: String?,
        val conversaionRatePct: String?,
        val day30LiveNum: String?,
        val day30LiveNumPct: String?,
        val day30OnSaleNum: String?,
        val day30OnSaleNumPct: String?,
        val day30SalesAmount: String?,
        val day30SalesAmountPct: String?,
        val day30SalesVolume: String?,
        val day30SalesVolumePct: String?,
        val day30StreamerNum: String?,
        val day30StreamerNumPct: String?,
        val day30VideoNum: String?,
        val day30VideoNumPct: String?,
        val historyLiveNum: String?,
        val historyStreamerNum: String?,
        val historyVideoNum: String?,
        val mainIndustry: List<Any>?,
        val onSaleNum: String?,
        val onSaleNumPct: String?,
        val salesAmount: String?,
        val salesAmountPct: String?,
        val salesVolume: String?,
        val salesVolumePct: String?,
        val streamerNumRecent30: String?,
        val streamerNumRecent30Pct: String?,
        val trendList: List<Trend>?,
        val yesterdayConversaionRate: String?,
    )
}
