/*
 * Holds one sale-amount trend point: a date string and an integer value, either possibly null.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class TrendSaleAmount(val date: String?, val value: Int?) {
}
