/*
 * Holds one monitored goods record as nullable fields: mostly numbers and dates kept as strings,
 * plus a nested DouyinGoods and a picture list. It implements IBatchSelectable through the mutable
 * isBatchOpSelected flag, which batch screens can toggle in place. Equality and hashing depend
 * only on itemId, so a copy that differs in metrics or selection still counts as the same goods.
 */
package com.talravel.aidata.mvp.aidata.monitor.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Because isBatchOpSelected is left out of equals and hashCode, toggling it on an instance held in
 * a HashSet or HashMap key does not change its hash.
 */
data class MonitorTiktokGoodsBean(
    val articleNo: String?,
    val brand: String?,
    val sourceGoodsId: String?,
    val categoryId: String?,
    val categoryName: String?,
    val douyinGoods: DouyinGoods?,
    val firstRecordTime: String?,
    val saleAmountYesterday: String?,
    val saleAmount3day: String?,
    val saleVolume: String?,
    val saleAmount7day: String?,
    val saleAmount15day: String?,
    val saleAmount30day: String?,
    val viewNum3day: String?,
    val viewNum7day: String?,
    val viewNum15day: String?,
    val totalCommentNum: String?,
    val saleVolumeToday: String?,
    val saleAmountToday: String?,
    val viewNumToday: String?,
    val goodsPrice: String?,
    val goodsType: String?,
    val isLiveItem: String?,
    val isRecorded: Boolean?,
    val isVideoItem: String?,
    val itemId: String?,
    val latestSaleDate: String?,
    val newViewNum: String?,
    val picUrl: String?,
    val picUrlList: List<String>?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleVolume30day: String?,
    val saleVolumeYesterday: String?,
    val saleVolume3day: String?,
    val saleVolume7day: String?,
    val saleVolume15day: String?,
    val minHasGoodsStreamerNum: String?,
    val shopId: String?,
    val hourSaleVolume: String?,
    val hourSaleAmount: String?,
    val shopName: String?,
    val title: String?,
    val totalSaleAmount: String?,
    val totalSaleVolume: String?,
    val totalViewNum: String?,
    val videoLikeNum30day: Any?,
    val viewNum30day: String?,
    val viewNumYesterday: String?,
    val minPrice: String?,
    val newSaleVolume: String?,
    val newLiveSaleVolume: String?,
    val newVideoSaleVolume: String?,
    val newCardSaleVolume: String?,
    val newSaleAmount: String?,
    val newLiveSaleAmount: String?,
    val newVideoSaleAmount: String?,
    val newCardSaleAmount: String?,
    val goodsTitle: String?,
    override var isBatchOpSelected: Boolean = false,
    // Category standard the goods belongs to; "101" picks the same-style picture search.
    val standardCategoryId: String? = null,
    // Category ids; for Taobao-sourced goods ("101"/"102") they stand in for the shop id.
    val cateIds: String? = null,
) : IBatchSelectable {

    // Two goods are the same when they share an itemId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so it returns false here.
        if (javaClass != other?.javaClass) return false
        other as MonitorTiktokGoodsBean

        // Two beans whose itemIds are both null compare equal.
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null itemId hashes to 0;
        // the 31 factor keeps the hash consistent with equals.
        return 31 * (itemId.hashCode())
    }
}
