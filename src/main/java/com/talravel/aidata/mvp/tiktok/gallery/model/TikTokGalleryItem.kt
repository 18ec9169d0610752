/*
 * Holds one gallery entry with its video, streamer, goods and daily-stat fields, plus the mutable
 * batch-selection flag required by IBatchSelectable. Equality and hashing use videoId alone, so an
 * item stays the same set or map element when its flag or other fields change.
 */
package com.talravel.aidata.mvp.tiktok.gallery.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * All properties but isBatchOpSelected are read-only, so batch selection can toggle an item in
 * place.
 */
data class TikTokGalleryItem(
        val boxLabelRet: List<BoxLabelRet>?,
        val coverUrl: String?,
        val douYinDTO: DouYinDTO?,
        val duration: Long,
        val hasSaleGoods: Long,
        val isDeleted: Long,
        val isStreamerFollow: Boolean,
        val lastGoodsData: LastGoodsData?,
        val livingLikeNum: Long,
        val location: String?,
        val originGoodsDataList: List<OriginGoodsData>?,
        val originGoodsSummary: OriginGoodsSummary?,
        val picUrlList: List<Any>?,
        val productType: Long,
        val publishTime: String?,
        val reviewTags: List<Any>?,
        val streamerAvatar: String?,
        val streamerFansNum: Long,
        val streamerId: String?,
        val streamerName: String?,
        val title: String?,
        val updateDate: String?,
        val videoDailyList: List<VideoDaily>?,
        val videoId: String?,
        val videoUrl: String?,
        val visualEffects: String?,
        override var isBatchOpSelected: Boolean = false
): IBatchSelectable {

    /**
     * Items are identified by their video id only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class is final, so this only admits other TikTokGalleryItem instances.
        if (javaClass != other?.javaClass) return false

        other as TikTokGalleryItem

        // Both ids being null counts as equal.
        if (videoId != other.videoId) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode gives 0 for a null id, so null-id items hash to 0, matching
        // equals.
        return videoId.hashCode() * 31
    }

    override fun toString(): String {
        // Prints every property, including the selection flag that equality ignores.
        return "TikTokGalleryItem(boxLabelRet=$boxLabelRet, coverUrl=$coverUrl, douYinDTO=$douYinDTO, duration=$duration, hasSaleGoods=$hasSaleGoods, isDeleted=$isDeleted, isStreamerFollow=$isStreamerFollow, lastGoodsData=$lastGoodsData, livingLikeNum=$livingLikeNum, location=$location, originGoodsDataList=$originGoodsDataList, originGoodsSummary=$originGoodsSummary, picUrlList=$picUrlList, productType=$productType, publishTime=$publishTime, reviewTags=$reviewTags, streamerAvatar=$streamerAvatar, streamerFansNum=$streamerFansNum, streamerId=$streamerId, streamerName=$streamerName, title=$title, updateDate=$updateDate, videoDailyList=$videoDailyList, videoId=$videoId, videoUrl=$videoUrl, visualEffects=$visualEffects, isBatchOpSelected=$isBatchOpSelected)"
    }


}
