package com.talravel.aidata.mvp.aidata.monitor.model

/**
 * @description :
 * 监控达播
 */
data class MonitorTiktokCoopBean (
    val avatar: String?,
    val brand: String?,
    val coopCategoryNum: String?,
    val coopItemNum: String?,
    val coopLiveNum: String?,
    val coopPerSalePrice: String?,
    val coopSaleAmount: String?,
    val coopSaleVolume: String?,
    val coopShopNum: String?,
    val coopStreamerNum: String?,
    val coopVideoNum: String?,
    val douyinStreamerDO: TiktokBaseHostBean.DouyinStreamerDO?,
    val fansNum: String?,
    val isOnLive: Boolean?,
    val isRecorded: Boolean?,
    val onLiveId: String?,
    val shopId: String?,
    val shopLink: String?,
    val shopLogo: String?,
    val shopName: String?,
    val streamerId: String?,
    val userCanceled: Boolean?,
    val userName: String?
    )
