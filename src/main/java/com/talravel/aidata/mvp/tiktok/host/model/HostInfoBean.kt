/*
 * Holds a streamer profile with nested types for its MCN, latest live session and latest video,
 * plus extension functions that turn raw fields into display strings. The extensions read from the
 * bean or from its douyinStreamerDO and substitute "0" or "" when a value is missing, so each one
 * returns a non-null String. Most counts arrive as nullable strings and are only passed to
 * NumberUtils.getNumber here, never parsed.
 */
package com.talravel.aidata.mvp.tiktok.host.model

import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.mvp.tiktok.gallery.model.DouYinDTO
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean


/**
 * Picks the account identifier to show: uniqueId when it is non-null, non-empty and not the
 * literal "0", otherwise shortId. Example: uniqueId "0" with shortId "12345" yields "12345"; with
 * no douyinStreamerDO at all the result is an empty string.
 */
fun HostInfoBean.getTikTokAccount(): String {
    // The "0" comparison alone lets null through, so the isNotEmpty() == true check is what
    // rejects both null and empty uniqueId; a whitespace-only value still passes.
    return if ("0" != douyinStreamerDO?.uniqueId && douyinStreamerDO?.uniqueId?.isNotEmpty() == true) {
        douyinStreamerDO?.uniqueId ?: ""
    } else {
        douyinStreamerDO?.shortId ?: ""
    }
}

/**
 * Formats the bean's own fansNum, handing "0" to NumberUtils.getNumber when the field is null;
 * fansGroupNum below follows the same rule.
 */
fun HostInfoBean.getFansNumber(): String {
    return NumberUtils.getNumber(fansNum ?: "0")
}

fun HostInfoBean.getFansGroupNumber(): String {
    return NumberUtils.getNumber(fansGroupNum ?: "0")
}

/**
 * Video and like counts come from douyinStreamerDO rather than the bean, and fall back to "0" both
 * when the nested object is missing and when its field is null.
 */
fun HostInfoBean.getVideoNumber(): String {
    return NumberUtils.getNumber(douyinStreamerDO?.productNum ?: "0")
}

fun HostInfoBean.getLikeNumber(): String {
    return NumberUtils.getNumber(douyinStreamerDO?.receiveLikeNum ?: "0")
}

/**
 * Joins country, province and city in that order with no separator, skipping any that are null or
 * blank. Example: country "A", blank province and city "C" give "AC"; a null douyinStreamerDO
 * gives an empty string.
 */
fun HostInfoBean.getArea(): String {
    var str = ""
    douyinStreamerDO?.let {
        if (!it.country.isNullOrBlank()) {
            str += it.country
        }
        if (!it.province.isNullOrBlank()) {
            str += it.province
        }
        if (!it.city.isNullOrBlank()) {
            str += it.city
        }
    }
    return str
}

/**
 * Fields declared var (age, latestVideoInfo, latestLiveInfo, isActivated, videoStarIndex, mcnData,
 * saleIndustryName) can be replaced after construction, while the rest are fixed; every field is
 * nullable, so readers must handle absence.
 */
