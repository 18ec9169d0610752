package com.talravel.aidata.mvp.tiktok.live.model

/**
 * One account's live-commerce record with its streamer profile nested inside. Every flag, count
 * and time here is typed as String, so numeric or yes/no checks must parse the text first. The
 * outer fields are declared non-null, but every field of the nested streamer object is nullable
 * and needs a null check. As a data class, two beans with equal fields compare equal and hash
 * alike.
 */
data class TiktokLiveGoodsBean(
    val accountId: String,
    val approveFilter: String,
    val douyinStreamerDO: DouyinStreamerDO,
    val enterprise: String,
    val enterPriseVerifyReason: String,
    val id: String,
    val isProAccount: String,
    val isSubAccount: String,
    val isVerified: String,
    val joinTime: String,
    val liveCommerce: String,
    val shopId: String,
    val shopName: String,
    val status: String,
    val verificationType: String,
    val waitReview: String
) {
    // A streamer's profile, sales and fan figures, and the shop list.
    data class DouyinStreamerDO(
        val allStyleTags: List<Any>?,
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
        val industry: List<Any>?,
        val isEffectArtist: String?,
        val isGovMediaVip: String?,
        val isProAccount: String?,
        val isRecommend: String?,
        val isStar: String?,
        val isVerified: String?,
        val likeNum: String?,
        val liveCommerce: String?,
        val markShops: List<Any>?,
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
        val receiveLikeNum: String?,
        val region: String?,
        val shopInfoList: List<ShopInfo>?,
        val shortId: String?,
        val styleTags: List<Any>?,
        val tag: String?,
        val uniqueId: String?,
        val verificationType: String?,
        val withLubanEntry: String?
    )

}
