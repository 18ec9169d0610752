/*
 * Holds one flat, immutable record of nullable figures plus three lists of dated points, with no
 * logic of its own. Nearly every figure is a String, so any caller doing arithmetic or sorting
 * must parse it first and decide what to do when it is null or not a number.
 */
package com.talravel.aidata.mvp.aidata.trend.model

import java.util.ArrayList

/**
 * Every property is nullable and has no default, so all 56 values must be passed to the
 * constructor, even if only as null, and readers must null-check each one. volumePercent is the
 * only figure typed as Double. trendNewItemList and trendSaleAmountList are java.util.ArrayList
 * and so can be changed in place, while trendSaleVolumeList is a read-only List view. The
 * generated copy() reuses the same list objects, so changing a list through a copy also changes it
 * for the original. The generated equals() compares the lists element by element.
 */
data class IndustryTrendBean(val aggCollection: String?,
                             val aggItemCount: String?,
                             val aggLastPreSaleCount: String?,
                             val aggLastPreSaleVolume: String?,
                             val aggLastSaleAmount: String?,
                             val aggLastSaleVolume: String?,
                             val aggLastYearSaleAmount: String?,
                             val aggLastYearSaleVolume: String?,
                             val aggPreSaleCount: String?,
                             val aggPreSaleCountMtmRatio: String?,
                             val aggPreSaleCountPercent: String?,
                             val aggPreSaleVolume: String?,
                             val aggPreSaleVolumeMtmRatio: String?,
                             val aggPreSaleVolumePercent: String?,
                             val aggSaleAmount: String?,
                             val aggSaleVolume: String?,
                             val amountPercent: String?,
                             val lastPreRangeItemCollectSum: String?,
                             val lastPreRangeItemCountMetric: String?,
                             val lastYearPreRangeItemCollectSum: String?,
                             val lastYearPreRangeItemCountMetric: String?,
                             val newItemCount: String?,
                             val newItemCountLast: String?,
                             val newItemCountLastYear: String?,
                             val newItemCountMtmRatio: String?,
                             val newItemCountYtyRatio: String?,
                             val newItemPercent: String?,
                             val preRangeItemCollectSum: String?,
                             val preRangeItemCollectSumMtmRatio: String?,
                             val preRangeItemCollectSumPercent: String?,
                             val preRangeItemCollectSumTrend: String?,
                             val preRangeItemCountMetric: String?,
                             val preRangeItemCountMetricMtmRatio: String?,
                             val preRangeItemCountMetricPercent: String?,
                             val preRangeItemCountTrendMetric: String?,
                             val propertyName: String?,
                             val propertyValue: String?,
                             val salesAmountMtmRatio: String?,
                             val salesAmountYtyRatio: String?,
                             val salesVolumeMtmRatio: String?,
                             val salesVolumeYtyRatio: String?,
                             val trendCollection: String?,
                             val trendNewItemList: ArrayList<TrendSaleVolumeDTO>?,
                             val trendPreSaleCount: String?,
                             val trendPreSaleVolume: String?,
                             val trendSaleAmountList: ArrayList<TrendSaleVolumeDTO>?,
                             val trendSaleVolumeList: List<TrendSaleVolumeDTO>?,
                             val volumePercent: Double?,
                             val yesterdaySale: String?,
                             val yesterdaySaleLast: String?,
                             val yesterdaySaleLastYear: String?,
                             val yesterdaySaleMtmRatio: String?,
                             val yesterdaySaleYtyRatio: String?,
                            val categoryName: String?,
                            val brandName: String?) {

    // One point in a series, with both the date and the value kept as unparsed strings, either of
    // which may be null. Its generated equals() is what lets the enclosing record's lists compare
    // by content, so two points with the same date and value count as equal.
    data class TrendSaleVolumeDTO(val date: String?,
                                  val value: String?)
}
