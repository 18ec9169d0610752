/*
 * Holds item counts, sales and sales volume for all items and for new items, as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class NewInfoBean(
    val itemCount: String?,
    val newItemCount: String?,
    val newItemSale: String?,
    val newItemSalesVolume: String?,
    val sale: String?,
    val saleDay: String?,
    val salesVolume: String?
)
