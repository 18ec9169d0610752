/*
 * Holds one video record: cover and play links, publish details, streamer identity, linked goods
 * data and per-day statistics, reusing nested types from HostInfoBean and DouYinDTO.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

import com.talravel.aidata.mvp.tiktok.gallery.model.DouYinDTO
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean

/**
 * Every property is nullable, so readers must handle null. Since fansNum, streamerAvatar and
 * streamerName are var, and a data class's equals and hashCode use all its constructor properties,
 * reassigning them changes equality and hash. Counts such as fansNum and videoSaleVolume are held
 * as String, and several fields are typed Any?.
 */
data class TiktokBaseVideoBean(
    val allStyleTags: Any?,
    val coverUrl: String?,
    val douYinDTO: DouYinDTO?,
    val duration: Int?,
    val hasSaleGoods: String?,
    val industry: Any?,
    val isDeleted: String?,
    var fansNum: String?,
    val isStreamerFollow: Boolean?,
    val lastGoodsData: HostInfoBean.LastGoodsData?,
    val location: Any?,
    val originGoodsDataList: List<OriginGoodsDataBean>?,
    val originGoodsSummary: HostInfoBean.OriginGoodsSummary?,
    val productType: String?,
    val publishTime: String?,
    val reviewTags: List<String>?,
    var streamerAvatar: String?,
    val streamerId: String?,
    var streamerName: String?,
    val title: String?,
    val updateDate: Any?,
    val videoDailyList: List<HostInfoBean.VideoDaily>?,
    val videoId: String?,
    val videoUrl: String?,
    val livingLikeNum: String?,
    val visualEffects: Any?,
    val videoSaleVolume: String?
)
