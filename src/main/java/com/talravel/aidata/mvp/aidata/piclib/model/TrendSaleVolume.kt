/*
 * Holds one sale-volume trend point: a date string and an integer value, either possibly null.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class TrendSaleVolume(val date: String?, val value: Int?) {
}
