/*
 * Holds one product record, with its prices, sales volumes, dates and images, as one immutable
 * value; every field is nullable, so any of them may be absent.
 */
package com.talravel.aidata.mvp.aidata.search.model

/**
 * Prices and counts are kept as strings, so callers must parse them and handle null or unparsable
 * text; picUrlList is typed Any, so its shape must be checked before use.
 */
data class TopNewItem(
    val age: String?,
    val articleNo: String?,
    val brandName: String?,
    val cPrice: String?,
    val cancelTime: String?,
    val categoryId: String?,
    val collect: String?,
    val collectFlag: Boolean?,
    val commentCount: String?,
    val firstDayCollect: String?,
    val firstDaySalesVolume: String?,
    val firstMonthSalesVolume: String?,
    val fullAdvanceSale: String?,
    val itemId: String?,
    val launchYearSeason: String?,
    val materialComposition: String?,
    val maxCprice: String?,
    val maxSprice: String?,
    val orderedItemVolume: String?,
    val picUrl: String?,
    val picUrlList: Any?,
    val presalePrice: String?,
    val presalePromotion: String?,
    val rootCategoryId: String?,
    val sPrice: String?,
    val sale: String?,
    val sale30Day: String?,
    val sale30dayInsertTime: String?,
    val sale7Day: String?,
    val saleDay: String?,
    val saleTime: String?,
    val sellPlatform: String?,
    val shelves: String?,
    val shopId: String?,
    val title: String?,
    val totalSalesVolume: String?
)
