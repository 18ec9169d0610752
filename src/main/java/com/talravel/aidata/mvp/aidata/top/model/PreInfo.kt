/*
 * Holds pre-sale reservation counts for collections, items and reserved sales.
 */
package com.talravel.aidata.mvp.aidata.top.model

/**
 * Each count is nullable text.
 */
data class PreInfo(
    /**
     * 预约收藏量
     */
    val preCollectVolume: String?,
    /**
     * 预约商品数
     */
    val preItemVolume: String?,
    /**
     * 预约销量
     */
    val preReserveVolume: String?
)
