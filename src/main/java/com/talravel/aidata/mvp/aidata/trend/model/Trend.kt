/*
 * Holds eight nullable text fields for one record; as a data class, equals, hashCode and copy
 * cover all eight.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class Trend(
        val categoryId: String?,

        val newItemCount: String?,

        val saleAmount: String?,

        val saleDateKey: String?,

        val saleVolume: String?,

        val yesOnSaleItemCount: String?,

        val yesOnSaleItemCountMtm: String?,

        val yesOnSaleItemCountYty: String?
)
