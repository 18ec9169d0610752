/*
 * Holds a shop's figures as immutable, all-nullable values: one outer record of totals, 30-day and
 * historical counts, plus nested records for hot-selling items, ranked categories and dated trend
 * points, each reached through one of the outer list properties. None has behavior beyond
 * generated data-class members (equals, hashCode, toString, copy, componentN), and no parameter
 * has a default, so builders pass null for anything absent.
 */
package com.talravel.aidata.mvp.tiktok.shop.model

/**
 * Most figures are Strings that callers parse themselves; only conversaionRate, onSaleNumPct,
 * salesAmountPct and salesVolumePct are Double, while the other Pct fields are String.
 * hotSaleItem30DayList is a single String, unlike hotSaleItemList.
 */
data class TiktokShopInfoBean(
    val aggSaleAmount: String?,
    val aggSaleVolume: String?,
    val brand: String?,
    val conversaionRate: Double?,
    val conversaionRatePct: String?,
    val day30LiveNum: String?,
    val day30LiveNumPct: String?,
    val day30OnSaleNum: String?,
    val day30OnSaleNumPct: String?,
    val day30SalesAmount: String?,
    val day30SalesAmountPct: String?,
    val day30HotSaleItemNum: String?,
    val day30SalesVolume: String?,
    val day30SalesVolumePct: String?,
    val day30StreamerNum: String?,
    val day30StreamerNumPct: String?,
    val day30VideoNum: String?,
    val day30VideoNumPct: String?,
    val historyLiveNum: String?,
    val historyStreamerNum: String?,
    val historyVideoNum: String?,
    val hotSaleItem30DayList: String?,
    val hotSaleItemList: List<HotSaleItem>?,
    val hotsaleCategory: List<HotsaleCategory>?,
    val isFollowed: Boolean?,
    val isLiveShop: String?,
    val isRecorded: String?,
    val isVideoShop: String?,
    val mainIndustry: List<String>?,
    val newItemCount: String?,
    val onSaleItemCount: String?,
    val onSaleNum: String?,
    val onSaleNumPct: Double?,
    val perSalePrice: String?,
    val recordTime: String?,
    val relateStreamerId: String?,
    val relateStreamerName: String?,
    val relateStreamerPic: String?,
    val saleVolume30Day: String?,
    val salesAmount: String?,
    val salesAmountPct: Double?,
    val salesVolume: String?,
    val salesVolumePct: Double?,
    val shopId: String?,
    val shopLink: String?,
    val shopLogo: String?,
    val shopName: String?,
    val streamerNumRecent30: String?,
    val streamerNumRecent30Pct: String?,
    val totalItemCount: String?,
    val trendList: List<Trend>?,
    val yesterdayConversaionRate: String?
) {
    // One element of hotSaleItemList; its isRecorded is Boolean, whereas the outer isRecorded is a
    // String, and picUrlList is a mutable ArrayList.
    data class HotSaleItem(
        val articleNo: String?,
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: String?,
        val dyNewFlag: String?,
        val firstSaleTime: String?,
        val goodsPrice: String?,
        val goodsTitle: String?,
        val goodsType: String?,
        val includedFlag: Boolean?,
        val isRecorded: Boolean?,
        val itemId: String?,
        val minPrice: String?,
        val picUrl: String?,
        val picUrlList: ArrayList<String>?,
        val priceAfterCoupon: String?,
        val rankSituation: String?,
        val relateTime: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val saleVolume30Day: String?,
        val shipAddress: String?,
        val shopId: String?,
        val shopName: String?,
        val sprice: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val updateTime: String?
    )

    // One element of hotsaleCategory; rankIndex is a String, so sorting it as text puts "10"
    // before "9" unless callers convert it.
    data class HotsaleCategory(
        val categoryId: String?,
        val categoryList: String?,
        val categoryName: String?,
        val rankIndex: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?
    )

    // One element of trendList; date stays an unparsed String and nothing here orders the points.
    data class Trend(
        val date: String?,
        val liveNum: String?,
        val onSaleNum: String?,
        val salesAmount: String?,
        val salesVolume: String?,
        val streamerNum: String?,
        val topicUserNum: String?,
        val topicViewNum: String?,
        val videoNum: String?
    )
}
