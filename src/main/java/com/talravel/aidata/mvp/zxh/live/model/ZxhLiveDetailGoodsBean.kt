/*
 * Holds one goods entry of a live detail; every field is nullable, and counts, prices and times
 * are kept as strings rather than numbers.
 */
package com.talravel.aidata.mvp.zxh.live.model

import com.talravel.aidata.mvp.zxh.monitor.model.ItemInfo

/**
 * Fields typed Any? accept whatever value is supplied, with no type checked.
 */
data class ZxhLiveDetailGoodsBean(
    val brandName: Any?,
    val categoryId: String?,
    val commentNum: String?,
    val disPrice: String?,
    val explainDuration: Any?,
    val itemId: String?,
    val itemInfo: ItemInfo?,
    val itemTitle: String?,
    val liveId: Any?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val locationProv: String?,
    val offShelfTime: Any?,
    val onShelfTime: String?,
    val oriPrice: String?,
    val picUrl: String?,
    val recordTime: String?,
    val rootCategoryId: String?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?
)
