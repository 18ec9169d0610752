package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every field is nullable, so any category value may be missing and callers must handle null.
 */
data class TiktokLiveGoodsBean(
    val categoryId: String?,
    val categoryName: String?,
    val firstRecordTime: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
) {

    /**
     * All counts, amounts, prices and dates are String?, so parse before doing arithmetic or
     * comparisons, and treat null as absent rather than zero.
     */
    data class DouyinGoodsX(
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
        val windowViewNumYesterday: String?,
    )

    /**
     * rankIndex is text, so sorting on it directly is lexicographic: "10" sorts before "9".
     */
    data class Category(
        val categoryId: String?,
        val categoryList: List<CategoryX>?,
        val categoryName: String?,
        val rankIndex: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
    )

    /**
     * As a plain class, CategoryX compares by identity, so two Category values with separately
     * built lists are never equal.
     */
    class CategoryX(
    )

}
