/*
 * Holds one ranked TikTok video with its streamer, stats and linked goods as nullable strings,
 * plus a mutable batch-selection flag for IBatchSelectable.
 */
package com.talravel.aidata.mvp.tiktok.top.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

data class TiktokTopVideoBean(
    val coverUrl: String?,
    val itemId: String?,
    val itemPic: String?,
    val itemPlatform: String?,
    val itemPrice: String?,
    val itemTitle: String?,
    val lastGoodsData: LastGoodsData?,
    val likeNumRatio: String?,
    val newCommentNum: String?,
    val newLikeNum: String?,
    val newSaleAmount: String?,
    val newSaleVolume: String?,
    val newViewNum: String?,
    val originGoodsDataList: List<OriginGoodsData>?,
    val publishTime: String?,
    val rankIndex: String?,
    val streamerAvatar: String?,
    val streamerId: String?,
    val streamerName: String?,
    val title: String?,
    val totalCommentNum: String?,
    val totalForwardNum: String?,
    val totalLikeNum: String?,
    val videoId: String?,
    val videoUrl: String?,
    override var isBatchOpSelected: Boolean = false,
) : IBatchSelectable {
    // Two beans are the same video when their videoId matches.
    override fun equals(other: Any?): Boolean {
        // Equality ignores every other field, including isBatchOpSelected, so toggling selection
        // or refreshed stats never makes a bean unequal to its earlier copy.
        return if (this === other) true
        else if (javaClass != other?.javaClass) false
        else if (videoId != (other as? TiktokTopVideoBean)?.videoId) false
        else true

    }

    override fun hashCode(): Int {
        // Hashes only videoId to stay consistent with equals; a null videoId hashes to 0, so two
        // beans without an id are equal and collide.
        return videoId.hashCode() * 31
    }
}
