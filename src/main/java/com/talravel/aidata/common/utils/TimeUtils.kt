package com.talravel.aidata.common.utils

object TimeUtils {

    /**
     * The time between two moments in milliseconds as hours and minutes, for example "2小时5分钟"
     * or "45分钟"; "0分钟" when end is not after start.
     */
    @JvmStatic
    fun getDuration(startTs: Long, endTs: Long): String {
        val totalMinutes = ((endTs - startTs) / 60_000L).coerceAtLeast(0)
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return if (hours > 0) "${hours}小时${minutes}分钟" else "${minutes}分钟"
    }
}
