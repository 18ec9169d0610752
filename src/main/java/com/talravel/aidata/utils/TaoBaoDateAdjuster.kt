package com.talravel.aidata.utils

import com.talravel.aidata.utils.ext.dateAdjust

/**
 * Taobao data of a day is complete only the day after, so a range that ends yesterday is moved one
 * day back: it keeps its length and ends the day before yesterday.
 */
object TaoBaoDateAdjuster {

    fun getDate(startDate: String, endDate: String): Pair<String, String> =
        DateUtils.dateAdjust(startDate, endDate)
}
