/*
 * Holds one shop's figures as a single value: sales and conversion numbers, thirty-day and history
 * counts with their percentage fields, the related streamer, hot-sale item lists and categories,
 * and follow state.
 */
package com.talravel.aidata.mvp.tiktok.search.model

import com.talravel.aidata.mvp.aidata.mine.model.WatchMen
import com.talravel.aidata.mvp.tiktok.host.model.HotsaleCategory
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean

/**
 * Every property is nullable. Counts and amounts are String?, while the Pct fields, mainIndustry
 * and trendList are Any?, so callers must check and cast before use. Only isFollowed, followTime
 * and watchMen are var. Only watchMen has a default (null), so it may be left out when
 * constructing. Because this is a data class, equals, hashCode and copy include the var fields, so
 * changing isFollowed after storing an instance in a hash set or map key changes its hash.
 */
data class TiktokBaseShopBean(
    val aggSaleAmount: String?,
    val aggSaleVolume: String?,
    val brand: String?,
    val conversaionRate: Double?,
    val conversaionRatePct: Any?,
    val day30LiveNum: String?,
    val day30LiveNumPct: Any?,
    val day30OnSaleNum: String?,
    val day30OnSaleNumPct: Any?,
    val day30SalesAmount: String?,
    val day30SalesAmountPct: Any?,
    val day30SalesVolume: String?,
    val day30SalesVolumePct: Any?,
    val day30StreamerNum: String?,
    val day30StreamerNumPct: Any?,
    val day30VideoNum: String?,
    val day30VideoNumPct: Any?,
    val historyLiveNum: String?,
    val historyStreamerNum: String?,
    val historyVideoNum: String?,
    val hotSaleItem30DayList: List<TiktokLiveGoodsBean.HotSaleItem30Day>?,
    val hotSaleItemList: List<TiktokLiveGoodsBean.HotSaleItem>?,
    val hotsaleCategory: List<HotsaleCategory>?,
    var isFollowed: Boolean?,
    val isLiveShop: String?,
    val isRecorded: Boolean?,
    val isVideoShop: String?,
    val mainIndustry: Any?,
    val newItemCount: String?,
    val onSaleItemCount: String?,
    val onSaleNum: String?,
    val onSaleNumPct: Any?,
    val perSalePrice: String?,
    val recordTime: String?,
    val relateStreamerId: String?,
    val relateStreamerName: String?,
    val relateStreamerPic: String?,
    val saleVolume30Day: String?,
    val salesAmount: String?,
    val salesAmountPct: Any?,
    val salesVolume: String?,
    val salesVolumePct: Any?,
    val shopId: String?,
    val shopLink: String?,
    val shopLogo: String?,
    val shopName: String?,
    var followTime: String?,
    val streamerNumRecent30: String?,
    val streamerNumRecent30Pct: Any?,
    val totalItemCount: String?,
    val trendList: Any?,
    val yesterdayConversaionRate: Double?,
    var watchMen:ArrayList<WatchMen>? = null
)
