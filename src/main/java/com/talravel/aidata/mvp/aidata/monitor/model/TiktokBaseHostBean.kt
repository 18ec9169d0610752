/*
 * Holds one streamer's profile as nullable properties. It carries top-level identity and follow
 * state, a StreamerAggInfo of aggregate live and product figures, and a DouyinStreamerDO of
 * profile fields that holds its own MetricData. The types only nest and have no methods beyond
 * those Kotlin generates for data classes, so equals, hashCode, copy and toString cover every
 * constructor property, including the mutable ones. Most counts, amounts and times are typed
 * String, so readers must parse them and handle null or non-numeric text themselves.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean

/**
 * isFollowed, followTime, recentViewTime and watchMen are the only var properties of this class.
 * Assigning any of them changes equals and hashCode, so an instance used as a hash key, or
 * compared with an earlier copy, stops matching after the update. This watchMen list is separate
 * from DouyinStreamerDO.watchMen, and nothing here keeps the two in step.
 */
data class TiktokBaseHostBean(
    val age: String?,
    val avatar: String?,
    val briefStringroduction: String?,
    val douyinStreamerDO: DouyinStreamerDO?,
    val fansNum: String?,
    val followNum: String?,
    val gender: String?,
    val horoscope: String?,
    //标识是否已关注
    var isFollowed: Boolean?,
    //标识是否录入
    val isRecorded: Boolean?,//false:未录入；true：已录入
    val platformId: String?,
    val relateBrand: TiktokLiveGoodsBean.RelateBrand?,
    val relateDyShop: TiktokLiveGoodsBean.RelateDyShop?,
    val relateShopId: String?,
    val relateShopName: String?,
    val relateTbShop: TiktokLiveGoodsBean.RelateTbShop?,
    val reviewTags: List<String>?,
    val streamerAggInfo: StreamerAggInfo?,
    val streamerId: String?,
    val userName: String?,
    var followTime: String?,
    var recentViewTime: String?,
    val isActivated: Boolean?,
    val styleTag: String?,
    var watchMen: ArrayList<WatchMen>?,
) {
    /**
     * Every figure, including prices, sale amounts and times, is a nullable String that this class
     * never parses, so a null, empty or non-numeric value reaches the reader unchanged. As a
     * nested rather than inner class, it can be built without a TiktokBaseHostBean instance.
     */
    data class StreamerAggInfo(
        val deltaFansNum: String?,
        val hasGoodsLiveNum: String?,
        val latestLiveTime: String?,
        val latestProductTime: String?,
        val liveFansTicket: String?,
        val liveGoodsNum: String?,
        val liveLikeNum: String?,
        val liveMinPrice: String?,
        val liveNum: String?,
        val liveSaleAmount: String?,
        val liveSaleVolume: String?,
        val liveUserNum: String?,
        val productCommentNum: String?,
        val productForwardNum: String?,
        val productGoodsNum: String?,
        val productLikeNum: String?,
        val productNum: String?,
        val productSaleAmount: String?,
        val productSaleVolume: String?,
        val windowOnsaleItemCount30day: String?,
        val windowOnsaleItemCountYesterday: String?,
        val yesterdayDeltaFansNum: String?
    )

    /**
     * monthLiveSaleAmount is the only Long here, while the other month figures are Strings. Fields
     * typed Any? accept any value with no type check, so readers must test the type before using
     * them. watchMen is the only property with a default, so constructor calls may omit it and it
     * then starts as null.
     */
    data class DouyinStreamerDO(
        val allStyleTags: List<String>?,
        val anchorLevel: String?,
        val assistant: String?,
        val birthday: Any?,
        val city: Any?,
        val collectFlag: Boolean?,
        val constellation: Any?,
        val country: Any?,
        val crawledTime: String?,
        val customVerify: Any?,
        val district: Any?,
        val enterprise: String?,
        val enterpriseVerifyReason: Any?,
        val goodsNum: Any?,
        val hasGoodsLive: String?,
        val hasGoodsProduct: String?,
        val hasOfficialBrand: String?,
        val hasShop: String?,
        val industry: List<String>?,
        val isEffectArtist: String?,
        val isGovMediaVip: String?,
        val isProAccount: Any?,
        val isRecommend: Any?,
        val isStar: String?,
        val isVerified: String?,
        val likeNum: String?,
        val liveCommerce: String?,
        val markShops: Any?,
        val monthDeltaFansNum: String?,
        val monthHasGoodsLiveNum: String?,
        val monthHasGoodsProductNum: String?,
        val monthLiveGoodsNum: String?,
        val monthLiveSaleAmount: Long?,
        val monthLiveSaleVolume: String?,
        val monthProductCommentNum: String?,
        val monthProductGoodsNum: String?,
        val monthProductLikeNum: String?,
        val monthProductNum: String?,
        val productNum: String?,
        val province: Any?,
        val qrcode: String?,
        val receiveLikeNum: String?,
        val region: String?,
        val shopInfoList: Any?,
        val shortId: String?,
        val styleTags: Any?,
        val tag: Any?,
        val uniqueId: String?,
        val verificationType: String?,
        val withLubanEntry: String?,
        val pricePerCust: String?,
        val monthGoodsVideoCount: String?,
        var watchMen: ArrayList<WatchMen>? = null,
        val metricData: MetricData?,
    )

    /**
     * cateIds and rootCateIds are the only non-null properties in this file, so a MetricData
     * cannot be built without both lists, though either may be empty. Their elements are typed
     * Any, and metricDate is a plain String, so any date handling falls to the reader.
     */
    data class MetricData(
        val cateIds: List<Any>,
        val cateNum: String?,
        val fanNum: String?,
        val liveItemNum: String?,
        val liveNum: String?,
        val livePlayNum: String?,
        val livePricePerCust: String?,//场均客单价
        val liveSale: String?,
        val liveSaleAmount: String?,
        val liveSaleVolume: String?,
        val metricDate: String?,
        val rootCateIds: List<Any>,
        val shopNum: String?,
        val videoCommentNum: String?,
        val videoForwardNum: String?,
        val videoItemNum: String?,
        val videoLikeNum: String?,
        val videoNum: String?,
        val videoSale: String?,
        val videoSaleAmount: String?,
        val videoSaleVolume: String?
    )
}
