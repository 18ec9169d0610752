/*
 * Holds one shop record, with its counts, seven-day sales figures, text fields and two item lists,
 * as a plain data carrier with no logic of its own.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

/**
 * Every property defaults to null, so each read needs a null check. follow is the only var, so it
 * alone can change after construction. The seven-day sales and new-item fields are typed Any?, so
 * callers must check their runtime type before doing arithmetic or formatting.
 */
data class FindShopPackageShopBean(
    val shopId: String? = null,
    val shopName: String? = null,
    val logoUrl: String? = null,
    val fansCount: String? = null,
    var follow: Boolean? = null,
    val isTmall: Boolean? = null,
    val tmallFlag: Boolean? = null,
    val sellerName: String? = null,
    val shopUrl: String? = null,
    val salesVolume7Day: Any? = null,
    val sale7Day: Any? = null,
    val totalSale7Day: Any? = null,
    val newItemCount7: Any? = null,
    val rankDesc: String? = null,

    val reason: String? = null,
    val description: String? = null,
    val shopStyle: String? = null,
    val itemList: List<TopNewItemDto>? = null,
    val topNewItemList: List<TopNewItemDto>? = null,
    val crawlImportantStatus: Int? = null
)
