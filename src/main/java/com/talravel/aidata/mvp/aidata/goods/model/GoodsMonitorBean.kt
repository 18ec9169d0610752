/*
 * Nullable data holder: a list of string-to-string maps plus a follow time kept as a string.
 */
package com.talravel.aidata.mvp.aidata.goods.model

data class GoodsMonitorBean(
    val changeSummary: List<HashMap<String,String>>?,
    val followTime: String?
)
