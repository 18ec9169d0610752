/*
 * Models a read-only, nested snapshot of sales, engagement and related-streamer metrics for one
 * goods item, reusing TiktokBaseLiveBean and HostInfoBean.LatestVideoInfoBean for its live and
 * video lists. Every property is a nullable val defaulting to null, so the bean can be built with
 * no arguments and absent data reads as null. Nested types group the latest-live streamer profile,
 * its aggregate stats and the top-video snapshots, and carry no behaviour.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean

/**
 * Counts, amounts and ratios are all nullable Strings, so callers must null-check and parse them.
 * The generated equals and copy also compare and carry the nested beans.
 */
data class TiktokGoodsLiveDetailBean(
    val commentNum: String? = null,//评论量
    val buyerCommentNum: String? = null,//买家评论量
    val buyerCommentNumRatio: String? = null,//买家评论量环比
    val relateStreamerNum: String? = null,//	关联达人数
    val relateStreamerNumRatio: String? = null,//	关联达人数环比
    val relateProductNumRatio: String? = null,//	关联商品数环比
    val relateLiveNumRatio: String? = null,//	关联直播环比
    val forwardNum: String? = null,//	转发量
    val hotLiveId: String? = null,//最热带货重播ID
    val hotLiveSaleVolume: String? = null,//最热带货重播销量件
    val hotProductId: String? = null,//最热商品视频
    val hotProductLikeNum: String? = null,//最热带货视频点赞量
    val itemId: String? = null,
    val latestLiveInfo: TiktokBaseLiveBean? = null,
    val latestLiveInfoList: List<TiktokBaseLiveBean>? = null,
    val latestLiveStreamerInfo: LatestLiveStreamerInfo? = null,
    val latestVideoList: List<HostInfoBean.LatestVideoInfoBean>? = null,//最近带货视频信息列表
    val latestVideoStreamerInfo: LatestVideoStreamerInfo? = null,
    val historyTopLikeVideoList: List<HostInfoBean.LatestVideoInfoBean>? = null,
    val likeNum: String? = null,//	点赞量
    val liveSaleAmount: String? = null,//	直播销售额
    val liveSaleVolume: String? = null,//	直播销量
    val relateLiveNum: String? = null,//	关联直播数
    val relateLiveStreamerNum: String? = null,//	关联直播达人数
    val relateProductItemNum: String? = null,//	关联商品
    val relateProductNum: String? = null,//	关联商品数
    val relateProductStreamerNum: String? = null,//	关联商品达人数
    val saleAmount: String? = null,//	销售额
    val saleVolume: String? = null,//	销量（件）
    val saleVolumeRatio: String? = null,//	销量环比（件）
    val saleAmountRatio: String? = null,//	销售额环比
    val topCommentVideo: TopCommentVideo? = null,
    val topForwardVideo: TopForwardVideo? = null,
    val topLikeVideo: TopLikeVideo? = null,
    val viewNum: String? = null // 	浏览量
) {
    // isFollowed and isRecorded are nullable Booleans, so null must be handled apart from false.
    // reviewTags is a List<Any?>, so each element needs a runtime type check before use.
    data class LatestLiveStreamerInfo(
        val age: String? = null,//	年龄
        val avatar: String? = null,//	直播头像
        val briefIntroduction: String? = null,//	简介
        val douyinStreamerDO: DouyinStreamerDO? = null,//	抖音达人
        val fansNum: String? = null,//	基础粉丝量
        val followNum: String? = null,//	关注数
        val gender: String? = null,//	性别
        val horoscope: String? = null,//	星座
        val isFollowed: Boolean? = null,//	是否已关注
        val isRecorded: Boolean? = null,//	是否录入
        val platformId: String? = null,//	平台达人id
        val relateBrand: RelateBrand? = null,//	关联品牌
        val relateDyShop: RelateDyShop? = null,//	关联抖音店铺
        val relateShopId: String? = null,//	关联店铺Id
        val relateShopName: String? = null,//	关联店铺名称
        val relateTbShop: RelateTbShop? = null,//	关联淘宝店铺
        val reviewTags: List<Any?>? = null,//	达人自然标签
        val streamerAggInfo: StreamerAggInfo? = null,
        val streamerId: String? = null,//	达人id
        val userName: String? = null //	主播昵称
    ) {
        /**
         * With no properties this is a plain class, so two instances are equal only when they are
         * the same object. Two LatestLiveStreamerInfo values holding separately built
         * DouyinStreamerDO objects therefore compare unequal even if every other field matches.
         */
        class DouyinStreamerDO//	抖音达人

        /**
         * Every counter is a String with a null default, so totalling any of them needs parsing
         * and null handling first.
         */
        data class StreamerAggInfo(
            val deltaFansNum: String? = null,
            val hasGoodsLiveNum: String? = null,//	有带货直播天数
            val latestLiveTime: String? = null,//	最后直播带货时间
            val latestProductTime: String? = null,//	最后视频带货时间
            val liveFansTicket: String? = null,//	直播音浪收入
            val liveGoodsNum: String? = null,//	直播商品数
            val liveLikeNum: String? = null,//	直播点赞量
            val liveMinPrice: String? = null,//	直播商品最低价
            val liveNum: String? = null,//	直播天数
            val liveSaleAmount: String? = null,//	直播销售额
            val liveSaleVolume: String? = null,//	直播销量
            val liveUserNum: String? = null,//	直播观众数
            val productCommentNum: String? = null,//	短视频评论量
            val productForwardNum: String? = null,//	短视频转发量
            val productGoodsNum: String? = null,//	短视频带货商品数
            val productLikeNum: String? = null,//	短视频点赞量
            val productNum: String? = null,//	短视频数
            val windowOnsaleItemCount30day: String? = null,//	近30天新上链接
            val windowOnsaleItemCountYesterday: String? = null,//	最新日上链接数
            val yesterdayDeltaFansNum: String? = null
        )

        /**
         * Has no properties, so it uses identity equality like DouyinStreamerDO.
         */
        class RelateBrand//	关联品牌

        /**
         * Same identity-equality rule as RelateBrand.
         */
        class RelateDyShop//	关联抖音店铺

        /**
         * Same identity-equality rule as RelateBrand.
         */
        class RelateTbShop//	关联淘宝店铺
    }

    // TopCommentVideo, TopForwardVideo and TopLikeVideo share the same four fields but are
    // separate types. One cannot be assigned where another is expected, and they never compare
    // equal to each other.
    data class TopCommentVideo(
        val hotVideoId: String? = null,//	热门视频id
        val newCommentNum: String? = null,//	评论量
        val newForwardNum: String? = null,//	转发量
        val newLikeNum: String? = null //	点赞量
    )

    // Being empty, it lets latestVideoStreamerInfo only tell present from null.
    class LatestVideoStreamerInfo

    // Which ranking this snapshot stands for is set by the topForwardVideo property holding it,
    // not by its fields.
    data class TopForwardVideo(
        val hotVideoId: String? = null,//	热门视频id
        val newCommentNum: String? = null,//	评论量
        val newForwardNum: String? = null,//	转发量
        val newLikeNum: String? = null //	点赞量
    )

    // Compare the new* counts only after parsing, since as strings "9" sorts after "10".
    data class TopLikeVideo(
        val hotVideoId: String? = null,//	热门视频id
        val newCommentNum: String? = null,//	评论量
        val newForwardNum: String? = null,//	转发量
        val newLikeNum: String? = null //	点赞量
    )
}
