/*
 * One trend point, holding a date string and an integer value, both nullable.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class TrendNewItem(val date: String?, val value: Int?)
