/*
 * Describes the nested, all-nullable data shape of a shop guess result: an outer wrapper with an
 * untyped guessResult and an Int? type, a GuessResultBean for one shop, and three item types that
 * GuessResultBean holds in allItemList, topHotItemList and topNewItemList. Because guessResult is
 * declared Any?, the compiler does not tie it to GuessResultBean, so reading a shop from it takes
 * a cast or conversion. No type here holds logic; each is a Kotlin data class whose equals,
 * hashCode, copy and toString are generated from its constructor properties.
 */
package com.talravel.aidata.mvp.aidata.search.model

/**
 * type is Int? and is not checked here, so a caller that branches on it must handle null as well
 * as each value it expects.
 */
data class GuessShopBean(
    val guessResult: Any?,
    val type: Int?
) {
    /**
     * Only blackListFlag, collectFlag, itemId, picUrl and shopId carry concrete types; the rest
     * are Any?, so showing a field such as title or sPrice needs a cast or toString, and toString
     * on a null field yields the text "null" rather than an empty string.
     */
    data class AllItem(
        val age: Any?,
        val articleNo: Any?,
        val blackListFlag: Boolean?,
        val brandName: Any?,
        val cPrice: Any?,
        val cancelTime: Any?,
        val categoryId: Any?,
        val categoryName: Any?,
        val collect: Any?,
        val collectFlag: Boolean?,
        val commentCount: Any?,
        val firstDayCollect: Any?,
        val firstDaySalesVolume: Any?,
        val firstMonthSalesVolume: Any?,
        val fullAdvanceSale: Any?,
        val itemId: Long?,
        val launchYearSeason: Any?,
        val materialComposition: Any?,
        val maxCprice: Any?,
        val maxSprice: Any?,
        val orderedItemVolume: Any?,
        val picUrl: String?,
        val picUrlList: Any?,
        val presalePrice: Any?,
        val presalePromotion: Any?,
        val rootCategoryId: Any?,
        val sPrice: Any?,
        val sale: Any?,
        val sale30Day: Any?,
        val sale30dayInsertTime: Any?,
        val sale7Day: Any?,
        val saleDay: Any?,
        val saleTime: Any?,
        val sellPlatform: Any?,
        val shelves: Any?,
        val shopId: String?,
        val title: Any?,
        val totalSalesVolume: Any?
    )

    /**
     * Same property names and order as AllItem, but shopId is Any? here rather than String?, so
     * code that handles all three item lists alike cannot read shopId as a String from this type
     * without a cast.
     */
    data class TopHotItem(
        val age: Any?,
        val articleNo: Any?,
        val blackListFlag: Boolean?,
        val brandName: Any?,
        val cPrice: Any?,
        val cancelTime: Any?,
        val categoryId: Any?,
        val categoryName: Any?,
        val collect: Any?,
        val collectFlag: Boolean?,
        val commentCount: Any?,
        val firstDayCollect: Any?,
        val firstDaySalesVolume: Any?,
        val firstMonthSalesVolume: Any?,
        val fullAdvanceSale: Any?,
        val itemId: Long?,
        val launchYearSeason: Any?,
        val materialComposition: Any?,
        val maxCprice: Any?,
        val maxSprice: Any?,
        val orderedItemVolume: Any?,
        val picUrl: String?,
        val picUrlList: Any?,
        val presalePrice: Any?,
        val presalePromotion: Any?,
        val rootCategoryId: Any?,
        val sPrice: Any?,
        val sale: Any?,
        val sale30Day: Any?,
        val sale30dayInsertTime: Any?,
        val sale7Day: Any?,
        val saleDay: Any?,
        val saleTime: Any?,
        val sellPlatform: Any?,
        val shelves: Any?,
        val shopId: Any?,
        val title: Any?,
        val totalSalesVolume: Any?
    )

    /**
     * Matches AllItem property for property, yet as a separate class a TopNewItem never equals an
     * AllItem with identical values, so removing duplicates across lists by equals keeps both.
     */
    data class TopNewItem(
        val age: Any?,
        val articleNo: Any?,
        val blackListFlag: Boolean?,
        val brandName: Any?,
        val cPrice: Any?,
        val cancelTime: Any?,
        val categoryId: Any?,
        val categoryName: Any?,
        val collect: Any?,
        val collectFlag: Boolean?,
        val commentCount: Any?,
        val firstDayCollect: Any?,
        val firstDaySalesVolume: Any?,
        val firstMonthSalesVolume: Any?,
        val fullAdvanceSale: Any?,
        val itemId: Long?,
        val launchYearSeason: Any?,
        val materialComposition: Any?,
        val maxCprice: Any?,
        val maxSprice: Any?,
        val orderedItemVolume: Any?,
        val picUrl: String?,
        val picUrlList: Any?,
        val presalePrice: Any?,
        val presalePromotion: Any?,
        val rootCategoryId: Any?,
        val sPrice: Any?,
        val sale: Any?,
        val sale30Day: Any?,
        val sale30dayInsertTime: Any?,
        val sale7Day: Any?,
        val saleDay: Any?,
        val saleTime: Any?,
        val sellPlatform: Any?,
        val shelves: Any?,
        val shopId: String?,
        val title: Any?,
        val totalSalesVolume: Any?
    )

    /**
     * Mixes numeric types: sale30Day, sale7Day and totalSale are Long?, while counts such as
     * fansCount, newItemCount and salesVolume30 are String?, so arithmetic on the latter needs
     * parsing first, for example "120".toLongOrNull() gives 120 and a non-numeric string gives
     * null, with ?. needed for a null field. topItemList is List<Any?>?, so its elements, unlike
     * those of the three typed lists, need casting.
     */
    data class GuessResultBean(
        val agency: Boolean?,
        val aggSaleAmount: Any?,
        val aggSaleVolume: Any?,
        val allItemList: List<AllItem>?,
        val averagePrice: String?,
        val cancelFollowTime: Any?,
        val contrastFlag: Boolean?,
        val crawlImportantStatus: String?,
        val crawlTime: String?,
        val fansCount: String?,
        val follow: Boolean?,
        val fromPlace: String?,
        val isTeamwork: String?,
        val isTmall: Boolean?,
        val items: Any?,
        val labelIndustry: String?,
        val logoUrl: String?,
        val newItemCollectCount: String?,
        val newItemCount: String?,
        val newItemCount30: String?,
        val newItemCount7: String?,
        val newItemSale: Any?,
        val newItemSalesVolume: String?,
        val omSaleItemCount: String?,
        val rank: String?,
        val rankDesc: String?,
        val rankType: String?,
        val ranking: Any?,
        val rate: Any?,
        val reason: Any?,
        val sale30Day: Long?,
        val sale7Day: Long?,
        val salesVolume30: String?,
        val salesVolume30Day: String?,
        val salesVolume7Day: String?,
        val sellerName: String?,
        val shopAgencyType: Any?,
        val shopId: String?,
        val shopName: String?,
        val shopStyle: Any?,
        val shopType: String?,
        val shopUrl: String?,
        val similarItemCount: Any?,
        val sourceFollow: Any?,
        val sourceShopId: Any?,
        val sourceShopName: Any?,
        val topCategory: Any?,
        val topHotItemList: List<TopHotItem>?,
        val topItemList: List<Any?>?,
        val topItemsStr: Any?,
        val topNewItemList: List<TopNewItem>?,
        val totalItemCount: String?,
        val totalSale: Long?,
        val totalSalesVolume: String?,
        val totalSalesVolumeLast: Any?,
        val wangwangId: String?
    )
}
