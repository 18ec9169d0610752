package com.talravel.aidata.mvp.aidata.shop.model

/**
 * {
 *    "authorized": true,
 *    "itemBlackListFlag": true,
 *    "remainBlacklistItemCount": "string",
 *    "remainBlacklistShopCount": "string",
 *    "residualFollowCount": "string",
 *    "shopBlackListFlag": true
 *  }
 */
data class CheckTaobaoShopStatusBean(
    val authorized: Boolean?,
    val itemBlackListFlag: Boolean?,//商品黑名单标记
    val remainBlacklistItemCount: String?,
    val remainBlacklistShopCount: String?,//剩余店铺黑名单数量
    val residualFollowCount: String?,//剩余可追踪数量
    val shopBlackListFlag: Boolean?//店铺黑名单标记
)
