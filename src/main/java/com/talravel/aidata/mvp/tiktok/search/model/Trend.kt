/*
 * Holds one dated record of counts, amounts and sales figures, all as nullable strings.
 */
package com.talravel.aidata.mvp.tiktok.search.model

data class Trend (
    val date: String?,
    val liveNum: String?,
    val newSaleItemNum: String?,
    val onSaleNum: String?,
    val salesAmount: String?,
    val salesVolume: String?,
    val streamerNum: String?,
    val topicUserNum: String?,
    val topicViewNum: String?,
    val videoNum: String?)
