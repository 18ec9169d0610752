/*
 * Holds a product's summary live-room figures together with an optional list of Trend rows. Every
 * field is a nullable String that defaults to null, so an instance can be built from any subset of
 * values. Readers must handle null and do their own numeric conversion.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

/**
 * As a data class, equals, hashCode and copy() cover all fifteen constructor fields. copy() is
 * shallow, so a copy shares the same mutable trendList instance as the original.
 */
data class TiktokLiveFeedsTrendBean(
    // 评论总量
    val commentNum: String? = null,
    // 点赞总量
    val likeNum: String? = null,
    // 直播间销售额
    val liveSaleAmount: String? = null,
    // 直播间销量
    val liveSaleVolume: String? = null,
    // 最低价
    val minPrice: String? = null,
    // 关联直播间数
    val relateLiveNum: String? = null,
    // 关联主播数
    val relateLiveStreamerNum: String? = null,
    // 关联主播占关联博主比
    val relateLiveStreamerNumRatio: String? = null,
    // 关联产品款式数
    val relateProductItemNum: String? = null,
    // 关联产品数
    val relateProductNum: String? = null,
    //关联视频Pk主播数
    val relateProductStreamerNum: String? = null,
    //关联视频Pk主播占关联Pk主播比
    val relateProductStreamerNumRatio: String? = null,
    // 趋势
    val trendList: ArrayList<Trend>? = null,
    // 关联博主数
    val relateStreamerNum: String? = null,
    val relateStreamerNumRatio: String? = null
) {
    /**
     * One entry of trendList. It repeats most of the summary counts and adds per-row fields such
     * as saleDate, liveId and videoId, again only as nullable strings.
     */
    data class Trend(
        // 评论总量
        val commentNum: String? = null,
        val fansNum: String? = null,
        // 点赞总量
        val likeNum: String? = null,
        val liveId: String? = null,
        // 直播间销售额
        val liveSaleAmount: String? = null,
        // 直播间销量
        val liveSaleVolume: String? = null,
        val liveTitle: String? = null,
        val liveUserNum: String? = null,
        // 最低价
        val minPrice: String? = null,
        // 关联直播间数
        val relateLiveNum: String? = null,
        // 关联主播数
        val relateLiveStreamerNum: String? = null,
        // 关联产品款式数
        val relateProductItemNum: String? = null,
        // 关联产品数
        val relateProductNum: String? = null,
        //关联视频Pk主播数
        val relateProductStreamerNum: String? = null,
        val saleDate: String? = null,
        // 关联博主数
        val relateStreamerNum: String? = null,
        val totalLikeNum: String? = null,
        val videoId: String? = null,
        val videoStreamerId: String? = null,
        val videoTitle: String? = null
    )
}
