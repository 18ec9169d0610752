/*
 * Holds one live session's figures as a mutable record: every property has a default, so an
 * instance can be created empty and filled in later. Most fields are nullable strings that default
 * to null, while livePvNumRatio is a Double that defaults to 0.0. Streamer, live and
 * data-exception details reuse types nested in TiktokLiveGoodsBean.
 */
package com.talravel.aidata.mvp.tiktok.live.model

/**
 * As a data class, equals, hashCode and copy use every constructor property, so changing any var
 * field changes the hash of an instance already stored in a hash-based set or map.
 */
data class TiktokLiveBean(
    //粉丝量
    var afterFansNum: String? = null,
    //封面
    var coverUrl: String? = null,
    var dataExceptionList: MutableList<TiktokLiveGoodsBean.DataException>? = null,
    var douyinLive: TiktokLiveGoodsBean.DouyinLive? = null,
    //结束时间
    var endTime: String? = null,
    var endTimeTs: String? = null,
    //是否带货
    var hasSaleGoods: String? = null,
    var liveId: String? = null,
    //主题
    var liveTitle: String? = null,
    //上架商品数
    var onShelfGoodsNum: String? = null,
    var preFansNum: String? = null,
    //销售额
    var saleAmount: String? = null,
    //是否播出
    var isOnLive: Boolean? = null,
    var serverTimeTs: String? = null,
    //销量
    var saleVolume: String? = null,
    //开始时间
    var startTime: String? = null,
    var startTimeTs: String? = null,
    //主播
    var streamerBus: TiktokLiveGoodsBean.StreamerBus? = null,
    var streamerId: String? = null,
    var livePvNumRatio:Double = 0.0,
    //gpm
    var gpm:String? = null,
    var onShelfGoodsTypes: String? = null, // 商品分类
    var onShelfNewGoods:String? = null, //新品
    var coopBrands:String? = null, //品牌
    var coopShops:String? = null, //小店
){
}
