package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Holds the nested DouyinGoods item, which carries the live, video, relation
 * and window sales and view fields.
 */
data class TiktokLiveGoodsBean(
    val total: String,
    val pageSize: String,
    val totalNum: String,
    val firstRecordTime: String,
) {
    /**
     * Declared as a nested class, not inner: it holds no reference to a TiktokLiveGoodsBean, and
     * the outer bean has no property of this type, so each instance is created on its own. Every
     * field, including counts, prices, amounts and dates, is a non-null String, so any arithmetic,
     * sorting or date comparison has to parse the value first and decide what to do with text that
     * is not a number.
     */
    data class DouyinGoods  (
        val firstRecordTime: String,
        val hasGoodsStreamerNum: String,
        val isOfficialBrand: String,
        val latestVideo: String,
        val latestVideoId: String,
        val liveMaxSaleVolume: String,
        val liveMaxSaleVolumeDate: String,
        val liveMaxSaleVolumeLiveId: String,
        val liveMinPrice: String,
        val liveMinPriceDate: String,
        val liveMinPriceLiveId: String,
        val liveSaleAmount: String,
        val liveSaleTime: String,
        val liveSaleVolume: String,
        val relateLiveNum: String,
        val relateLiveSaleVolume30day: String,
        val relateLiveSaleVolume3day: String,
        val relateLiveSaleVolume7day: String,
        val relateLiveSaleVolumeYesterday: String,
        val relateLiveStreamerNum: String,
        val relateProductNum: String,
        val relateProductStreamerNum: String,
        val relateVideoCommentNum: String,
        val relateVideoForwardNum: String,
        val relateVideoLikeNum: String,
        val relateVideoLikeNum30day: String,
        val relateVideoLikeNum7day: String,
        val relateVideoLikeNumYesterday: String,
        val relateVideoNum30day: String,
        val relateVideoNumYesterday: String,
        val relateVideoStreamerNum30day: String,
        val relateVideoStreamerNumYesterday: String,
        val sale30day: String,
        val videoMinPrice: String,
        val videoMinPriceDate: String,
        val videoSaleAmount: String,
        val videoSaleTime: String,
        val videoSaleVolume: String,
        val windowMaxSaleAmount: String,
        val windowMaxSaleAmountDate: String,
        val windowMaxSaleVolume: String,
        val windowMaxSaleVolumeDate: String,
        val windowMaxViewNum: String,
        val windowMaxViewNumDate: String,
        val windowSaleTime: String,
        val windowSaleVolume30day: String,
        val windowSaleVolume7day: String,
        val windowSaleVolumeYesterday: String,
        val windowTotalSaleAmount: String,
        val windowTotalSaleVolume: String,
        val windowViewNum30day: String,
        val windowViewNum7day: String,
        val windowViewNumYesterday: String
    )
}
