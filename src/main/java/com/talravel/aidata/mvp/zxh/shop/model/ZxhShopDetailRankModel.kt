/*
 * Supplies the sort options for each list section of a shop detail screen, chosen by an enter type
 * string. getRankList picks a builder by type, stores the result in a map held by this object, and
 * returns the stored map on later calls with the same type. Each builder returns a map with the
 * single group key "排序", whose list holds the options in display order. Each option carries a
 * label, that group key and a field name, and ascending entries also carry "asc".
 */
package com.talravel.aidata.mvp.zxh.shop.model

import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

object ZxhShopDetailRankModel {

    const val ENTER_TYPE_GOODS_LIST = "goodsList"   //热销商品
    const val ENTER_TYPE_NOTE_LIST = "noteList"//达人笔记模块
    const val ENTER_TYPE_COOP_HOST_LIST = "coopHostList"//达人模块
    const val ENTER_TYPE_REAL_TIME_LIVE_LIST = "realTimeLiveList"//实时直播
    const val ENTER_TYPE_LIVE_LIST = "liveList"//直播记录
    const val ENTER_TYPE_LIVE_HOST_LIST = "liveHostList"//带货主播
    const val ENTER_TYPE_LIVE_GOODS_LIST = "liveGoodsList"//直播爆品

    // Sort options built once per enter type and reused afterwards
    private val mSortMap: MutableMap<Key, Map<String, List<TikTokGalleryChildItem>>> = mutableMapOf()
    /**
     * Wraps the enter type so the cache lookup relies on data class equality: Key("goodsList")
     * equals any other Key("goodsList"), so equal strings hit the same entry.
     */
    data class Key(val enterType: String)

    /**
     * With no argument this means the goods list section. Example: the first getRankList() builds
     * four goods options and caches them; a second call finds Key("goodsList") and returns that
     * same map without calling buildGoodsRank again.
     */
    fun getRankList(enterType: String = ENTER_TYPE_GOODS_LIST): Map<String, List<TikTokGalleryChildItem>> {
        val key = Key(enterType)
        // An unknown type such as "foo" falls to the else branch and gets an empty map, which is
        // cached as well, so callers must handle a map with no groups.
        return mSortMap[key] ?: when(enterType){
            ENTER_TYPE_REAL_TIME_LIVE_LIST->buildRealTimeLiveRank()
            ENTER_TYPE_LIVE_GOODS_LIST->buildLiveGoodsRank()
            ENTER_TYPE_COOP_HOST_LIST->buildCoopHostRank()
            ENTER_TYPE_GOODS_LIST->buildGoodsRank()
            ENTER_TYPE_LIVE_LIST->buildLiveRank()
            ENTER_TYPE_LIVE_HOST_LIST->buildLiveHostRank()
            ENTER_TYPE_NOTE_LIST->buildNoteRank()
            else->emptyMap()
        }.also {
            // Runs on both paths, so on a cache hit it writes the stored map back under its own
            // key, leaving the cache as it was.
            mSortMap[key] = it
        }
    }

    /**
     * Goods options sort by sales volume, sales amount and record time; the first two field names
     * match fields of ZxhShopDetailOverviewInfoBean.AggInfo.
     */
    private fun buildGoodsRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("本期销量降序", "排序", "aggSaleVolume"))
        list.add(TikTokGalleryChildItem("本期销售额降序", "排序", "aggSaleAmount"))
        list.add(TikTokGalleryChildItem("收录时间降序", "排序", "recordTime"))
        // Uses the same field as the entry above; only the trailing "asc" separates the ascending
        // option from the descending one, so both must keep the same field name.
        list.add(TikTokGalleryChildItem("收录时间升序", "排序", "recordTime", "asc"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Note options sort by interaction, like, collect, comment and share counts, then by publish
     * time in both directions, seven entries in all.
     */
    private fun buildNoteRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()




        list.add(TikTokGalleryChildItem("互动量降序", "排序", "aggInteractionNum"))
        list.add(TikTokGalleryChildItem("点赞量降序", "排序", "aggLikeNum"))
        list.add(TikTokGalleryChildItem("收藏量降序", "排序", "aggCollectNum"))
        list.add(TikTokGalleryChildItem("评论数降序", "排序", "aggCommentNum"))
        list.add(TikTokGalleryChildItem("分享数降序", "排序", "aggShareNum"))
        list.add(TikTokGalleryChildItem("发布时间降序", "排序", "publishTime"))
        list.add(TikTokGalleryChildItem("发布时间升序", "排序", "publishTime","asc"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Cooperating host options offer only three descending sorts and no time-based pair.
     */
    private fun buildCoopHostRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("带货笔记数降序", "排序", "aggNoteNum"))
        list.add(TikTokGalleryChildItem("带货互动量降序", "排序", "aggInteractionNum"))
        list.add(TikTokGalleryChildItem("带货点赞量降序", "排序", "aggLikeNum"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Real-time live options use live-level fields prefixed "live", unlike the aggregated "agg"
     * fields of the live host and live goods builders.
     */
    private fun buildRealTimeLiveRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
        list.add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
        list.add(TikTokGalleryChildItem("开播时间降序", "排序", "liveStartTime"))
        list.add(TikTokGalleryChildItem("开播时间升序", "排序", "liveStartTime","asc"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Matches the real-time live options, with a viewer count sort inserted third, giving five
     * entries.
     */
    private fun buildLiveRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
        list.add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
        list.add(TikTokGalleryChildItem("观看人数降序", "排序", "accViewerNum"))
        list.add(TikTokGalleryChildItem("开播时间降序", "排序", "liveStartTime"))
        list.add(TikTokGalleryChildItem("开播时间升序", "排序", "liveStartTime","asc"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Live host options are four descending sorts over aggregated live fields, with no ascending
     * entry.
     */
    private fun buildLiveHostRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("直播销量降序", "排序", "aggLiveSaleVolume"))
        list.add(TikTokGalleryChildItem("直播销售额降序", "排序", "aggLiveSaleAmount"))
        list.add(TikTokGalleryChildItem("商品数降序", "排序", "aggLiveItemNum"))
        list.add(TikTokGalleryChildItem("直播数降序", "排序", "aggLiveNum"))
        sortList["排序"] = list
        return sortList
    }

    /**
     * Uses three of the live host fields, dropping the item count, and has no ascending entry.
     */
    private fun buildLiveGoodsRank(): Map<String, List<TikTokGalleryChildItem>> {
        val sortList = mutableMapOf<String, List<TikTokGalleryChildItem>>()

        val list = mutableListOf<TikTokGalleryChildItem>()



        list.add(TikTokGalleryChildItem("直播销量降序", "排序", "aggLiveSaleVolume"))
        list.add(TikTokGalleryChildItem("直播销售额降序", "排序", "aggLiveSaleAmount"))
        list.add(TikTokGalleryChildItem("关联直播场次降序", "排序", "aggLiveNum"))
        sortList["排序"] = list
        return sortList
    }
}