data class HostInfoBean(
    var age: String?,
    val avatar: String?,
    val briefStringroduction: String?,
    val briefIntroduction: String?,
    val douyinStreamerDO: DouyinStreamerDO?,
    val fansNum: String?,
    val fansGroupNum: String?,
    val followNum: String?,
    val gender: String?,
    val horoscope: String?,
    val platformId: String?,
    val relateBrand: RelateBrand?,
    val relateDyShop: RelateDyShop?,
    val relateShopId: String?,
    val relateShopName: String?,
    val relateTbShop: RelateTbShop?,
    var latestVideoInfo: LatestVideoInfoBean?,
    var latestLiveInfo: LastLiveInfoBean?,
    val reviewTags: List<Any>?,
    val streamerId: String?,
    val userName: String?,
    var isActivated: Boolean?,
    var videoStarIndex: String?,
    //mcn信息
    var mcnData: McnData?,
    var saleIndustryName: MutableList<String>?
) {
    /**
     * Unlike the string-typed counts elsewhere in this bean, fansNum, id and talentNum are Int?,
     * so they need no parsing but may still be null.
     */
    data class McnData(
        val contactsMail: String?,
        val contactsPhone: String?,
        val contactsWechat: String?,
        val createdAt: String?,
        val fansNum: Int?,
        val id: Int?,
        val mcnAvatar: String?,
        val mcnContacts: String?,
        val mcnId: String?,
        val mcnIntro: String?,
        val mcnName: String?,
        val mcnTrade: String?,
        val mcnWebsite: String?,
        val talentNum: Int?
    )

    /**
     * Describes the most recent live session; start and end each come in two string forms, and the
     * exception list and streamerBus reuse nested types from TiktokLiveGoodsBean.
     */
    data class LastLiveInfoBean(
        val afterFansNum: String?,
        val coverUrl: String?,
        val dataExceptionList: List<TiktokLiveGoodsBean.DataException>?,
        val douyinLive: DouyinLive?,
        val endTime: String?,
        val endTimeTs: String?,
        val hasSaleGoods: String?,
        val liveId: String?,
        val liveTitle: String?,
        val onShelfGoodsNum: String?,
        val preFansNum: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val startTime: String?,
        val startTimeTs: String?,
        val streamerBus: TiktokLiveGoodsBean.StreamerBus?,
        val streamerId: String?
    )

    /**
     * Audience, gift and ranking figures for a live session, all nullable strings, reached through
     * LastLiveInfoBean.douyinLive.
     */
    data class DouyinLive(
        val businessLive: String?,
        val currentUserNum: String?,
        val fanTicket: String?,
        val giftUvNum: String?,
        val likeNum: String?,
        val maxGoodsRank: String?,
        val maxHourRank: String?,
        val newFollowNum: String?,
        val shareUrl: String?,
        val totalUser: String?
    )

    /**
     * Describes the most recent video, linking a DouYinDTO, the goods data attached to the video
     * and a per-day metric list in videoDailyList.
     */
    data class LatestVideoInfoBean(
        val coverUrl: String?,
        val douYinDTO: DouYinDTO?,
        val duration: String?,
        val hasSaleGoods: String?,
        val isDeleted: String?,
        val isStreamerFollow: Boolean?,
        val lastGoodsData: LastGoodsData?,
        val location: String?,
        val originGoodsDataList: List<OriginGoodsData>?,
        val originGoodsSummary: OriginGoodsSummary?,
        val productType: String?,
        val publishTime: String?,
        val reviewTags: List<Any>?,
        val streamerAvatar: String?,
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
     * Goods record attached to the latest video; price, sales and category fields are strings, and
     * deeper sales aggregates sit in the nested douyinGoods.
     */
    data class LastGoodsData(
        val articleNo: String?,
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoods?,
        val dyNewFlag: String?,
        val firstSaleTime: String?,
        val goodsPrice: String?,
        val goodsTitle: String?,
        val goodsType: String?,
        val includedFlag: Boolean?,
        val isRecorded: Boolean?,
        val itemId: String?,
        val picUrl: String?,
        val picUrlList: List<Any>?,
        val priceAfterCoupon: String?,
        val relateTime: List<Any>?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val saleVolume30Day: String?,
        val shopId: String?,
        val shopName: String?,
        val sprice: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val updateTime: String?
    )

    class OriginGoodsData
    data class OriginGoodsSummary(
        val originGoodsNum: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val watchNum: String?
    )

    /**
     * One entry of LatestVideoInfoBean.videoDailyList, holding a date's comment, forward, like,
     * play and share counts as strings.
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
     * Aggregate sales and view figures for a goods item, grouped into live, video and window sets
     * with yesterday, 3, 7 and 30 day variants where present; every value is a string.
     */
    data class DouyinGoods(
        val firstRecordTime: String?,
        val hasGoodsStreamerNum: String?,
        val isOfficialBrand: String?,
        val latestVideo: String?,
        val latestVideoId: String?,
        val liveMaxSaleVolume: String?,
        val liveMaxSaleVolumeDate: String?,
        val liveMaxSaleVolumeLiveId: String?,
        val liveMinPrice: String?,
        val liveMinPriceDate: String?,
        val liveMinPriceLiveId: String?,
        val liveSaleAmount: String?,
        val liveSaleTime: String?,
        val liveSaleVolume: String?,
        val minPrice: String?,
        val relateLiveNum: String?,
        val relateLiveSaleVolume30day: String?,
        val relateLiveSaleVolume3day: String?,
        val relateLiveSaleVolume7day: String?,
        val relateLiveSaleVolumeYesterday: String?,
        val relateLiveStreamerNum: String?,
        val relateProductNum: String?,
        val relateProductStreamerNum: String?,
        val relateVideoCommentNum: String?,
        val relateVideoForwardNum: String?,
        val relateVideoLikeNum: String?,
        val relateVideoLikeNum30day: String?,
        val relateVideoLikeNum7day: String?,
        val relateVideoLikeNumYesterday: String?,
        val relateVideoNum30day: String?,
        val relateVideoNumYesterday: String?,
        val relateVideoStreamerNum30day: String?,
        val relateVideoStreamerNumYesterday: String?,
        val sale30day: String?,
        val totalViewNum: String?,
        val videoMinPrice: String?,
        val videoMinPriceDate: String?,
        val videoSaleAmount: String?,
        val videoSaleTime: String?,
        val videoSaleVolume: String?,
        val windowMaxSaleAmount: String?,
        val windowMaxSaleAmountDate: String?,
        val windowMaxSaleVolume: String?,
        val windowMaxSaleVolumeDate: String?,
        val windowMaxViewNum: String?,
        val windowMaxViewNumDate: String?,
        val windowSaleTime: String?,
        val windowSaleVolume30day: String?,
        val windowSaleVolume7day: String?,
        val windowSaleVolumeYesterday: String?,
        val windowTotalSaleAmount: String?,
        val windowTotalSaleVolume: String?,
        val windowViewNum30day: String?,
        val windowViewNum7day: String?,
        val windowViewNumYesterday: String?
    )
}
