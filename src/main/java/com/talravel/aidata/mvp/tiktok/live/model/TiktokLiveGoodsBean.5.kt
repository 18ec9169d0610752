package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Holds the nested DouyinStreamerDO model. Every streamer field is nullable and private, and none
 * has a default, so a direct constructor call must pass every value, nulls included. Counts,
 * amounts and yes/no markers are kept as String, so a caller must convert them to numbers or
 * booleans itself. As a data class, its equality, hash code and toString cover every field.
 */
class TiktokLiveGoodsBean {
    // Carries the streamer's profile fields.
    data class DouyinStreamerDO(
        private val allStyleTags: List<Any?>?,
        private val anchorLevel: String?,
        private val assistant: String?,
        private val birthday: String?,
        private val city: String?,
        private val collectFlag: Boolean?,
        private val constellation: String?,
        private val country: String?,
        private val crawledTime: String?,
        private val customVerify: String?,
        private val district: String?,
        private val enterprise: String?,
        private val enterpriseVerifyReason: String?,
        private val goodsNum: String?,
        private val hasGoodsLive: String?,
        private val hasGoodsProduct: String?,
        private val hasOfficialBrand: String?,
        private val hasShop: String?,
        private val industry: List<Any?>?,
        private val isEffectArtist: String?,
        private val isGovMediaVip: String?,
        private val isProAccount: String?,
        private val isRecommend: String?,
        private val isStar: String?,
        private val isVerified: String?,
        private val likeNum: String?,
        private val liveCommerce: String?,
        private val markShops: List<Any?>?,
        private val monthDeltaFansNum: String?,
        private val monthHasGoodsLiveNum: String?,
        private val monthHasGoodsProductNum: String?,
        private val monthLiveGoodsNum: String?,
        private val monthLiveSaleAmount: String?,
        private val monthLiveSaleVolume: String?,
        private val monthProductCommentNum: String?,
        private val monthProductGoodsNum: String?,
        private val monthProductLikeNum: String?,
        private val monthProductNum: String?,
        private val productNum: String?,
        private val province: String?,
        private val qrcode: String?,
        private val receiveLikeNum: String?,
        private val region: String?,
        private val shopInfoList: List<TiktokLiveGoodsBean.ShopInfo>?,
        private val shortId: String?,
        private val styleTags: List<Any?>?,
        private val tag: String?,
        private val uniqueId: String?,
        private val verificationType: String?,
        private val withLubanEntry: String?
    )
}
