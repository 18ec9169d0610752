/*
 * Maps a package shop entry onto FindShopModel, taking most fields directly and filling some from
 * fallback sources.
 */
@file:JvmName("FindShopPackageBeanKt")

package com.talravel.aidata.mvp.aidata.findshop.model

fun FindShopPackageShopBean.toFindShopModel(): FindShopModel {
    // Each ?: chain takes the first non-null value, so if rankDesc is null and reason is "x",
    // rankDesc becomes "x". The total7Day strings stay null whenever their source number is null.
    return FindShopModel(
        fansCount = fansCount,
        follow = follow,
        tmallFlag = isTmall ?: tmallFlag,
        logoUrl = logoUrl,
        newItemCount7 = newItemCount7,
        sale7Day = sale7Day ?: totalSale7Day,
        salesVolume7Day = salesVolume7Day,
        rankDesc = rankDesc ?: reason ?: shopStyle,
        description = description ?: reason,
        feedbackReason = reason,
        sellerName = sellerName,
        shopId = shopId,
        shopName = shopName,
        shopStyle = shopStyle,
        shopUrl = shopUrl,
        total7DayItemCount = newItemCount7?.toString(),
        total7DaySaleCount = (sale7Day ?: totalSale7Day)?.toString(),
        total7DaySales = salesVolume7Day?.toString(),
        crawlImportantStatus = crawlImportantStatus,
        topItemList = itemList ?: topNewItemList
    )
}
