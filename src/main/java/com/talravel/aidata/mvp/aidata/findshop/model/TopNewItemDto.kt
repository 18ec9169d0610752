/*
 * Holds one item record built by Gson from JSON, with every field nullable so a missing key
 * becomes null. Counts, prices and times stay as strings, so callers parse before doing
 * arithmetic.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

import com.google.gson.annotations.SerializedName

/**
 * Each of cPrice and sPrice accepts its key in either casing through alternate names. sPrice is
 * typed Any?, so Gson keeps whatever JSON type arrives (for example a string, a Double or a map)
 * and readers must check its type.
 */
data class TopNewItemDto(
    @SerializedName(value = "cPrice", alternate = ["cprice"])
    val cPrice: String?,
    val categoryId: String?,
    val categoryName: String?,
    val collect: String?,
    val collectFlag: Boolean?,
    val commentCount: String?,
    val firstDayCollect: String?,
    val firstDaySalesVolume: String?,
    val firstInsertTime: String?,
    val firstMonthSalesVolume: String?,
    val itemId: String?,
    val picUrl: String?,
    val price: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    @SerializedName(value = "sPrice", alternate = ["sprice"])
    val sPrice: Any?,
    val sale: String?,
    val sale30Day: String?,
    val sale30dayInsertTime: String?,
    val saleTime: String?,
    val shopId: String?,
    val title: String?,
    val totalSalesVolume: String?
)
