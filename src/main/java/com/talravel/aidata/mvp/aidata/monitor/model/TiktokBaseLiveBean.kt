/*
 * Holds figures for one live session as an immutable value, mostly nullable strings, reusing
 * nested types from the tiktok host and live models; it has no logic, so any parsing happens where
 * the values are read.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean

/**
 * Every field except isOnLive is nullable with no default, so callers must pass each one
 * explicitly; isOnLive alone falls back to false when omitted.
 */
data class TiktokBaseLiveBean(
    val afterFansNum: String?,
    val coverUrl: String?,
    val dataExceptionList: List<TiktokLiveGoodsBean.DataException>?,
    val douyinLive: TiktokLiveGoodsBean.DouyinLive?,
    val endTime: String?,
    val endTimeTs: String?,
    val hasSaleGoods: String?,
    val liveId: String?,
    val liveTitle: String?,
    val gpm: String?,
    val liveGoodsList: List<HostCoopShopBean.LatestLive.LiveGoods>?,
    val onShelfGoodsNum: String?,
    val onShelfNewGoods: String?,
    val coopNewGoodsNum: String?,
    val onShelfGoodsTypes: String?,
    val coopCategoryNum: String?,
    val coopGoodsNum: String?,
    val coopShops: String?,
    val preFansNum: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val coopSaleAmount: String?,
    val coopSaleVolume: String?,
    val startTime: String?,
    val startTimeTs: String?,
    val totalUser: String?,
    val totalLiveItemNum: String?,
    val streamerBus: TiktokLiveGoodsBean.StreamerBus?,
    val streamerId: String?,
    val isOnLive: Boolean = false,
    val goodsPriceInfo: List<GoodsPriceInfoBean>?
) {
    /**
     * Pairs a price with its insertTime, both kept as nullable strings.
     */
    data class GoodsPriceInfoBean(
        val insertTime: String?,
        val price: String?
    )
}
