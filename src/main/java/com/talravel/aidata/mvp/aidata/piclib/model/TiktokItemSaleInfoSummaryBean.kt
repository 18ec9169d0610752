/*
 * Summary with a title, an optional value and sub-entries whose ratio defaults to 0.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

data class TiktokItemSaleInfoSummaryBean(val title: String, val value: String?, val dataList: ArrayList<SubDataBean>) {
    data class SubDataBean(val subTitle: String, val value: String, val ratio: Float = 0f)
}
