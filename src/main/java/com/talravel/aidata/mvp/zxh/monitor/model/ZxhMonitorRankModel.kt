/*
 * Supplies the sort options for each monitor list screen, grouped by tab title, keyed by an entry
 * type string. getRankList picks one private builder for the entry type. Each builder fills an
 * insertion-ordered map from group title to a list of TikTokGalleryChildItem. Each item is built
 * from a display label, the same group title, a field key and, for some items, an order string.
 * The first result for each entry type is stored in mSortMap, and later calls with that type
 * return the stored map without rebuilding it. An unknown entry type yields an empty map, which is
 * cached as well.
 */
package com.talravel.aidata.mvp.zxh.monitor.model

import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

/**
 * As an object, there is one instance, so the cache below is shared by every caller in the
 * process.
 */
object ZxhMonitorRankModel {

    // 博主监控
    const val ENTER_TYPE_ZXH_MONITOR_HOST_OVERVIEW: String = "monitorHostOverview" // 博主监控-博主概览列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_COOP_BRAND: String = "monitorHostCoopBrand" // 博主监控-博主合作品牌列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_LIVE_LIST: String = "monitorHostLiveList" // 博主监控-博主直播场次列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_LIVE_GOODS_LIST: String = "monitorHostLiveGoodsList" // 博主监控-博主直播商品列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_NOTE_LIST: String = "monitorHostNote" // 博主监控-博主笔记列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_REAL_TIME_LIVE_LIST: String = "monitorHostRealTimeLiveList" // 博主实时直播场次列表
    const val ENTER_TYPE_ZXH_MONITOR_HOST_REAL_TIME_NOTE_LIST: String = "monitorHostRealTimeNote" // 博主实时笔记列表
    // 品牌监控
    const val ENTER_TYPE_ZXH_MONITOR_BRAND: String = "monitorHostBrand" // 品牌监控-品牌列表
    const val ENTER_TYPE_ZXH_MONITOR_BRAND_COOP_HOST: String = "monitorHostBrandCoopHost" // 品牌监控-品牌合作博主列表
    const val ENTER_TYPE_ZXH_MONITOR_BRAND_COOP_NOTE: String = "monitorHostBrandCoopNote" // 品牌监控-品牌合作笔记列表
    // 笔记监控
    const val ENTER_TYPE_ZXH_MONITOR_NOTE: String = "monitorNote" // 笔记监控

    /**
     * Wraps the entry type as the cache key. As a data class it compares by enterType, so two Key
     * instances built from equal strings hit the same cache entry.
     */
    data class Key(
        val enterType: String
    )

    /**
     * Cache from entry type to its built option map. Entries are never removed, and the stored map
     * is the same instance handed to every caller for that type.
     */
    private val mSortMap = mutableMapOf<Key, Map<String, List<TikTokGalleryChildItem>>>()

    /**
     * The default entry type is the host note list, so a call with no argument returns the 互动量 and
     * 发布时间 groups from buildHostNoteListRank.
     */
    fun getRankList(enterType: String = ENTER_TYPE_ZXH_MONITOR_HOST_NOTE_LIST): Map<String, List<TikTokGalleryChildItem>> {
        val key = Key(enterType)
        /**
         * A cache hit returns the stored map as is. This includes an empty map stored for an
         * unknown type, since an empty map is not null and so passes this check.
         */
        mSortMap[key]?.let {
            return it
        }
        /**
         * Live and real-time live lists share buildHostLiveRank, but each is cached under its own
         * Key. For example, calling with monitorHostLiveList and then monitorHostRealTimeLiveList
         * runs the builder twice and stores two separate maps with equal contents.
         */
        val data: Map<String, List<TikTokGalleryChildItem>> = when (enterType) {
            ENTER_TYPE_ZXH_MONITOR_HOST_OVERVIEW -> buildHostOverviewRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_COOP_BRAND -> buildHostCoopBrandRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_LIVE_LIST -> buildHostLiveRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_REAL_TIME_LIVE_LIST -> buildHostLiveRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_LIVE_GOODS_LIST -> buildHostLiveGoodsRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_NOTE_LIST -> buildHostNoteListRank()
            ENTER_TYPE_ZXH_MONITOR_HOST_REAL_TIME_NOTE_LIST -> buildHostCoopHostRealTimeNoteRank()

            ENTER_TYPE_ZXH_MONITOR_BRAND -> buildBrandRank()

            ENTER_TYPE_ZXH_MONITOR_BRAND_COOP_HOST -> buildBrandCoopHostRank()
            ENTER_TYPE_ZXH_MONITOR_BRAND_COOP_NOTE -> buildBrandCoopNoteRank()

            ENTER_TYPE_ZXH_MONITOR_NOTE -> buildNoteRank()
            else -> emptyMap()
        }
        /**
         * Stored before returning so later calls skip the when. For an unknown type, emptyMap() is
         * stored here too.
         */
        mSortMap[key] = data
        return data
    }

