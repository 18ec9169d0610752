/*
 * Nullable fields for one item's details; counts and prices are held as strings, and only itemNo
 * is typed Any?.
 */
package com.talravel.aidata.mvp.zxh.monitor.model

data class ItemInfo(
    val commentNum: String?,
    val disPrice: String?,
    val itemId: String?,
    val itemNo: Any?,
    val itemTitle: String?,
    val locationProv: String?,
    val minPrice: String?,
    val oriPrice: String?,
    val picUrl: String?,
    val recordTime: String?,
    val saleAmount: String?,
    val saleVolume: String?
)
