package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every property is nullable, so readers must handle null for each. goodsList elements and
 * liveReview are typed Any?, so they must be cast before use. streamerId also appears inside
 * StreamerBus, and nothing here keeps the two values equal.
 */
data class TiktokLiveGoodsBean(

        val brand: String?,
        val liveId: String?,
        val liveTitle: String?,
        val douyinLive: DouyinLive?,
        val streamerBus: StreamerBus?,
        val streamerId: String?,

        val goodsList: List<Any?>?,

        val liveReview: Any?,
        val streamerReview: String?,

) {

    /**
     * shelfSalesRate is the only non-nullable field. A caller that omits it gets 0.0, so it cannot
     * show absence the way the other fields can.
     */
    data class DouyinLive(
            val businessLive: String?,
            val currentUserNum: String?,
            val fanTicket: String?,
            val giftUvNum: String?,
            val likeNum: String?,
            val maxGoodsRank: Long?,
            val maxHourRank: Long?,
            val newFollowNum: String?,
            val shareUrl: String?,
            val shelfSalesRate: Double = 0.0,
            val totalUser: String?,
            val bulletScreenNum: String?,
    )

    data class StreamerBus(
        val age: String?,
        val avatar: String?,
        val briefStringroduction: String?,
        val douyinStreamerDO: DouyinStreamerDO?,
        val fansNum: String?,
        val followNum: String?,
        val gender: String?,
        val horoscope: String?,
        val platformId: String?,
        val relateBrand: RelateBrand?,
        val relateDyShop: RelateDyShop?,
        val relateShopId: String?,
        val relateShopName: String?,
        val relateTbShop: RelateTbShop?,
        val reviewTags: List<Any?>?,
        val streamerId: String?,
        val userName: String?,
    )

    /**
     * Counts and yes/no flags are held as String?, so numeric use needs parsing. collectFlag alone
     * is Boolean?.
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
            val monthDeltaFansNum: String?,
            val monthHasGoodsLiveNum: String?,
            val monthHasGoodsProductNum: String?,
            val monthLiveGoodsNum: String?,
            val monthLiveSaleAmount: String?,
            val monthLiveSaleVolume: String?,
            val monthProductCommentNum: String?,
            val monthProductGoodsNum: String?,
            val monthProductLikeNum: String?,
            val monthProductNum: String?,
            val productNum: String?,
            val province: String?,
            val qrcode: String?,
    )

    /**
     * This is a plain class because a data class needs at least one constructor parameter.
     */
    class RelateTbShop
}
