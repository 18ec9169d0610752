/*
 * Holds one similar-host record as immutable data with no behaviour of its own: the top-level
 * class carries summary figures and may nest a DouyinStreamerDO profile, which may nest one
 * MetricData and a list of ShopInfo. Every property in these four classes is nullable, so readers
 * must null-check each level before going deeper. Counts and amounts are typed as String, so
 * arithmetic or sorting needs an explicit conversion that also copes with non-numeric text.
 * Equality, hashCode, toString and copy come from the constructor properties.
 */
package com.talravel.aidata.mvp.tiktok.host.model

/**
 * 相似达人模型
 */
data class TikTokHostSimilarBean(
    val avatar: String?,
    val douyinStreamerDO: DouyinStreamerDO?,
    val fansNum: String?,
    val hotSaleCategory: String?,
    val hotSalePriceTrend: String?,
    val isOnLive: Boolean?,
    val monitorFlag: Boolean?,
    val monthItemNum: String?,
    val monthLiveSaleAmount: String?,
    val monthLiveSaleVolume: String?,
    val monthSaleVolume: String?,
    val onLiveId: String?,
    val streamerId: String?,
    val streamerName: String?,
    val styleList: List<Any?>?
) {
    /**
     * Nested profile reached through douyinStreamerDO. Unlike isOnLive and monitorFlag above, only
     * collectFlag here is a Boolean; the is- and has- properties are Strings, so testing them
     * means comparing text. List properties such as industry or styleTags have element type Any?,
     * so each element needs a type check or cast before use.
     */
    data class DouyinStreamerDO(
        val allStyleTags: List<Any?>?,
        val anchorLevel: String?,
        val assistant: String?,
        val birthday: String?,
        val city: String?,
        val collectFlag: Boolean?,
        val constellation: String?,
        val country: String?,
        val crawledTime: String?,
        val customVerify: String?,
        val district: String?,
        val enterprise: String?,
        val enterpriseVerifyReason: String?,
        val goodsNum: String?,
        val hasGoodsLive: String?,
        val hasGoodsProduct: String?,
        val hasOfficialBrand: String?,
        val hasShop: String?,
        val industry: List<Any?>?,
        val isEffectArtist: String?,
        val isGovMediaVip: String?,
        val isProAccount: String?,
        val isRecommend: String?,
        val isStar: String?,
        val isVerified: String?,
        val likeNum: String?,
        val liveCommerce: String?,
        val markShops: List<Any?>?,
        val metricData: MetricData?,
        val monthDeltaFansNum: String?,
        val monthHasGoodsLiveNum: String?,
        val monthHasGoodsProductNum: String?,
        val monthLiveGoodsNum: String?,
        val monthLiveNum: String?,
        val monthLiveSaleAmount: String?,
        val monthLiveSaleVolume: String?,
        val monthProductCommentNum: String?,
        val monthProductForwardNum: String?,
        val monthProductGoodsNum: String?,
        val monthProductLikeNum: String?,
        val monthProductNum: String?,
        val noCrawledTime: String?,
        val pricePerCust: String?,
        val productNum: String?,
        val province: String?,
        val qrcode: String?,
        val receiveLikeNum: String?,
        val region: String?,
        val scoreWithGoods: String?,
        val secUid: String?,
        val shopInfoList: List<ShopInfo>?,
        val shortId: String?,
        val styleTags: List<Any?>?,
        val tag: String?,
        val uniqueId: String?,
        val verificationType: String?,
        val withLubanEntry: String?
    ) {
        // Single metric snapshot for the profile, tagged by metricDate. Live and video figures sit
        // in separate String fields, so a combined total, such as liveSaleAmount plus
        // videoSaleAmount, needs both parsed first.
        data class MetricData(
            val cateIds: List<Any?>?,
            val cateNum: String?,
            val fanNum: String?,
            val liveItemNum: String?,
            val liveNum: String?,
            val livePlayNum: String?,
            val livePricePerCust: String?,
            val liveSale: String?,
            val liveSaleAmount: String?,
            val liveSaleVolume: String?,
            val metricDate: String?,
            val rootCateIds: List<Any?>?,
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

        // One entry of shopInfoList; that list may be null but its elements are typed non-null,
        // while each of the six fields inside may still be null.
        data class ShopInfo(
            val logoUrl: String?,
            val sellerName: String?,
            val shopId: String?,
            val shopName: String?,
            val shopUrl: String?,
            val wangwangId: String?
        )
    }
}
