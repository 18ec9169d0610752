/*
 * Holds one hot item's fields; every property is a nullable string except saleVolume, a nullable
 * Int, so any value may be absent.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class HotItem(
    val commentNum: String?,
    val disPrice: String?,
    val itemId: String?,
    val itemNo: String?,
    val itemTitle: String?,
    val locationProv: String?,
    val minPrice: String?,
    val oriPrice: String?,
    val picUrl: String?,
    val recordTime: String?,
    val saleAmount: String?,
    val saleVolume: Int?
)
