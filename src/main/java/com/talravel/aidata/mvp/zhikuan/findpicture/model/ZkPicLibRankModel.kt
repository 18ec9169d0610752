/*
 * Builds and caches the sort options for each platform and entry point, grouped under category
 * titles. getRankList checks a cache keyed by platform id and entry type. On a miss it picks one
 * of three builders by platform id, stores the result and returns it. Each builder fills an
 * insertion-ordered map, so groups keep the order they were added in. Each option carries a label,
 * its group title and a code string.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.model

import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.network.support.ApiConstants

object ZkPicLibRankModel {
    /**
     * Nothing here removes entries, so each key's map is built once and reused for the life of
     * this object.
     */
    private val mSortMap = mutableMapOf<Key, Map<String, List<TikTokGalleryChildItem>>>()

    /**
     * Only this value adds the featured option in the INS and XHS builders; any other string,
     * including ENTER_TYPE_MONITOR, leaves it out.
     */
    const val ENTER_TYPE_PIC_LIB = "picLib"
    const val ENTER_TYPE_MONITOR = "monitor"

    /**
     * When enterType is omitted it means picLib. So getRankList(id) and getRankList(id,
     * ENTER_TYPE_MONITOR) are cached under different keys.
     */
    fun getRankList(platformId: Int, enterType: String = ENTER_TYPE_PIC_LIB): Map<String, List<TikTokGalleryChildItem>> {
        val key = Key(platformId, enterType)
        val cacheMap = mSortMap[key]
        // A hit returns the same map instance every time, so callers share it. Its lists are
        // ArrayLists typed as List and should not be cast back and changed.
        if (cacheMap != null) {
            return cacheMap
        }
        // Any platform other than 11 and -999 gets the XHS ranking
        val rankMap = when (platformId) {
            ApiConstants.PLATFORM_ID_INS -> buildInsRank(enterType)
            ApiConstants.PLATFORM_ID_ALL_SITE -> buildSiteRank(enterType)
            else -> buildXhsRank(enterType)
        }
        mSortMap[key] = rankMap
        return rankMap
    }

    /**
     * Adds four groups: like, comment, time and other. Like and comment each hold yesterday, last
     * 3 days, last 7 days and all-time options.
     */
    private fun buildInsRank(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        val rankMap = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        val likeData = ArrayList<TikTokGalleryChildItem>()
        likeData.add(TikTokGalleryChildItem("昨日点赞最多", "点赞", "60"))
        likeData.add(TikTokGalleryChildItem("近3日点赞最多", "点赞", "61"))
        likeData.add(TikTokGalleryChildItem("近7日点赞最多", "点赞", "62"))
        likeData.add(TikTokGalleryChildItem("点赞最多", "点赞", "2"))
        rankMap["点赞"] = likeData

        val commentData = ArrayList<TikTokGalleryChildItem>()
        commentData.add(TikTokGalleryChildItem("昨日评论最多", "评论", "54"))
        commentData.add(TikTokGalleryChildItem("近3日评论最多", "评论", "55"))
        commentData.add(TikTokGalleryChildItem("近7日评论最多", "评论", "56"))
        commentData.add(TikTokGalleryChildItem("评论最多", "评论", "3"))
        rankMap["评论"] = commentData

        val timeData = ArrayList<TikTokGalleryChildItem>()
        timeData.add(TikTokGalleryChildItem("最新发布", "时间", "1"))
        timeData.add(TikTokGalleryChildItem("最早收录", "时间", "49"))
        timeData.add(TikTokGalleryChildItem("最新收录", "时间", "50"))
        rankMap["时间"] = timeData

        val otherData = ArrayList<TikTokGalleryChildItem>()
        // With picLib the other group holds two options; with monitor it holds only the
        // like-to-fan ratio.
        if (enterType == ENTER_TYPE_PIC_LIB) {
            otherData.add(TikTokGalleryChildItem("精选", "其他", "47"))
        }
        otherData.add(TikTokGalleryChildItem("赞粉比最多", "其他", "44"))
        rankMap["其他"] = otherData

        return rankMap
    }

    /**
     * Like, comment and collect hold one option each, and the time group matches INS. The
     * like-to-fan ratio uses code 33 here and 44 for INS.
     */
    private fun buildXhsRank(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        val rankMap = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        val likeData = ArrayList<TikTokGalleryChildItem>()
        likeData.add(TikTokGalleryChildItem("点赞最多", "点赞", "20"))
        rankMap["点赞"] = likeData

        val commentData = ArrayList<TikTokGalleryChildItem>()
        commentData.add(TikTokGalleryChildItem("评论最多", "评论", "21"))
        rankMap["评论"] = commentData

        val collectData = ArrayList<TikTokGalleryChildItem>()
        collectData.add(TikTokGalleryChildItem("收藏最多", "收藏", "22"))
        rankMap["收藏"] = collectData

        val timeData = ArrayList<TikTokGalleryChildItem>()
        timeData.add(TikTokGalleryChildItem("最新发布", "时间", "1"))
        timeData.add(TikTokGalleryChildItem("最早收录", "时间", "49"))
        timeData.add(TikTokGalleryChildItem("最新收录", "时间", "50"))
        rankMap["时间"] = timeData

        val otherData = ArrayList<TikTokGalleryChildItem>()
        if (enterType == ENTER_TYPE_PIC_LIB) {
            otherData.add(TikTokGalleryChildItem("精选", "其他", "47"))
        }
        otherData.add(TikTokGalleryChildItem("赞粉比最多", "其他", "33"))
        otherData.add(TikTokGalleryChildItem("互动粉丝比最多", "其他", "48"))
        rankMap["其他"] = otherData

        return rankMap
    }

    /**
     * Adds a single group, and its featured code 81 differs from the 47 used elsewhere. enterType
     * is not read, but each entry type still gets its own cache entry.
     */
    private fun buildSiteRank(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        val rankMap = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        val otherData = ArrayList<TikTokGalleryChildItem>()
        otherData.add(TikTokGalleryChildItem("精选", "其他", "81"))
        otherData.add(TikTokGalleryChildItem("最新", "其他", "1"))
        rankMap["其他"] = otherData
        return rankMap
    }

    /**
     * Equality covers both fields, which lets this class serve as the cache key.
     */
    data class Key(
        val platformId: Int,
        val enterType: String
    )
}
