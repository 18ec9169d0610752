/*
 * Holds first-day results for newly listed items, with each field nullable.
 */
package com.talravel.aidata.mvp.aidata.top.model

/**
 * Amounts are kept as strings; parse them before comparing.
 */
data class NewInfo(
    /**
     * 首日收藏量
     */
    val firstDayCollect: String?,
    /**
     * 首日销售额
     */
    val firstDaySale: String?,
    /**
     * 首日销量
     */
    val firstDaySalesVolume: String?,
    /**
     * 商品数
     */
    val newItemVolume: String?
)
