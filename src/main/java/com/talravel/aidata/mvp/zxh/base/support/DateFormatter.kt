/*
 * Maps a Chinese date-range label (yesterday, last 15, 30 or 90 days) to a recent_N key; any other
 * label gives recent_7.
 */
package com.talravel.aidata.mvp.zxh.base.support

object DateFormatter {

    fun getDate(desc: String): String {

        return when (desc) {
            "昨日" -> {
                "recent_1"
            }
            "近15天" -> {
                "recent_15"
            }
            "近30天" -> {
                "recent_30"
            }
            "近90天" -> {
                "recent_90"
            }
            else -> {
                "recent_7"
            }
        }
    }
}
