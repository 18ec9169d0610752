/*
 * Holds detail data as immutable data classes, with the top-level bean nesting user, shop and rank
 * records. Every field is nullable, so each reader must handle absent values.
 */
package com.talravel.aidata.mvp.zxh.live.model

/**
 * Counts, amounts, times and status are all typed as strings, so callers must parse them before
 * doing arithmetic. hotCateList may be null, and it may also hold null entries.
 */
data class ZxhLiveDetailBean(
    val accViewerNum: String?,
    val avgOnlineNum: String?,
    val endTime: String?,
    val hotCateList: List<String?>?,
    val liveDurationTime: String?,
    val liveId: String?,
    val liveItemNum: String?,
    val livePicUrl: String?,
    val liveSaleAmount: String?,
    val liveSaleVolume: String?,
    val liveStatus: String?,
    val liveTitle: String?,
    val liveUserInfo: LiveUserInfo?,
    val liveUserShopInfo: LiveUserShopInfo?,
    val rankInfoJson: RankInfoJson?,
    val startTime: String?,
    val updateTime: String?
) {
    data class LiveUserInfo(
        val avatar: String?,
        val avgInteractionNum30day: String?,
        val fanNum: String?,
        val nickname: String?,
        val redId: String?,
        val xhsUserId: String?
    )

    data class LiveUserShopInfo(
        val shopId: String?,
        val shopLogo: String?,
        val shopName: String?,
        val shopScore: String?
    )

    /**
     * Unlike the sibling classes, these properties use snake_case names.
     */
    data class RankInfoJson(
        val rank_index: String?,
        val rank_score: String?,
        val rank_time: String?,
        val rank_type: String?
    )
}
