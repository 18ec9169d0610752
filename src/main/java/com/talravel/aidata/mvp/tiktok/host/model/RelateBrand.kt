/*
 * Holds one brand's figures as an immutable data class. Every value is a nullable string, so
 * callers must parse any numbers and handle nulls themselves before comparing or summing them.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * Most counts sit beside a matching Pct string, though the history counts do not. The mainIndustry
 * items are typed Any?, and both lists and their elements may be null.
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
    val mainIndustry: List<Any?>?,
    val onSaleNum: String?,
    val onSaleNumPct: String?,
    val salesAmount: String?,
    val salesAmountPct: String?,
    val salesVolume: String?,
    val salesVolumePct: String?,
    val streamerNumRecent30: String?,
    val streamerNumRecent30Pct: String?,
    val trendList: List<Trend?>?,
    val yesterdayConversaionRate: String?
)
