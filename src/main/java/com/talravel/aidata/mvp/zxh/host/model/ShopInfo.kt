/*
 * Immutable shop identity fields, each nullable, so readers must handle absent values.
 */
package com.talravel.aidata.mvp.zxh.host.model

data class ShopInfo(
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?
)
