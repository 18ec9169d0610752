package com.talravel.aidata.mvp.zhikuan.trend.view.model

/**
 * One home icon entry, by its display name.
 */
data class HomePageItemBean(
    var itemName: String? = null
)
