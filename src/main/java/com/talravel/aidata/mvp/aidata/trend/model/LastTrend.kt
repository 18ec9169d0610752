/*
 * Groups one category's dated sale amount and volume, new item count, and on-sale item count with
 * two comparison values, all as nullable Strings.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class LastTrend(
    val categoryId: String?,
    val newItemCount: String?,
    val saleAmount: String?,
    val saleDateKey: String?,
    val saleVolume: String?,
    val yesOnSaleItemCount: String?,
    val yesOnSaleItemCountMtm: String?,
    val yesOnSaleItemCountYty: String?,
)
