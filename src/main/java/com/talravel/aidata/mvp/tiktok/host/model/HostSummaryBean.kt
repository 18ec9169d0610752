package com.talravel.aidata.mvp.tiktok.host.model

/**
 * Weekly host summary. Every figure is a nullable String, so any count, amount or time may be
 * absent and must be parsed before doing arithmetic or comparisons.
 */
data class HostSummaryBean(
    val deltaFansNum: String?,//最近一周粉丝总量预测
    val hasGoodsLiveNum: String?,//周交易直播场次
    val latestLiveTime: String?,//最近直播时间
    val latestProductTime: String?,//最近视频时间
    val liveFansTicket: String?,//周交易吸粉量
    val liveGoodsNum: String?,//周销售商品个数
    val liveLikeNum: String?,//周点赞数
    val liveMinPrice: String?,//周交易最低客单价
    val liveNum: String?,//周直播场次
    val liveSaleAmount: String?,//周交易销售额
    val liveSaleVolume: String?,//周交易销量
    val liveUserNum: String?,//周直播人数
    val productCommentNum: String?,//周视频评论总量
    val productForwardNum: String?,//周视频转发总量
    val productGoodsNum: String?,//周视频带货商品总量
    val productLikeNum: String?,//周视频赞总量
    val productNum: String?,//周视频总量
    val windowOnsaleItemCount30day: String?,//当月上新商品数
    val windowOnsaleItemCountYesterday: String?,//昨日上新商品数
    val yesterdayDeltaFansNum: String?,//昨日粉丝变化
)
