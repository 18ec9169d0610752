/*
 * Holds one item's listing and sales figures, with every field, numeric ones included, kept as a
 * nullable string.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class ItemInfo(
    val commentNum: String?,
    val disPrice: String?,
    val itemId: String?,
    val itemNo: String?,
    val itemTitle: String?,
    val picUrl: String?,
    val recordTime: String?,
    val saleAmount: String?,
    val saleVolume: String?
)
