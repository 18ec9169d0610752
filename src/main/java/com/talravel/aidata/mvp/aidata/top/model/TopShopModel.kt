/*
 * Holds one shop's fields plus nested LiveInfo, NewInfo, PreInfo, SaleInfo and TagInfo objects;
 * every property is nullable, so readers must handle absent values.
 */
package com.talravel.aidata.mvp.aidata.top.model

data class TopShopModel(
    val followFlag: Boolean?,
    val liveInfo: LiveInfo?,
    val newInfo: NewInfo?,
    val preInfo: PreInfo?,
    val sale30dayInsertTime: String?,
    val saleInfo: SaleInfo?,
    val sellerName: String?,
    val shopId: String?,
    val shopLogoUrl: String?,
    val shopName: String?,
    val shopUrl: String?,
    val tagInfo: TagInfo?
)
