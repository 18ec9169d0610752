/*
 * Holds one goods search result, with prices and sales kept as strings and every field optional.
 */
package com.talravel.aidata.mvp.aidata.search.model

data class SearchGoodsBean(
    val cPrice: String? = null,
    val collectFlag: Boolean? = null,
    val itemId: String? = null,
    val picUrl: String? = null,
    val sPrice: String? = null,
    val sale: String? = null,
    val shopId: String? = null,
    val title: String? = null
)
