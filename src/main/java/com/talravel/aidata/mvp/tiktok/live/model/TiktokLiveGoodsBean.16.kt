package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Nested parts default to empty instances rather than null. The top-level firstRecordTime is
 * independent of the one inside DouyinGoodsX.
 */
data class TiktokLiveGoodsBean(
    val liveIndex: LiveIndex=LiveIndex(),
    val douyinGoods: DouyinGoodsX=DouyinGoodsX(),
    val firstRecordTime: String=""
){

    /**
     * Counts, prices, amounts and dates are all held as String and default to "". A missing value
     * therefore reads as empty text, not zero or null. Callers must handle "" before parsing
     * numbers or dates.
     */
    data class DouyinGoodsX(
        val firstRecordTime: String="",
        val hasGoodsStreamerNum: String="",
        val isOfficialBrand: String="",
        val latestVideo: String="",
        val latestVideoId: String="",
        val liveMaxSaleVolume: String="",
        val liveMaxSaleVolumeDate: String="",
        val liveMaxSaleVolumeLiveId: String="",
        val liveMinPrice: String="",
        val liveMinPriceDate: String="",
        val liveMinPriceLiveId: String="",
        val liveSaleAmount: String="",
        val liveSaleTime: String="",
        val liveSaleVolume: String="",
        val relateLiveNum: String="",
        val relateLiveSaleVolume30day: String="",
        val relateLiveSaleVolume3day: String="",
        val relateLiveSaleVolume7day: String="",
        val relateLiveSaleVolumeYesterday: String="",
        val relateLiveStreamerNum: String="",
        val relateProductNum: String="",
        val relateProductStreamerNum: String="",
        val relateVideoCommentNum: String="",
        val relateVideoForwardNum: String="",
        val relateVideoLikeNum: String="",
        val relateVideoLikeNum30day: String="",
        val relateVideoLikeNum7day: String="",
        val relateVideoLikeNumYesterday: String="",
        val relateVideoNum30day: String="",
        val relateVideoNumYesterday: String="",
        val relateVideoStreamerNum30day: String="",
        val relateVideoStreamerNumYesterday: String="",
        val sale30day: String="",
        val videoMinPrice: String="",
        val videoMinPriceDate: String="",
        val videoSaleAmount: String="",
        val videoSaleTime: String="",
        val videoSaleVolume: String="",
        val windowMaxSaleAmount: String="",
        val windowMaxSaleAmountDate: String="",
        val windowMaxSaleVolume: String="",
        val windowMaxSaleVolumeDate: String="",
        val windowMaxViewNum: String="",
        val windowMaxViewNumDate: String="",
        val windowSaleTime: String="",
        val windowSaleVolume30day: String="",
        val windowSaleVolume7day: String="",
        val windowSaleVolumeYesterday: String="",
        val windowTotalSaleAmount: String="",
        val windowTotalSaleVolume: String="",
        val windowViewNum30day: String="",
        val windowViewNum7day: String="",
        val windowViewNumYesterday: String=""
    )
}
