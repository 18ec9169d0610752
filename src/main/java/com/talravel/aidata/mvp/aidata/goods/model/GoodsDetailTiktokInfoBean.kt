/*
 * Carries TikTok sales, engagement and related-item figures for one goods item as an immutable
 * data class, reusing video and streamer types nested in TiktokGoodsLiveDetailBean.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsLiveDetailBean

/**
 * Every field defaults to null except viewNum, which is non-null with no default, so each
 * construction must supply it; counts and amounts are held as strings, and the three latestLive
 * fields are typed Any?, so their shape is not checked here.
 */
data class GoodsDetailTiktokInfoBean(
    val commentNum: String? = null,
    val forwardNum: String? = null,
    val hotLiveId: String? = null,
    val hotLiveSaleVolume: String? = null,
    val hotProductId: String? = null,
    val hotProductLikeNum: String? = null,
    val itemId: String?= null,
    val latestLiveInfo: Any? = null,
    val latestLiveInfoList: Any? = null,
    val latestLiveStreamerInfo: Any? = null,
    val latestVideoList: List<LatestVideo>? = null,
    val latestVideoStreamerInfo: TiktokGoodsLiveDetailBean.LatestVideoStreamerInfo? = null,
    val likeNum: String? = null,
    val liveSaleAmount: String? = null,
    val liveSaleVolume: String? = null,
    val relateLiveNum: String? = null,
    val relateLiveStreamerNum: String? = null,
    val relateProductItemNum: String? = null,
    val relateProductNum: String? = null,
    val relateProductStreamerNum: String? = null,
    val saleAmount: String? = null,
    val saleVolume: String? = null,
    val topCommentVideo: TiktokGoodsLiveDetailBean.TopCommentVideo? = null,
    val topForwardVideo: TiktokGoodsLiveDetailBean.TopForwardVideo? = null,
    val topLikeVideo: TiktokGoodsLiveDetailBean.TopLikeVideo? = null,
    val viewNum: String
)
