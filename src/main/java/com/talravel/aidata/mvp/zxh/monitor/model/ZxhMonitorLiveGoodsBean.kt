/*
 * A nullable summary of one monitored live item: aggregate live figures as strings, the shop's
 * fields, and a nested ItemInfo that may be null.
 */
package com.talravel.aidata.mvp.zxh.monitor.model

data class ZxhMonitorLiveGoodsBean(
    val aggLiveNum: String?,
    val aggLiveSaleAmount: String?,
    val aggLiveSaleVolume: String?,
    val itemId: String?,
    val itemInfo: ItemInfo?,
    val itemTitle: String?,
    val locationProv: String?,
    val maxOriPrice: String?,
    val minDisPrice: String?,
    val picUrl: String?,
    val shopId: String?,
    val shopLogo: String?,
    val shopName: String?
)
