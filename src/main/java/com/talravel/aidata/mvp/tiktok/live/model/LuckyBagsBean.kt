/*
 * Immutable record with counts, an Int flag isOnlyFans, and start and end times kept as nullable
 * strings.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class LuckyBagsBean(
    val bagNum: Int,
    val candidateNum: Int,
    val conditions: String?,
    val endTime: String?,
    val isOnlyFans: Int,
    val lotteryId: String?,
    val prizeName: String?,
    val startTime: String?
)
