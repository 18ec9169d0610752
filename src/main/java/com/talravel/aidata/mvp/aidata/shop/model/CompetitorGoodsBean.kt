package com.talravel.aidata.mvp.aidata.shop.model

/**
 * {
 *    "collect": "string",
 *    "itemId": "string",
 *    "picUrl": "string",
 *    "price": "string",
 *    "saleTime": "string",
 *    "salesVolume": "string",
 *    "saleSum": "string",
 *    "salesVolume30": "string",
 *    "shopId": "string",
 *    "shopName": "string",
 *    "title": "string",
 *    "totalSaleVolume": "string",
 *    "yesSalesVolume": "string"
 *  }
 */
data class CompetitorGoodsBean(
    val collect: String?,
    val itemId: String?,
    var picUrl: String?,
    val price: String?,//价格
    var totalSaleVolume: String?,//销量
    val shopId: String?,//店铺ID
    val shopName: String?,
    val title: String?,
    val yesSalesVolume: String?,
    var saleTime: String?,
    var salesVolume: String?,
    var saleSum: String?,
    var salesVolume30: String?
)
