/*
 * Holds one goods item's price, shop and sales fields as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

/**
 * Only isSelected is mutable and it starts as false. All other fields must be passed explicitly.
 */
data class ChooseHelperItemBean(
    val cPrice: String?,
    val collect: String?,
    val itemId: String?,
    val logoUrl: String?,
    val picUrl: String?,
    val saleTime: String?,
    val salesVolume30: String?,
    val shopId: String?,
    val shopName: String?,
    val title: String?,
    val totalSalesVolume: String?,
    var isSelected: Boolean? = false
)
