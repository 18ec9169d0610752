/*
 * Day cell text is a fixed today label, the day of month, or empty when date is null.
 */
package com.talravel.aidata.mvp.aidata.date

import java.text.SimpleDateFormat
import java.util.Date

data class Day(
        val date: Date?,
        val available: Boolean
) {
    val text: String

    init {
        var text = ""
        if (date != null) {
            val today = Date()
            val format = SimpleDateFormat("yyyy-MM-dd")

            val dayFormat = format.format(today)
            val monthFormat = format.format(date)

            // Both dates are formatted to day precision in the default time zone, so equal strings
            // mean the same calendar day at any time of day. Otherwise "d" gives an unpadded day,
            // such as 5 rather than 05.
            when (dayFormat == monthFormat) {
                true -> text = "今天"
                else -> {
                    val format = SimpleDateFormat("d")
                    text = format.format(date)
                }
            }
        }

        this.text = text
    }

    fun isEmpty(): Boolean = date == null
}
