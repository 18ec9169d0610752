/*
 * Holds one source area keyed by province; only cityArr is typed and mutable.
 */
package com.talravel.aidata.mvp.tiktok.monitor.model

data class TiktokFromAreaBean(
    val city: Any? = null,
    var cityArr: ArrayList<String>? = null,
    val citys: Any? = null,
    val deliveryFromList: Any? = null,
    val province: String? = null
)