    /**
     * Builds the real-time note options: a 互动量 group with four interaction metrics and a 发布时间
     * group with two publishTime items. Unlike buildHostNoteListRank, it has no collect-count item
     * and passes "desc" explicitly on the latest-first item.
     */
    private fun buildHostCoopHostRealTimeNoteRank(): Map<String, List<TikTokGalleryChildItem>> {
        // mutableMapOf yields a LinkedHashMap, so the groups keep the order they are added in, as
        // with linkedMapOf in the other builders.
        val data = mutableMapOf<String, List<TikTokGalleryChildItem>>()
        // The group title used as the map key is also passed as the second argument of every item
        // in that group; keep the two matching when adding items.
        data["互动量"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "互动量最多",
                    "互动量",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "点赞数最多",
                    "互动量",
                    "aggLikeNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "转发数最多",
                    "互动量",
                    "aggShareNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "评论数最多",
                    "互动量",
                    "aggCommentNum"
                )
            )
        }
        // Added second, so this group comes after 互动量 when the map is iterated.
        data["发布时间"] = mutableListOf<TikTokGalleryChildItem>().apply {

            // The two publishTime items differ only in their fourth argument: "desc" here and
            // "asc" below.
            add(
                TikTokGalleryChildItem(
                    "发布时间最晚",
                    "发布时间",
                    "publishTime",
                    "desc"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "发布时间最早",
                    "发布时间",
                    "publishTime",
                    "asc"
                )
            )
        }
        return data
    }

    /**
     * A single 排序 group for a host's partner brands, sorted by note, interaction and like
     * aggregates. The MutableMap return type still fits the Map type that getRankList assigns it
     * to.
     */
    private fun buildHostCoopBrandRank(): MutableMap<String, MutableList<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, MutableList<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {

            add(
                TikTokGalleryChildItem(
                    "本期关联笔记最多",
                    "排序",
                    "aggNoteNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期关联互动量最多",
                    "排序",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期关联点赞数最多",
                    "排序",
                    "aggLikeNum"
                )
            )
        }
        return data
    }

    /**
     * Host overview options. The first item sorts by the current fanNum field; the rest use
     * agg-prefixed period fields. The 本期互动量最多 label is paired with the aggAvgInteractionNum field
     * key.
     */
    private fun buildHostOverviewRank(): MutableMap<String, MutableList<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, MutableList<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {

            add(
                TikTokGalleryChildItem(
                    "粉丝数最多",
                    "排序",
                    "fanNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "涨粉数最多",
                    "排序",
                    "aggFanNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期笔记数最多",
                    "排序",
                    "aggNoteNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期点赞数最多",
                    "排序",
                    "aggLikeNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期互动量最多",
                    "排序",
                    "aggAvgInteractionNum"
                )
            )
        }
        return data
    }

    /**
     * Host note list options: five interaction metrics in 互动量, then two publishTime items in 发布时间,
     * giving seven items across two groups.
     */
    private fun buildHostNoteListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["互动量"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "互动量最多",
                    "互动量",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "点赞数最多",
                    "互动量",
                    "aggLikeNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "转发数最多",
                    "互动量",
                    "aggShareNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "评论数最多",
                    "互动量",
                    "aggCommentNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "收藏数最多",
                    "互动量",
                    "aggCollectNum"
                )
            )
        }
        data["发布时间"] = mutableListOf<TikTokGalleryChildItem>().apply {

            // No fourth argument here, so this item uses the three-argument form of the
            // constructor; only the item below passes "asc".
            add(
                TikTokGalleryChildItem(
                    "发布时间最晚",
                    "发布时间",
                    "publishTime"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "发布时间最早",
                    "发布时间",
                    "publishTime",
                    "asc"
                )
            )
        }
        return data
    }

    /**
     * Note monitor options use one flat 排序 group. It holds two monitorTime items followed by five
     * interaction metrics, seven items in total.
     */
    private fun buildNoteRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "监控时间最晚",
                    "排序",
                    "monitorTime"
                )
            )
            // Same field key as the item above; only the "asc" argument separates the
            // earliest-first option from the latest-first one.
            add(
                TikTokGalleryChildItem(
                    "监控时间最早",
                    "排序",
                    "monitorTime",
                    "asc"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "互动量最多",
                    "排序",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "点赞数最多",
                    "排序",
                    "aggLikeNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "转发数最多",
                    "排序",
                    "aggShareNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "评论数最多",
                    "排序",
                    "aggCommentNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "收藏数最多",
                    "排序",
                    "aggCollectNum"
                )
            )
        }
        return data
    }

    /**
     * Brand list options: two monitorTime items, then the partner-host count, partner-note count
     * and partner-interaction aggregates, five items in one 排序 group.
     */
    private fun buildBrandRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "监控时间最晚",
                    "排序",
                    "monitorTime"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "监控时间最早",
                    "排序",
                    "monitorTime",
                    "asc"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期合作达人数最多",
                    "排序",
                    "aggUserNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期合作笔记数最多",
                    "排序",
                    "aggNoteNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期合作互动量最多",
                    "排序",
                    "aggInteractionNum"
                )
            )
        }
        return data
    }

    /**
     * Uses the same five interaction metrics as buildHostNoteListRank, but flattened into the
     * single 排序 group, with the two publishTime items appended last, seven items in total.
     */
    private fun buildBrandCoopNoteRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {

            add(
                TikTokGalleryChildItem(
                    "互动量最多",
                    "排序",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "点赞数最多",
                    "排序",
                    "aggLikeNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "转发数最多",
                    "排序",
                    "aggShareNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "评论数最多",
                    "排序",
                    "aggCommentNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "收藏数最多",
                    "排序",
                    "aggCollectNum"
                )
            )
            // Publish-time options sit at the end of the same group here, not in a separate 发布时间
            // tab as in the host note builders.
            add(
                TikTokGalleryChildItem(
                    "发布时间最晚",
                    "排序",
                    "publishTime"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "发布时间最早",
                    "排序",
                    "publishTime",
                    "asc"
                )
            )
        }
        return data
    }

    /**
     * Four options for hosts partnering with a brand: three period aggregates (interaction, notes,
     * brand count under aggCooBrandNum), then the current fanNum.
     */
    private fun buildBrandCoopHostRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "本期合作互动量最多",
                    "排序",
                    "aggInteractionNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期合作笔记数最多",
                    "排序",
                    "aggNoteNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "本期合作品牌数最多",
                    "排序",
                    "aggCooBrandNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "粉丝数最多",
                    "排序",
                    "fanNum"
                )
            )
        }
        return data
    }

    /**
     * Live session options: four descending-labelled metrics, then liveStartTime twice, with "asc"
     * only on the second. getRankList uses this builder for both the live and real-time live entry
     * types.
     */
    private fun buildHostLiveRank(): Map<String, List<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, List<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "直播销量降序",
                    "排序",
                    "liveSaleVolume"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "直播销售额降序",
                    "排序",
                    "liveSaleAmount"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "商品数降序",
                    "排序",
                    "liveItemNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "观看人数降序",
                    "排序",
                    "accViewerNum"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "开播时间降序",
                    "排序",
                    "liveStartTime"
                )
            )
            // Only this live item passes an order argument; the five above rely on the
            // three-argument constructor.
            add(
                TikTokGalleryChildItem(
                    "开播时间升序",
                    "排序",
                    "liveStartTime",
                    "asc"
                )
            )
        }
        return data
    }

    /**
     * Live goods options use agg-prefixed field keys such as aggLiveSaleVolume, where
     * buildHostLiveRank uses liveSaleVolume. The two lists are therefore not interchangeable, even
     * though their first two labels match.
     */
    private fun buildHostLiveGoodsRank(): MutableMap<String, MutableList<TikTokGalleryChildItem>> {
        val data = linkedMapOf<String, MutableList<TikTokGalleryChildItem>>()
        data["排序"] = mutableListOf<TikTokGalleryChildItem>().apply {
            add(
                TikTokGalleryChildItem(
                    "直播销量降序",
                    "排序",
                    "aggLiveSaleVolume"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "直播销售额降序",
                    "排序",
                    "aggLiveSaleAmount"
                )
            )
            add(
                TikTokGalleryChildItem(
                    "关联直播场次降序",
                    "排序",
                    "aggLiveNum"
                )
            )
        }
        return data
    }

}
