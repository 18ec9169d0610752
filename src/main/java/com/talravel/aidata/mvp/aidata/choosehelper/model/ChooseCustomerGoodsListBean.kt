/*
 * Holds one customer goods entry. Every field is a nullable String defaulting to null, so any
 * field may be missing and prices and sales counts arrive as text.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.model

data class ChooseCustomerGoodsListBean(
        val collect: String? = null,
        val cPrice: String? = null,
        val itemId: String? = null,
        val logoUrl: String? = null,
        val picUrl: String? = null,
        val saleTime: String? = null,
        val salesVolume30: String? = null,
        val shopId: String? = null,
        val shopName: String? = null,
        val title: String? = null,
        val totalSalesVolume: String? = null)
