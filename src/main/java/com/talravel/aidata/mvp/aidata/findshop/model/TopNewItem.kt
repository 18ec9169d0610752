/*
 * Holds one item's data as a Kotlin data class, so equality, hashing, copy and toString come from
 * these properties.
 */
package com.talravel.aidata.mvp.aidata.findshop.model

/**
 * Every property is nullable; prices, counts and times arrive as strings and only collectFlag is
 * Boolean, so callers must check for null and parse numbers themselves.
 */
data class TopNewItem(val cPrice: String?,
                      val categoryId: String?,
                      val collect: String?,
                      val collectFlag: Boolean?,
                      val commentCount: String?,
                      val firstDayCollect: String?,
                      val firstDaySalesVolume: String?,
                      val firstMonthSalesVolume: String?,
                      val itemId: String?,
                      val picUrl: String?,
                      val sPrice: String?,
                      val sale: String?,
                      val sale30Day: String?,
                      val sale30dayInsertTime: String?,
                      val saleTime: String?,
                      val shopId: String?,
                      val title: String?,
                      val totalSalesVolume: String?
)
