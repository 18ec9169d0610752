/*
 * Holds one set of overview figures, each kept as nullable text, so any field may be absent and
 * numbers must be parsed before arithmetic.
 */
package com.talravel.aidata.mvp.aidata.trend.model

data class MonitorOverViewInfoBean(

	val advancePreSaleCount: String?,

	val allSalesVolumeByCategory: String?,

	val onSaleItemCount: String?,

	val perSaleItemCollectCount: String?,

	val perSaleItemCount: String?,

	val preSaleItemCount: String?,

	val saleDate: String?,

	val sumDayNewItemCountByCategory: String?,

	val sumDaySaleByCategory: String?,

	val sumDaySalesVolumeByCategory: String?,

	val type: String?
)
