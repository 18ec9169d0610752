/*
 * Holds sales figures with month-on-month and year-on-year ratios; totals are strings, while four
 * of the five ratios are Doubles.
 */
package com.talravel.aidata.mvp.aidata.top.model

/**
 * The collection ratio is a String, unlike the four sales ratios, so it needs parsing apart from
 * them.
 */
data class SaleInfo(
    /**
     * 收藏量
     */
    val collectVolume: String?,
    /**
     * 收藏量环比
     */
    val collectionMtmRatio: String?,
    /**
     * 销售额
     */
    val sale: String?,
    /**
     * 销售额环比
     */
    val salesAmountMtmRatio: Double?,
    /**
     * 销量
     */
    val salesVolume: String?,
    /**
     * 销量环比
     */
    val salesVolumeMtmRatio: Double?,
    /**
     * 销售额同比
     */
    val salesAmountYtyRatio: Double?,
    /**
     * 销量同比
     */
    val salesVolumeYtyRatio: Double?,
    /**
     * 均价
     */
    val avgPrice: String?,

    val newItemCount: String?
)
