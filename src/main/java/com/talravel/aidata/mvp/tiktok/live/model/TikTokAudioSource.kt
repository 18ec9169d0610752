/*
 * Holds nullable totals and ratios next to an optional nested breakdown, and both data classes get
 * value-based equals, hashCode and copy.
 */
package com.talravel.aidata.mvp.tiktok.live.model

data class TikTokAudioSource(
    val audiSource: AudiSource?,
    val livePvNum: Long?,
    val pvUserRatio: Double?,
    val totalSaleVolume: Long?,
    val totalUser: Long?,
    val volumePvRatio: Double?,
    val volumeUserRatio: Double?
) {
    /**
     * Unlike the outer fields, all four values here are non-null, so each one must be supplied.
     */
    data class AudiSource(
        val cityUser: Double,
        val myFollowUser: Double,
        val otherUser: Double,
        val videoDetailUser: Double
    )
}
