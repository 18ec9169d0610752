/*
 * Immutable record of a shop's ids, names, logo and link; every field is nullable.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class ShopInfo(
    val logoUrl: String?,
    val sellerName: String?,
    val shopId: String?,
    val shopName: String?,
    val shopUrl: String?,
    val wangwangId: String?
)
