package com.talravel.aidata.mvp.tiktok.host.model

/**
 * The figures for one recordDate. Each metric is nullable text, so it may be null rather than
 * zero.
 */
data class HostVideoTrendBean(
    val deltaFansNum: String?,//粉丝变化量
    val liveFanTicket: String?,//吸粉量
    val liveGoodsNum: String?,//销量多的商品数量
    val liveSaleAmount: String?,//累计销售额
    val liveSaleVolume: String?,//累计销售量
    val liveSeconds: String?,//累计直播时长
    val liveUserNum: String?,//累计直播人数
    val productCommentNum: String?,//评论总量
    val productForwardNum: String?,//转发总量
    val productLikeNum: String?,//喜欢总量
    val productNum: String?,//新增视频总量
    val recordDate: String?//日期
)
