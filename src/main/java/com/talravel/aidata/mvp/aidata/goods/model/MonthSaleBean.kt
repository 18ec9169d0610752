/*
 * Pairs a title with an optional minimum and maximum sale, both strings.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class MonthSaleBean(
    val maxSale: String?,
    val minSale: String?,
    val title: String
)
