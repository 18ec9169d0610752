package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Every property is nullable, prices and counts included, which are held as strings, so callers
 * must handle each one being absent.
 */
data class TiktokLiveGoodsBean(
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val cooperationStreamerNum: String?,
    val coverUrl: String?,
    val dataExceptionList: List<DataException?>?,
    val firstRecordTime: String?,
    val goodsPrice: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val isRecorded: Boolean?,
    val liveCount: String?,
    val liveDisplayGoodsDO: LiveDisplayGoodsDO?,
    val liveEntityDTO: LiveEntityDTO?,
    val liveId: String?,
    val liveStartTime: String?,
    val lowerShelfTime: String?,
    val minLivePrice: String?,
    val onShelfTime: String?,
    val originGoodsUrl: String?,
    val rootCategoryId: String?,
    val rootCategoryName: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val shopId: String?,
    val shopName: String?,
    val sourceGoodsId: String?,
    val streamerId: String?
) {
    /**
     * A code and message pair; the list holding these and each entry in it may be null.
     */
    data class DataException(
        val code: String?,
        val msg: String?
    )
}
