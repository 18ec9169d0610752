/*
 * Holds one goods item's listing details as nullable strings. Every field defaults to null, so an
 * instance can be built with any subset of values.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

/**
 * isSelection is the only var, so selection state can change in place after construction.
 */
data class ChooseGoodsItemListBean(
    val collect: String? = null,
    var isSelection: Boolean? = null,
    val cPrice: String? = null,
    val itemId: String? = null,
    val logoUrl: String? = null,
    val picUrl: String? = null,
    val saleTime: String? = null,
    val salesVolume30: String? = null,
    val shopId: String? = null,
    val shopName: String? = null,
    val title: String? = null,
    val totalSalesVolume: String? = null,
    val shelves: String? = null,
)
