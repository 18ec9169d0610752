package com.talravel.aidata.mvp.tiktok.live.model

// Holds the nested DouyinGoods data holder, which carries the goods sales and relation fields.
class TiktokLiveGoodsBean(
    val firstRecordTime: String?
) {

    /**
     * Every field is a nullable String, even counts, prices, dates, ids and the isOfficialBrand
     * flag, so callers must parse and null-check before doing arithmetic, sorting or comparing.
     * Being a data class, equals and hashCode compare all fields as text, so "1" and "1.0" differ.
     * It is nested, not inner, so it keeps no link to the outer bean, and its firstRecordTime is
     * separate from the outer one.
     */
    data class DouyinGoods(
        val firstRecordTime: String?,
        val hasGoodsStreamerNum: String?,
        val isOfficialBrand: String?, //是否是官方品牌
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
        val relateProductNum: String?, //关联品牌商品数
        val relateProductStreamerNum: String?, //关联品牌商品达人数
        val relateVideoCommentNum: String?, //关联视频评论量
        val relateVideoForwardNum: String?, //关联视频转发量
        val relateVideoLikeNum: String?, //视频点赞量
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
        val videoSaleVolume: String?, // 关联达人视频销量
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
