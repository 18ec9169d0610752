/*
 * Holds one date's trend counts as nullable strings, so missing or non-numeric values pass through
 * unparsed.
 */
package com.talravel.aidata.mvp.tiktok.host.model

data class Trend(
    val date: String?,
    val liveNum: String?,
    val onSaleNum: String?,
    val salesAmount: String?,
    val salesVolume: String?,
    val streamerNum: String?,
    val topicUserNum: String?,
    val topicViewNum: String?,
    val videoNum: String?
)
