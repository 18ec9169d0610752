/*
 * Holds one similar-goods record as a data class, with a nested DouyinGoods record carrying its
 * live, video and window sales statistics. Every constructor parameter has a default, so an
 * instance can be built with no arguments, and any field left out stays null. Prices, counts and
 * times are kept as nullable strings, so callers must null-check and parse them before doing
 * arithmetic. Only isSelected and mBean are var, so a holder can mark a record as chosen or attach
 * an ImgBoxBean after construction.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

/**
 * Because isSelected and mBean are primary-constructor properties of a data class, they take part
 * in equals, hashCode, toString and copy. Flipping isSelected makes two otherwise identical
 * records compare unequal and moves the record's hash, so a record kept in a hash set or used as a
 * map key should not be changed in place. relateTime is typed List<Any>?, so its elements must be
 * type-checked before use.
 */
data class TiktokSimilarGoodsBean(
    val articleNo: String? = null,
    val brand: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val douyinGoods: DouyinGoods? = null,
    val dyNewFlag: Int? = null,
    val firstSaleTime: String? = null,
    val goodsPrice: String? = null,
    val goodsTitle: String? = null,
    val goodsType: String? = null,
    val includedFlag: Boolean? = null,
    val isRecorded: Boolean? = null,
    val itemId: String? = null,
    val picUrl: String? = null,
    val picUrlList: List<String>? = null,
    val priceAfterCoupon: String? = null,
    val relateTime: List<Any>? = null,
    val rootCategoryId: String? = null,
    val saleAmount: String? = null,
    val saleVolume: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val sprice: String? = null,
    val totalSaleAmount: String? = null,
    val totalSaleVolume: String? = null,
    val updateTime: String? = null,
    var isSelected: Boolean = false,
    var mBean: ImgBoxBean? =null
) {
    /**
     * Every field is a nullable String that defaults to null, including dates, prices and counts
     * such as sale30day, so code that uses a value must handle both a missing value and one that
     * does not parse. It has no behavior beyond the generated data-class members.
     */
    data class DouyinGoods(
        val firstRecordTime: String? = null,
        val hasGoodsStreamerNum: String? = null,
        val isOfficialBrand: String? = null,
        val latestVideo: String? = null,
        val latestVideoId: String? = null,
        val liveMaxSaleVolume: String? = null,
        val liveMaxSaleVolumeDate: String? = null,
        val liveMaxSaleVolumeLiveId: String? = null,
        val liveMinPrice: String? = null,
        val liveMinPriceDate: String? = null,
        val liveMinPriceLiveId: String? = null,
        val liveSaleAmount: String? = null,
        val liveSaleTime: String? = null,
        val liveSaleVolume: String? = null,
        val relateLiveNum: String? = null,
        val relateLiveSaleVolume30day: String? = null,
        val relateLiveSaleVolume3day: String? = null,
        val relateLiveSaleVolume7day: String? = null,
        val relateLiveSaleVolumeYesterday: String? = null,
        val relateLiveStreamerNum: String? = null,
        val relateProductNum: String? = null,
        val relateProductStreamerNum: String? = null,
        val relateVideoCommentNum: String? = null,
        val relateVideoForwardNum: String? = null,
        val relateVideoLikeNum: String? = null,
        val relateVideoLikeNum30day: String? = null,
        val relateVideoLikeNum7day: String? = null,
        val relateVideoLikeNumYesterday: String? = null,
        val relateVideoNum30day: String? = null,
        val relateVideoNumYesterday: String? = null,
        val relateVideoStreamerNum30day: String? = null,
        val relateVideoStreamerNumYesterday: String? = null,
        val sale30day: String? = null,
        val videoMinPrice: String? = null,
        val videoMinPriceDate: String? = null,
        val videoSaleAmount: String? = null,
        val videoSaleTime: String? = null,
        val videoSaleVolume: String? = null,
        val windowMaxSaleAmount: String? = null,
        val windowMaxSaleAmountDate: String? = null,
        val windowMaxSaleVolume: String? = null,
        val windowMaxSaleVolumeDate: String? = null,
        val windowMaxViewNum: String? = null,
        val windowMaxViewNumDate: String? = null,
        val windowSaleTime: String? = null,
        val windowSaleVolume30day: String? = null,
        val windowSaleVolume7day: String? = null,
        val windowSaleVolumeYesterday: String? = null,
        val windowViewNum30day: String? = null,
        val windowViewNum7day: String? = null,
        val windowViewNumYesterday: String? = null
    )
}
