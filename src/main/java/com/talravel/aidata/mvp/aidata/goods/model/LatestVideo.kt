/*
 * Holds one video record: its streamer, publish details, a goods-sale summary and nested DouYinDTO
 * data. Number-like values such as duration and publishTime are kept as strings.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import com.talravel.aidata.mvp.tiktok.gallery.model.DouYinDTO
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean

/**
 * Every property except visualEffects is nullable and defaults to null, so visualEffects is the
 * only argument a caller must supply. Fields typed Any? carry values whose shape is left
 * unchecked.
 */
data class LatestVideo(
    val coverUrl: String? = null,
    val douYinDTO: DouYinDTO? = null,
    val duration: String? = null,
    val hasSaleGoods: String? = null,
    val isDeleted: String? = null,
    val isStreamerFollow: Boolean? = null,
    val lastGoodsData: Any? = null,
    val location: Any? = null,
    val originGoodsDataList: Any? = null,
    val originGoodsSummary: HostInfoBean.OriginGoodsSummary? = null,
    val productType: String? = null,
    val publishTime: String? = null,
    val reviewTags: Any? = null,
    val streamerAvatar: String? = null,
    val streamerId: String? = null,
    val streamerName: String? = null,
    val title: String? = null,
    val updateDate: Any? = null,
    val videoDailyList: Any? = null,
    val videoId: String? = null,
    val videoUrl: String? = null,
    val visualEffects: Any
)
