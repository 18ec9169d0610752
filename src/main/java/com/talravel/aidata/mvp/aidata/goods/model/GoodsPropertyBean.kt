/*
 * Holds one goods property's sales figures: amounts and rates for the current and previous
 * periods, plus hot-value and trend lists; every field is nullable.
 */
package com.talravel.aidata.mvp.aidata.goods.model

/**
 * Numbers arrive as strings and the three lists as List<Any>?, so callers must parse or cast them
 * before use.
 */
data class GoodsPropertyBean(
    val allSalesVolumeByProperty: String?,
    val allSalesVolumeByPropertyRate: String?,
    val hotPropertyValueList: List<Any>?,
    val industryHotPropertyValueList: List<Any>?,
    val otherFlag: Boolean?,
    val previousAllSalesVolume: String?,
    val previousSumDaySale: String?,
    val previousSumDaySalesVolume: String?,
    val property: String?,
    val propertyName: String?,
    val propertyValue: String?,
    val saleDate: String?,
    val sumDaySaleByProperty: String?,
    val sumDaySaleByPropertyRate: String?,
    val sumDaySalesVolumeByProperty: String?,
    val sumDaySalesVolumeByPropertyRate: String?,
    val trendDTOS: List<Any>?
)
