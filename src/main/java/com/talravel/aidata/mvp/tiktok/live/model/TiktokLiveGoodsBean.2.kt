package com.talravel.aidata.mvp.tiktok.live.model

/**
 * Not a data class, so equality is by reference and there is no copy().
 */
class TiktokLiveGoodsBean(
    val coverUrl: String?,
    val dataExceptionList: List<DataException>?,
    val liveId: String?,
    val saleAmount: String?,
    val saleVolume: String?,
    val streamerId: String?
) {

    data class LiveDisplayGoodsDO(
        val displayCoverUrl: String?
    )

    /**
     * Counts, amounts and timestamps are nullable strings, so callers must parse them and handle
     * null or non-numeric text.
     */
    data class LiveEntityDTO(
        val afterFansNum: String?,
        val coverUrl: String?,
        val dataExceptionList: List<DataExceptionX>?,
        val douyinLive: DouyinLive?,
        val endTime: String?,
        val endTimeTs: String?,
        val hasSaleGoods: String?,
        val liveId: String?,
        val liveTitle: String?,
        val onShelfGoodsNum: String?,
        val preFansNum: String?,
        val saleAmount: String?,
        val saleVolume: String?,
        val startTime: String?,
        val startTimeTs: String?,
        val streamerBus: StreamerBus?,
        val streamerId: String?
    )

    data class DataExceptionX(
        val code: String?,
        val msg: String?
    )
}
