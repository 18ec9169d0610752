/*
 * Holds one live-stream goods record as a tree of immutable, nullable value types. The top-level
 * bean carries the goods' own figures, and liveEntityDTO carries the live session. From the
 * session, streamerBus leads to the streamer profile, the brand and shop summaries, and the shop's
 * hot-sale items with their per-goods statistics. Counts, amounts, prices, times and many flags
 * are String? rather than numbers, so any arithmetic, sorting or formatting needs an explicit
 * parse that copes with null and non-numeric text. Several pairs have the same fields but are
 * distinct types (DataException/DataExceptionX, Trend/TrendX, DouyinGoods/DouyinGoodsX), so one
 * cannot be passed where the other is expected without copying field by field.
 */
package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every constructor parameter is nullable and has no default, so building one by hand means
 * passing all of them, even as null. Being a data class, it gets field-wise equals, hashCode, copy
 * and componentN. Its dataExceptionList allows null elements as well as a null list, unlike the
 * list in LiveEntityDTO, so each element needs its own null check. liveId and streamerId also
 * appear inside liveEntityDTO; the two copies are separate fields and nothing here keeps them
 * equal.
 */
data class TiktokLiveGoodsBean(
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val cooperationStreamerNum: String?,
    val coverUrl: String?,
    val dataExceptionList: List<DataException?>?,
    val firstRecordTime: String?,
    val goodsPrice: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val isRecorded: Boolean?,
    val liveCount: String?,
    val liveDisplayGoodsDO: LiveDisplayGoodsDO?,
    val liveEntityDTO: LiveEntityDTO?,
    val liveId: String?,
    val liveStartTime: String?,
    val lowerShelfTime: String?,
    val minLivePrice: String?,
    val onShelfTime: String?,
    val originGoodsUrl: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val shopId: String?,
    val shopName: String?,
    val sourceGoodsId: String?,
    val streamerId: String?
) {
    /**
     * A code and message pair used only as elements of the top-level dataExceptionList; either
     * part may be null.
     */
    data class DataException(
        val code: String?,
        val msg: String?
    )

    /**
     * Wraps one cover URL for display. It is stored apart from the bean's own coverUrl and from
     * LiveEntityDTO.coverUrl, and the three are independent fields.
     */
    data class LiveDisplayGoodsDO(
        val displayCoverUrl: String?
    )

    /**
     * The live session the goods belong to. startTime/endTime and startTimeTs/endTimeTs are
     * separate strings, so changing one does not update the other. preFansNum and afterFansNum are
     * raw strings: a fans delta such as "1200" before and "1500" after, giving 300, must be parsed
     * and subtracted by the caller with something like toLongOrNull, because either value may be
     * null or non-numeric. douyinLive and streamerBus lead to the deeper types below.
     */
    data class LiveEntityDTO(
        val afterFansNum: String?,
        val coverUrl: String?,
        val dataExceptionList: List<DataExceptionX>?,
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
        val streamerBus: StreamerBus?,
        val streamerId: String?
    )

    /**
     * Has the same fields as DataException but is a different type, used for
     * LiveEntityDTO.dataExceptionList, whose elements are non-null. Converting between the two
     * means building a new object from code and msg.
     */
    data class DataExceptionX(
        val code: String?,
        val msg: String?
    )

    /**
     * In-room figures for the session. shelfSalesRate is the only non-null field here: a Double
     * that becomes 0.0 when the constructor is called without it, so an absent rate cannot be told
     * apart from a real zero. maxGoodsRank and maxHourRank are Long? and can be compared directly
     * once null is handled, while every other count is a String that needs parsing first.
     */
    data class DouyinLive(
            val businessLive: String?,
            val currentUserNum: String?,
            val fanTicket: String?,
            val giftUvNum: String?,
            val likeNum: String?,
            val maxGoodsRank: Long?,
            val maxHourRank: Long?,
            val newFollowNum: String?,
            val shareUrl: String?,
            val shelfSalesRate: Double = 0.0,
            val totalUser: String?,
            val bulletScreenNum: String?,
    )

    /**
     * The streamer profile reached from LiveEntityDTO. It links to douyinStreamerDO, relateBrand
     * and relateDyShop, plus relateTbShop, which has no fields. reviewTags is List<Any?>?, so its
     * elements have no declared type and each use needs a type check or cast. relateShopId and
     * relateShopName sit beside relateDyShop, which has its own shopId and shopName, and nothing
     * here links the two pairs.
     */
    data class StreamerBus(
        val age: String?,
        val avatar: String?,
        val briefStringroduction: String?,
        val douyinStreamerDO: DouyinStreamerDO?,
        val fansNum: String?,
        val followNum: String?,
        val gender: String?,
        val horoscope: String?,
        val platformId: String?,
        val relateBrand: RelateBrand?,
        val relateDyShop: RelateDyShop?,
        val relateShopId: String?,
        val relateShopName: String?,
        val relateTbShop: RelateTbShop?,
        val reviewTags: List<Any?>?,
        val streamerId: String?,
        val userName: String?,
    )

    /**
     * Streamer details reached from StreamerBus. Many yes/no facts, such as hasShop, isStar and
     * isVerified, are String?, while collectFlag is Boolean?, so flag tests compare text for the
     * first group and handle null for both. allStyleTags, industry and markShops may hold null
     * elements, but styleTags may not, although all four are untyped Any lists. shopInfoList is
     * the only list whose elements have a declared type.
     */
    data class DouyinStreamerDO(
            val allStyleTags: List<Any?>?,
            val anchorLevel: String?,
            val assistant: String?,
            val birthday: String?,
            val city: String?,
            val collectFlag: Boolean?,
            val constellation: String?,
            val country: String?,
            val crawledTime: String?,
            val customVerify: String?,
            val district: String?,
            val enterprise: String?,
            val enterpriseVerifyReason: String?,
            val goodsNum: String?,
            val hasGoodsLive: String?,
            val hasGoodsProduct: String?,
            val hasOfficialBrand: String?,
            val hasShop: String?,
            val industry: List<Any?>?,
            val isEffectArtist: String?,
            val isGovMediaVip: String?,
            val isProAccount: String?,
            val isRecommend: String?,
            val isStar: String?,
            val isVerified: String?,
            val likeNum: String?,
            val liveCommerce: String?,
            val markShops: List<Any?>?,
            val monthDeltaFansNum: String?,
            val monthHasGoodsLiveNum: String?,
            val monthHasGoodsProductNum: String?,
            val monthLiveGoodsNum: String?,
            val monthLiveSaleAmount: String?,
            val monthLiveSaleVolume: String?,
            val monthProductCommentNum: String?,
            val monthProductGoodsNum: String?,
            val monthProductLikeNum: String?,
            val monthProductNum: String?,
            val productNum: String?,
            val province: String?,
            val qrcode: String?,
            val receiveLikeNum: String?,
            val region: String?,
            val shopInfoList: List<ShopInfo>?,
            val shortId: String?,
            val styleTags: List<Any>?,
            val tag: String?,
            val uniqueId: String?,
            val verificationType: String?,
            val withLubanEntry: String?,
    )

    /**
     * Has no properties and is not a data class, so two instances are equal only if they are the
     * same object. Through the relateTbShop field it tells nothing beyond whether that field is
     * null.
     */
    class RelateTbShop

    /**
     * Brand summary for the streamer. Most metrics come with a matching ...Pct string, for example
     * day30SalesAmount with day30SalesAmountPct, and each pair is stored as given, with no rule
     * here tying one to the other. trendList elements are non-null Trend values, each carrying its
     * own date, and no ordering by date is imposed here.
     */
    data class RelateBrand(
        val brand: String?,
        val conversaionRate: String?,
        val conversaionRatePct: String?,
        val day30LiveNum: String?,
        val day30LiveNumPct: String?,
        val day30OnSaleNum: String?,
        val day30OnSaleNumPct: String?,
        val day30SalesAmount: String?,
        val day30SalesAmountPct: String?,
        val day30SalesVolume: String?,
        val day30SalesVolumePct: String?,
        val day30StreamerNum: String?,
        val day30StreamerNumPct: String?,
        val day30VideoNum: String?,
        val day30VideoNumPct: String?,
        val historyLiveNum: String?,
        val historyStreamerNum: String?,
        val historyVideoNum: String?,
        val mainIndustry: List<Any>?,
        val onSaleNum: String?,
        val onSaleNumPct: String?,
        val salesAmount: String?,
        val salesAmountPct: String?,
        val salesVolume: String?,
        val salesVolumePct: String?,
        val streamerNumRecent30: String?,
        val streamerNumRecent30Pct: String?,
        val trendList: List<Trend>?,
        val yesterdayConversaionRate: String?,
    )

    /**
     * Shop summary for the streamer. It shares the brand's metric and ...Pct layout and adds shop
     * identity, item counts and three hot-sale lists. hotSaleItem30DayList nests DouyinGoods while
     * hotSaleItemList nests DouyinGoodsX, so code walking both item lists handles two goods types.
     * isFollowed and isRecorded are Boolean?, but isLiveShop and isVideoShop are String?, so flag
     * tests differ by field. trendList uses TrendX, not Trend.
     */
    data class RelateDyShop(
        val aggSaleAmount: String?,
        val aggSaleVolume: String?,
        val brand: String?,
        val conversaionRate: String?,
        val conversaionRatePct: String?,
        val day30LiveNum: String?,
        val day30LiveNumPct: String?,
        val day30OnSaleNum: String?,
        val day30OnSaleNumPct: String?,
        val day30SalesAmount: String?,
        val day30SalesAmountPct: String?,
        val day30SalesVolume: String?,
        val day30SalesVolumePct: String?,
        val day30StreamerNum: String?,
        val day30StreamerNumPct: String?,
        val day30VideoNum: String?,
        val day30VideoNumPct: String?,
        val historyLiveNum: String?,
        val historyStreamerNum: String?,
        val historyVideoNum: String?,
        val hotSaleItem30DayList: List<HotSaleItem30Day>?,
        val hotSaleItemList: List<HotSaleItem>?,
        val hotsaleCategory: List<HotsaleCategory>?,
        val isFollowed: Boolean?,
        val isLiveShop: String?,
        val isRecorded: Boolean?,
        val isVideoShop: String?,
        val mainIndustry: List<Any>?,
        val newItemCount: String?,
        val onSaleItemCount: String?,
        val onSaleNum: String?,
        val onSaleNumPct: String?,
        val perSalePrice: String?,
        val recordTime: String?,
        val relateStreamerId: String?,
        val relateStreamerName: String?,
        val relateStreamerPic: String?,
        val saleVolume30Day: String?,
        val salesAmount: String?,
        val salesAmountPct: String?,
        val salesVolume: String?,
        val salesVolumePct: String?,
        val shopId: String?,
        val shopLink: String?,
        val shopLogo: String?,
        val shopName: String?,
        val streamerNumRecent30: String?,
        val streamerNumRecent30Pct: String?,
        val totalItemCount: String?,
        val trendList: List<TrendX>?,
        val yesterdayConversaionRate: String?
    )

    /**
     * One dated point of a brand's trend line. Every value, the date included, is a String, so
     * charting needs each value parsed, and any field may be null.
     */
    data class Trend(
        val date: String?,
        val liveNum: String?,
        val onSaleNum: String?,
        val salesAmount: String?,
        val salesVolume: String?,
        val streamerNum: String?,
        val topicUserNum: String?,
        val topicViewNum: String?,
        val videoNum: String?,
    )

    /**
     * One shop entry under DouyinStreamerDO.shopInfoList; all six fields are optional strings and
     * none is guaranteed present.
     */
    data class ShopInfo(
        val logoUrl: String?,
        val sellerName: String?,
        val shopId: String?,
        val shopName: String?,
        val shopUrl: String?,
        val wangwangId: String?
    )

    /**
     * A hot-selling item in RelateDyShop.hotSaleItemList30Day. Sales and view figures come as
     * separate total, 30-day, yesterday and new strings, and none is derived from another here.
     * Per its field comment, isVideoItem is 1 for a video item and null otherwise, so test it for
     * equality with "1" rather than treating any non-null value as true. The item name is in
     * title, unlike goodsTitle in HotSaleItem.
     */
    data class HotSaleItem30Day(
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoods?,
        val firstRecordTime: String?,
        val goodsPrice: String?,
        val goodsType: String?,
        val isLiveItem: String?,
        val isRecorded: Boolean?,
        val isVideoItem: String?,//1视频商品，null否
        val itemId: String?,
        val latestSaleDate: String?,
        val newSaleAmount: String?,
        val newSaleVolume: String?,
        val newViewNum: String?,
        val picUrl: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
        val saleVolume30day: String?,//累计销量（30日）
        val saleVolumeYesterday: String?,
        val shopId: String?,
        val shopName: String?,
        val title: String?,
        val totalSaleAmount: String?,
        val totalSaleVolume: String?,
        val totalViewNum: String?,
        val videoLikeNum30day: String?,
        val viewNum30day: String?,
        val viewNumYesterday: String?
    )

    /**
     * A hot-selling item in RelateDyShop.hotSaleItemList. It overlaps HotSaleItem30Day in brand,
     * category, price and shop fields, but names its title goodsTitle and nests DouyinGoodsX
     * instead of DouyinGoods. picUrlList and relateTime are untyped lists. goodsPrice,
     * priceAfterCoupon and sprice are three separate price strings, and no relation between them
     * is enforced.
     */
    data class HotSaleItem(
        val articleNo: String?,
        val brand: String?,
        val categoryId: String?,
        val categoryName: String?,
        val douyinGoods: DouyinGoodsX?,
        val dyNewFlag: String?,
        val firstSaleTime: String?,
        val goodsPrice: String?,
        val goodsTitle: String?,
        val goodsType: String?,
        val includedFlag: Boolean?,
        val isRecorded: Boolean?,
        val itemId: String?,
        val picUrl: String?, //封面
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

    /**
     * Has the same fields as Trend but is a separate type, used by RelateDyShop.trendList, so code
     * that charts both needs an adapter or separate overloads.
     */
    data class TrendX(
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

    /**
     * Top level of a three-level category tree: HotsaleCategory holds Category entries, and each
     * Category holds CategoryX entries, which carry no fields. rankIndex is a String, so ordering
     * by rank needs a numeric parse, because string order puts "10" before "2".
     */
    data class HotsaleCategory(
        val categoryId: String?,
        val categoryList: List<Category>?,
        val categoryName: String?,
        val rankIndex: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?
    )

    /**
     * Per-goods sales statistics nested in HotSaleItem30Day. The fields form live, video, window
     * and relate groups with total, 30-day, 7-day and yesterday variants, and one 3-day variant.
     * Every value, dates and ids included, is a String.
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

    /**
     * Holds the same fields as DouyinGoods but is a plain class, not a data class. It therefore
     * has no generated equals, hashCode, toString, copy or componentN, so two instances with equal
     * fields compare unequal and toString prints only the default class-and-hash text. It is the
     * type of HotSaleItem.douyinGoods.
     */
    class DouyinGoodsX(val firstRecordTime: String?,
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
                       val windowViewNumYesterday: String?)

    /**
     * Middle level of the category tree, with the same fields as HotsaleCategory. Its categoryList
     * elements are CategoryX, so the tree ends one level below here.
     */
    data class Category(
        val categoryId: String?,
        val categoryList: List<CategoryX>?,
        val categoryName: String?,
        val rankIndex: String?,
        val rootCategoryId: String?,
        val rootCategoryName: String?,
    )

    /**
     * Empty plain class at the bottom of the category tree. Its entries keep no data, so only the
     * size of a Category's categoryList carries information, and equality is by identity.
     */
    class CategoryX(
    )
}
