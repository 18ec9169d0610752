/*
 * Month text is the year followed by an unpadded month number.
 */
package com.talravel.aidata.mvp.aidata.date

import java.text.SimpleDateFormat
import java.util.Date

data class Month(
    val date: Date,
    val days: ArrayList<Day>
) {
    val text: String

    init {
        val formatter = SimpleDateFormat("yyyy年M月")
        text = formatter.format(date)
    }
}
