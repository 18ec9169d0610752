/*
 * Holds one shop's overview figures: sales amount and volume overall and split by card, live and
 * video, item and cooperation counts, shop identity, a follow flag and rank entries.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

/**
 * Counts and amounts are typed as String, so any arithmetic on them needs parsing first. Every
 * property is nullable with no default, so each must be passed explicitly and checked for null on
 * read.
 */
data class MonitorTiktokShopOverviewBean(
    val cardSaleAmount: String?,
    val cardSaleVolume: String?,
    val coopLiveNum: String?,
    val coopVideoNum: String?,
    val isFollowed: Boolean?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val newItemNum: String?,
    val onsaleItemNum: String?,
    val perSalePrice: String?,
    val rankSituation: List<String>?,
    val saleAmount: String?,
    val saleVolume: String?,
    val shopId: String?,
    val shopLink: String?,
    val shopLogo: String?,
    val shopName: String?,
    val streamerCoopItemNum: String?,
    val streamerNum: String?,
    val totalCoopNum: String?,
    val videoSaleAmount: String?,
    val videoSaleVolume: String?
)
