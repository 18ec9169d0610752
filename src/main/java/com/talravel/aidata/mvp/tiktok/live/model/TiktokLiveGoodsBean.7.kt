package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every property is nullable, so any of them may be null and callers must check before use. The
 * generated equals and hashCode compare all four properties.
 */
data class TiktokLiveGoodsBean(
    val brand: String?,
    val isRecorded: Boolean?,
    val shopId: String?,
    val shopName: String?,
) {

    /**
     * Nested, not inner, so it holds no reference to a TiktokLiveGoodsBean and can be built on its
     * own. Counts, amounts and Pct values are Strings and need parsing before arithmetic.
     * mainIndustry elements are typed Any and need a type check before use.
     */
    data class RelateDyShop(
        val aggSaleAmount: String?,
        val aggSaleVolume: String?,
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
        val hotSaleItem30DayList: List<HotSaleItem30Day>?,
        val hotSaleItemList: List<HotSaleItem>?,
        val hotsaleCategory: List<HotsaleCategory>?,
        val isFollowed: Boolean?,
        val isLiveShop: String?,
        val isRecorded: Boolean?,
        val isVideoShop: String?,
        val mainIndustry: List<Any>?,
        val newItemCount: String?,
        val onSaleItemCount: String?,
        val onSaleNum: String?,
        val onSaleNumPct: String?,
        val perSalePrice: String?,
        val recordTime: String?,
        val relateStreamerId: String?,
        val relateStreamerName: String?,
        val relateStreamerPic: String?,
        val saleVolume30Day: String?,
        val salesAmount: String?,
        val salesAmountPct: String?,
        val salesVolume: String?,
        val salesVolumePct: String?,
        val shopId: String?,
        val shopLink: String?,
        val shopLogo: String?,
        val shopName: String?,
        val streamerNumRecent30: String?,
        val streamerNumRecent30Pct: String?,
        val totalItemCount: String?,
        val trendList: List<TrendX>?,
        val yesterdayConversaionRate: String?
    )

}
