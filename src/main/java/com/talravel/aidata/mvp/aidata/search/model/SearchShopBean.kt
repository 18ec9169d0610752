/*
 * Holds one shop search result; every field is nullable with a null default.
 */
package com.talravel.aidata.mvp.aidata.search.model

data class SearchShopBean(
    var follow: Boolean? = null,

    val isTmall: Boolean? = null,
    val logoUrl: String? = null,
    val sellerName: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val shopUrl: String? = null,
    val totalSale: Long? = null,
    val totalSalesVolume: String? = null,
    val wangwangId: String? = null,
    val yestodayNewItemCount: String? = null,
    val crawlImportantStatus: String? = null,
)
