/*
 * Holds one ranked topic entry: its author, counts, ratios, trend points and hot videos, plus
 * nested types for per-video detail under HotVideo. Every field is nullable and most numbers are
 * kept as strings, so readers must handle null and convert values themselves.
 */
package com.talravel.aidata.mvp.tiktok.top.model

import com.talravel.aidata.mvp.aidata.monitor.model.DouyinGoods

/**
 * Being a data class, equality and copy cover all the constructor fields, including the nested
 * lists. liveHot and videoHot are typed as List<Any>, so their elements carry no checked shape.
 */
data class TiktokTopTopicBean (
    val authorAvatar: String?,
    val authorNickname: String?,
    val authorShortId: String?,
    val authorUid: String?,
    val authorUniqueId: String?,
    val deltaViewCount: String?,
    val desc: String?,
    val hotLiveList: List<HotLive>?,
    val hotProducts: String?,
    val hotVideoList: List<HotVideo>?,
    val lastLikeNum: String?,
    val lastVideoNum: String?,
    val likeNum: String?,
    val likeNumRatio: String?,
    val liveHot: List<Any>?,
    val liveNum: String?,
    val liveNumRatio: String?,
    val picUrl: String?,
    val rankIndex: String?,
    val streamerNum: String?,
    val topicId: String?,
    val topicName: String?,
    val totalViewCount: String?,
    val trendList: List<Trend>?,
    val updateTime: String?,
    val userCount: String?,
    val videoHot: List<Any>?,
    val videoNum: String?,
    val videoNumRatio: String?,
    val viewCount: String?,
    val viewCountRatio: String?
) {
    /**
     * One labelled region of a video, tying a box position and category to its label strings.
     */
    data class BoxLabelRet(
        val boxId: String?,
        val boxPosition: BoxPosition?,
        val category: String?,
        val labelArray: List<String>?
    )

    /**
     * One dated row of engagement counts, kept in HotVideo.videoDailyList.
     */
    data class VideoDaily(
        val commentNum: String?,
        val date: String?,
        val forwardNum: String?,
        val likeNum: String?,
        val playNum: String?,
        val shareNum: String?
    )

    /**
     * Has no fields, so a hotLiveList tells only how many entries there are, and two instances
     * compare equal only if they are the same object.
     */
    class HotLive

    /**
     * The four bounds of a box, stored as strings with no conversion done here.
     */
    data class BoxPosition(
        val xmax: String?,
        val xmin: String?,
        val ymax: String?,
        val ymin: String?
    )

    /**
     * A code and message pair, collected in DouYinDTO.dataExceptionList.
     */
    data class DataException(
        val code: String?,
        val msg: String?
    )

    /**
     * One dated point of topic, live, video and sales figures, kept in trendList.
     */
    data class Trend(
        val date: String?,
        val liveNum: String?,
        val newSaleItemNum: String?,
        val onSaleNum: String?,
        val salesAmount: String?,
        val salesVolume: String?,
        val streamerNum: String?,
        val topicUserNum: String?,
        val topicViewNum: String?,
        val videoNum: String?
    )

    /**
     * Reuses DouyinGoods from the monitor model for lastGoodsData, so changes to that type also
     * change this one.
     */
    data class HotVideo(
        val boxLabelRet: List<BoxLabelRet>?,
        val coverUrl: String?,
        val douYinDTO: DouYinDTO?,
        val duration: String?,
        val hasSaleGoods: String?,
        val isDeleted: String?,
        val isStreamerFollow: Boolean?,
        val lastGoodsData: DouyinGoods?,
        val livingLikeNum: String?,
        val location: String?,
        val originGoodsDataList: List<OriginGoodsData>?,
        val originGoodsSummary: OriginGoodsSummary?,
        val picUrlList: List<Any>?,
        val productType: String?,
        val publishTime: String?,
        val reviewTags: List<Any>?,
        val streamerAvatar: String?,
        val streamerFansNum: String?,
        val streamerId: String?,
        val streamerName: String?,
        val title: String?,
        val updateDate: String?,
        val videoDailyList: List<VideoDaily>?,
        val videoId: String?,
        val videoUrl: String?,
        val visualEffects: String?
    )

    /**
     * The new-prefixed counts sit beside the running totals as separate fields, and nothing here
     * links the two.
     */
    data class DouYinDTO(
        val commentNum: String?,
        val dataExceptionList: List<DataException>?,
        val forwardNum: String?,
        val hashtagName: List<Any>?,
        val likeNum: String?,
        val musicId: String?,
        val musicName: String?,
        val newCommentNum: String?,
        val newForwardNum: String?,
        val newLikeNum: String?,
        val playNum: String?,
        val shareNum: String?,
        val shortId: String?
    )

    /**
     * Like HotLive, has no fields and uses identity equality.
     */
    class OriginGoodsData

    /**
     * Totals for a video's original goods, kept beside the per-item originGoodsDataList.
     */
    data class OriginGoodsSummary(
        val originGoodsNum: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val watchNum: String?
    )
}
