package com.talravel.aidata.mvp.tiktok.live.model

// Shared category fields plus three nested holder types for category and live-goods figures.
data class TiktokLiveGoodsBean(
    val categoryId: String?,
    val categoryName: String?,
    val firstRecordTime: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
) {

    /**
     * This class is nested, not inner, so each trend row can be built without an outer
     * TiktokLiveGoodsBean. The date field is unparsed text.
     */
    data class TrendX(
        val date: String?,
        val liveNum: String?,
        val onSaleNum: String?,
        val salesAmount: String?,
        val salesVolume: String?,
        val streamerNum: String?,
        val topicUserNum: String?,
        val topicViewNum: String?,
        val videoNum: String?
    )

    /**
     * categoryList can be null as well as empty. rankIndex is a String, so sorting on it compares
     * text, which puts "10" before "9".
     */
    data class HotsaleCategory(
        val categoryId: String?,
        val categoryList: List<Category>?,
        val categoryName: String?,
        val rankIndex: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?
    )

    /**
     * Every figure here, whether a count, an amount or a date, is a nullable String. A missing
     * value arrives as null, not zero, so callers must null-check and parse before doing
     * arithmetic or comparisons. The Yesterday, 3day, 7day and 30day variants are independent
     * fields, and nothing here keeps them consistent with each other.
     */
    data class DouyinGoods(
        val firstRecordTime: String?,
        val hasGoodsStreamerNum: String?,
        val isOfficialBrand: String?,
        val latestVideo: String?,
        val latestVideoId: String?,
        val liveMaxSaleVolume: String?,
        val liveMaxSaleVolumeDate: String?,
        val liveMaxSaleVolumeLiveId: String?,
        val liveMinPrice: String?,
        val liveMinPriceDate: String?,
        val liveMinPriceLiveId: String?,
        val liveSaleAmount: String?,
        val liveSaleTime: String?,
        val liveSaleVolume: String?,
        val relateLiveNum: String?,
        val relateLiveSaleVolume30day: String?,
        val relateLiveSaleVolume3day: String?,
        val relateLiveSaleVolume7day: String?,
        val relateLiveSaleVolumeYesterday: String?,
        val relateLiveStreamerNum: String?,
        val relateProductNum: String?,
        val relateProductStreamerNum: String?,
        val relateVideoCommentNum: String?,
        val relateVideoForwardNum: String?,
        val relateVideoLikeNum: String?,
        val relateVideoLikeNum30day: String?,
        val relateVideoLikeNum7day: String?,
        val relateVideoLikeNumYesterday: String?,
        val relateVideoNum30day: String?,
        val relateVideoNumYesterday: String?,
        val relateVideoStreamerNum30day: String?,
        val relateVideoStreamerNumYesterday: String?,
        val sale30day: String?,
        val videoMinPrice: String?,
        val videoMinPriceDate: String?,
        val videoSaleAmount: String?,
        val videoSaleTime: String?,
        val videoSaleVolume: String?,
        val windowMaxSaleAmount: String?,
        val windowMaxSaleAmountDate: String?,
        val windowMaxSaleVolume: String?,
        val windowMaxSaleVolumeDate: String?,
        val windowMaxViewNum: String?,
        val windowMaxViewNumDate: String?,
        val windowSaleTime: String?,
        val windowSaleVolume30day: String?,
        val windowSaleVolume7day: String?,
        val windowSaleVolumeYesterday: String?,
        val windowTotalSaleAmount: String?,
        val windowTotalSaleVolume: String?,
        val windowViewNum30day: String?,
        val windowViewNum7day: String?,
        val windowViewNumYesterday: String?
    )
}
