/*
 * Supplies the sort options for each list screen, keyed by an entry-type string, and keeps every
 * built result for as long as this object lives. A caller passes one of the constants below to
 * getRankList. That method looks up a Key wrapping the string in mSortMap and, on a miss,
 * dispatches through a when to one private builder. Each builder fills a LinkedHashMap whose keys
 * are group headings and whose values are ordered lists of TikTokGalleryChildItem, so groups and
 * options keep the order they were added in. The built map is stored before it is returned, so
 * later calls with the same type reuse it.
 */
package com.talravel.aidata.mvp.zxh.note.model

import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem

object ZxhLibRankModel {

    /**
     * Entry types accepted by getRankList; each value is matched exactly in its when, so a string
     * outside this set falls through to the empty result.
     */
    const val ENTER_TYPE_ZXH_BRAND_LIB = "brandLib"
    const val ENTER_TYPE_ZXH_GOODS_LIB = "goodsLib"
    const val ENTER_TYPE_ZXH_SHOP_LIB = "shopLib"
    const val ENTER_TYPE_ZXH_HOST_LIB = "hostLib"
    const val ENTER_TYPE_ZXH_NOTE_LIB = "noteLib"
    const val ENTER_TYPE_ZXH_NOTE_LIB_REAL_TIME = "noteLib-realtime"
    const val ENTER_TYPE_ZXH_LIVE_LIB = "liveLib"
    const val ENTER_TYPE_ZXH_REAL_TIME_LIVE_LIB = "realTimeLiveLib"
    /**
     * Types for lists shown inside a detail page rather than a top-level library; they are routed
     * the same way as the library types.
     */
    const val ENTER_TYPE_ZXH_GOODS_DETAIL_COOP_HOST_LIST = "zxh_goods_detail_coop_host_list"
    const val ENTER_TYPE_ZXH_GOODS_DETAIL_NOTE_LIST = "zxh_goods_detail_note_list"
    const val ENTER_TYPE_ZXH_GOODS_DETAIL_LIVE_LIST = "zxh_goods_detail_live_list"
    const val ENTER_TYPE_ZXH_LIVE_DETAIL_GOODS_LIST = "zxh_goods_detail_live_detail_goods_list"
    const val ENTER_TYPE_ZXH_BRAND_DETAIL_NOTE_LIST = "brandDetailNoteList"
    const val ENTER_TYPE_ZXH_BRAND_DETAIL_NOTE_LIST_TIME = "brandDetailNoteList_time"
    const val ENTER_TYPE_ZXH_BRAND_DETAIL_COOP_HOST = "brandDetailCoopHostList"
    const val ENTER_TYPE_ZXH_HOST_DETAIL_NOTE_LIST = "hostDetailNoteList"
    const val ENTER_TYPE_ZXH_HOST_DETAIL_BRAND_LIST = "hostDetailBrandList"

    /**
     * Cache of built option maps, one entry per Key; nothing here removes entries, so every type
     * requested stays cached, including unknown ones.
     */
    private val mSortMap = LinkedHashMap<Key, Map<String, List<TikTokGalleryChildItem>>>()

    /**
     * Returns the option groups for enterType, building them only on the first request; with no
     * argument it serves the note library. Example: the first call with "brandLib" misses, builds
     * one group "排序" holding three items, stores it and returns it; a second call returns that
     * same map from mSortMap.
     */
    fun getRankList(enterType: String = ENTER_TYPE_ZXH_NOTE_LIB): Map<String, List<TikTokGalleryChildItem>> {
        // Key is a data class, so two Keys built from equal strings are equal and hash alike,
        // which lets a fresh Key find the stored entry.
        val key = Key(enterType)
        // The elvis branch runs only when the lookup yields null; a cached empty map is not null,
        // so it is returned directly without rebuilding.
        return mSortMap[key] ?: let {
            val rankList = when (enterType) {
                ENTER_TYPE_ZXH_BRAND_LIB -> buildBrandLibRank()
                ENTER_TYPE_ZXH_GOODS_LIB -> buildGoodsLibRank()
                // Only the two note-library builders receive enterType; the other builders take no
                // arguments.
                ENTER_TYPE_ZXH_NOTE_LIB -> buildNoteLibRank(enterType)
                ENTER_TYPE_ZXH_NOTE_LIB_REAL_TIME -> buildNoteLibRealTimeRank(enterType)
                ENTER_TYPE_ZXH_HOST_LIB -> buildHostLibRank()
                ENTER_TYPE_ZXH_LIVE_LIB -> buildLiveLibRank()
                ENTER_TYPE_ZXH_SHOP_LIB -> buildShopLibRank()
                ENTER_TYPE_ZXH_REAL_TIME_LIVE_LIB -> buildRealTimeLiveLibRank()
                ENTER_TYPE_ZXH_GOODS_DETAIL_COOP_HOST_LIST -> buildGoodsDetailCoopHostListRank()
                ENTER_TYPE_ZXH_GOODS_DETAIL_NOTE_LIST -> buildGoodsDetailNoteListRank()
                ENTER_TYPE_ZXH_GOODS_DETAIL_LIVE_LIST -> buildGoodsDetailLiveListRank()
                ENTER_TYPE_ZXH_LIVE_DETAIL_GOODS_LIST -> buildLiveDetailGoodsListRank()
                ENTER_TYPE_ZXH_BRAND_DETAIL_NOTE_LIST -> buildBrandDetailNoteListRank()
                ENTER_TYPE_ZXH_BRAND_DETAIL_NOTE_LIST_TIME -> buildBrandDetailNoteListTimeRank()
                ENTER_TYPE_ZXH_BRAND_DETAIL_COOP_HOST -> buildBrandDetailCoopHostListRank()
                // This type is served by buildHostDetailCoopHostListRank, and the next one by
                // buildHostDetailCoopBrandListRank.
                ENTER_TYPE_ZXH_HOST_DETAIL_NOTE_LIST -> buildHostDetailCoopHostListRank()
                ENTER_TYPE_ZXH_HOST_DETAIL_BRAND_LIST -> buildHostDetailCoopBrandListRank()
                else -> {
                    // Unrecognised types get an empty map rather than an error, and that empty map
                    // is cached like any other result.
                    emptyMap()
                }
            }
            // Storing before returning means each builder runs once per type for the life of this
            // object.
            mSortMap[key] = rankList
            rankList
        }
    }

    /**
     * Realtime note list: two groups, interaction metrics and publish time, a shorter set than
     * buildNoteLibRank.
     */
    private fun buildNoteLibRealTimeRank(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        // 互动量
        ArrayList<TikTokGalleryChildItem>().apply {
            // The second argument repeats the group heading the item is filed under; every item in
            // a list here uses the same heading as its map key.
            add(TikTokGalleryChildItem("互动量最多", "互动量", "aggInteractionNum"))
            add(TikTokGalleryChildItem("点赞数最多", "互动量", "aggLikeNum"))
            add(TikTokGalleryChildItem("转发数最多", "互动量", "aggShareNum"))
            add(TikTokGalleryChildItem("评论数最多", "互动量", "aggCommentNum"))
        }.also {
            check["互动量"] = it
        }

        //发布时间
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("发布时间最晚", "发布时间", "publishTime"))
            // The same field appears twice; the only difference is the extra "asc" argument, while
            // the first entry relies on the constructor's default for that position.
            add(TikTokGalleryChildItem("发布时间最早", "发布时间", "publishTime", "asc"))
        }.also {
            check["发布时间"] = it
        }
        return check
    }

    /**
     * Single group "排序" with two options, one ordering by aggNoteNum and one by aggInteractionNum.
     */
    private fun buildHostDetailCoopBrandListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("关联笔记数最多", "排序", "aggNoteNum"))
            add(TikTokGalleryChildItem("关联互动量最多", "排序", "aggInteractionNum"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Flat list of seven options under one heading: five interaction counts, then publishTime
     * without and with "asc".
     */
    private fun buildHostDetailCoopHostListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("互动量最多", "排序", "aggInteractionNum"))
            add(TikTokGalleryChildItem("点赞数最多", "排序", "aggLikeNum"))
            add(TikTokGalleryChildItem("转发数最多", "排序", "aggShareNum"))
            add(TikTokGalleryChildItem("评论数最多", "排序", "aggCommentNum"))
            add(TikTokGalleryChildItem("收藏数最多", "排序", "aggCollectNum"))
            add(TikTokGalleryChildItem("发布时间最晚", "排序", "publishTime"))
            add(TikTokGalleryChildItem("发布时间最早", "排序", "publishTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }


    /**
     * Four options under "排序", mixing aggregate fields with fanNum.
     */
    private fun buildBrandDetailCoopHostListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("互动量最多", "排序", "aggInteractionNum"))
            add(TikTokGalleryChildItem("粉丝数最多", "排序", "fanNum"))
            add(TikTokGalleryChildItem("合作笔记数最多", "排序", "aggNoteNum"))
            add(TikTokGalleryChildItem("点赞数最多", "排序", "aggLikeNum"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Only the two publishTime options, for the time-ordered variant of the brand detail note
     * list.
     */
    private fun buildBrandDetailNoteListTimeRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("发布时间最晚", "排序", "publishTime"))
            add(TikTokGalleryChildItem("发布时间最早", "排序", "publishTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Seven groups, one per metric, each pairing a field with itself plus "asc", so every metric
     * can be shown in both directions.
     */
    private fun buildBrandDetailNoteListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        // 互动量
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("互动量最多", "互动量", "aggInteractionNum"))
            add(TikTokGalleryChildItem("互动量最少", "互动量", "aggInteractionNum", "asc"))
        }.also {
            check["互动量"] = it
        }

        // 点赞数
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("点赞数最多", "点赞数", "aggLikeNum"))
            add(TikTokGalleryChildItem("点赞数最少", "点赞数", "aggLikeNum", "asc"))
        }.also {
            check["点赞数"] = it
        }

        // 转发数
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("转发数最多", "转发数", "aggShareNum"))
            add(TikTokGalleryChildItem("转发数最少", "转发数", "aggShareNum", "asc"))
        }.also {
            check["转发数"] = it
        }

        // 评论数
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("评论数最多", "评论数", "aggCommentNum"))
            add(TikTokGalleryChildItem("评论数最少", "评论数", "aggCommentNum", "asc"))
        }.also {
            check["评论数"] = it
        }

        // 收藏数
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("收藏数最多", "收藏数", "aggCollectNum"))
            add(TikTokGalleryChildItem("收藏数最少", "收藏数", "aggCollectNum", "asc"))
        }.also {
            check["收藏数"] = it
        }

        // 赞粉比
        ArrayList<TikTokGalleryChildItem>().apply {
            // The rate fields likeFanRate and likeCollectRate also get their own groups here, each
            // with both directions.
            add(TikTokGalleryChildItem("赞粉比最多", "赞粉比", "likeFanRate"))
            add(TikTokGalleryChildItem("赞粉比最少", "赞粉比", "likeFanRate", "asc"))
        }.also {
            check["赞粉比"] = it
        }

        // 赞藏比
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("赞藏比最多", "赞藏比", "likeCollectRate"))
            add(TikTokGalleryChildItem("赞藏比最少", "赞藏比", "likeCollectRate", "asc"))
        }.also {
            check["赞藏比"] = it
        }

        return check
    }

    /**
     * One group of three aggregate fields for the brand library.
     */
    private fun buildBrandLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("本期互动量最多", "排序", "aggInteractionNum"))
            add(TikTokGalleryChildItem("本期关联笔记数最多", "排序", "aggNoteNum"))
            add(TikTokGalleryChildItem("本期关联达人数最多", "排序", "aggUserNum"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Unlike the other builders, every item here passes "desc" explicitly as the fourth argument.
     */
    private fun buildShopLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("本期销量降序", "排序", "aggSaleVolume", "desc"))
            add(TikTokGalleryChildItem("本期销售额降序", "排序", "aggSaleAmount", "desc"))
            add(TikTokGalleryChildItem("在售商品数降序", "排序", "aggOnsaleItemNum", "desc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * The first option orders by recommendScore; the remaining six use aggregate or fan fields.
     */
    private fun buildHostLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("默认", "排序", "recommendScore"))
            add(TikTokGalleryChildItem("平均互动量最多", "排序", "aggAvgInteractionNum"))
            add(TikTokGalleryChildItem("爆文率最高", "排序", "aggHotNoteRate"))
            add(TikTokGalleryChildItem("粉丝数最多", "排序", "fanNum"))
            add(TikTokGalleryChildItem("涨粉数最多", "排序", "aggFanNum"))
            add(TikTokGalleryChildItem("笔记数最多", "排序", "aggNoteNum"))
            // This is the only option in this list carrying "asc"; the six above it pass no fourth
            // argument.
            add(TikTokGalleryChildItem("删文率最低", "排序", "aggInvalidNoteRate", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Live library options; the last two use liveStartTime, once without and once with "asc".
     */
    private fun buildLiveLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
            add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
            add(TikTokGalleryChildItem("观看人数降序", "排序", "accViewerNum"))
            add(TikTokGalleryChildItem("开播时间降序", "排序", "liveStartTime"))
            add(TikTokGalleryChildItem("开播时间升序", "排序", "liveStartTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Matches buildLiveLibRank except the third option, which orders by avgOnlineNum instead of
     * accViewerNum.
     */
    private fun buildRealTimeLiveLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
            add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
            add(TikTokGalleryChildItem("在线人数降序", "排序", "avgOnlineNum"))
            add(TikTokGalleryChildItem("开播时间降序", "排序", "liveStartTime"))
            add(TikTokGalleryChildItem("开播时间升序", "排序", "liveStartTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Three options for the goods library, the last one ordering by recordTime.
     */
    private fun buildGoodsLibRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("本期销量降序", "排序", "aggSaleVolume"))
            add(TikTokGalleryChildItem("本期销售额降序", "排序", "aggSaleAmount"))
            add(TikTokGalleryChildItem("最新收录", "排序", "recordTime"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Full note library set in three groups: a single recommendScore option, seven interaction and
     * rate fields, then publishTime in both directions.
     */
    private fun buildNoteLibRank(enterType: String): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        // 默认排序
        ArrayList<TikTokGalleryChildItem>().apply {
            // This group holds one item whose heading and label are the same string as the map
            // key.
            add(TikTokGalleryChildItem("默认排序", "默认排序", "recommendScore"))
        }.also {
            check["默认排序"] = it
        }

        // 互动量
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("互动量最多", "互动量", "aggInteractionNum"))
            add(TikTokGalleryChildItem("点赞数最多", "互动量", "aggLikeNum"))
            add(TikTokGalleryChildItem("转发数最多", "互动量", "aggShareNum"))
            add(TikTokGalleryChildItem("评论数最多", "互动量", "aggCommentNum"))
            add(TikTokGalleryChildItem("收藏数最多", "互动量", "aggCollectNum"))
            add(TikTokGalleryChildItem("赞粉比最多", "互动量", "likeFanRate"))
            add(TikTokGalleryChildItem("赞藏比最多", "互动量", "likeCollectRate"))
        }.also {
            check["互动量"] = it
        }

        //发布时间
        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("发布时间最晚", "发布时间", "publishTime"))
            add(TikTokGalleryChildItem("发布时间最早", "发布时间", "publishTime", "asc"))
        }.also {
            check["发布时间"] = it
        }
        return check
    }

    /**
     * Seven options under one heading for notes on a goods detail page, ending with publishTime in
     * both directions.
     */
    private fun buildGoodsDetailNoteListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("互动量降序", "排序", "aggInteractionNum"))
            add(TikTokGalleryChildItem("点赞量降序", "排序", "aggLikeNum"))
            add(TikTokGalleryChildItem("收藏量降序", "排序", "aggCollectNum"))
            add(TikTokGalleryChildItem("评论数降序", "排序", "aggCommentNum"))
            add(TikTokGalleryChildItem("分享数降序", "排序", "aggShareNum"))
            add(TikTokGalleryChildItem("发布时间降序", "排序", "publishTime"))
            add(TikTokGalleryChildItem("发布时间升序", "排序", "publishTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Three aggregate fields for hosts listed on a goods detail page.
     */
    private fun buildGoodsDetailCoopHostListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("带货笔记数降序", "排序", "aggNoteNum"))
            add(TikTokGalleryChildItem("带货互动量降序", "排序", "aggInteractionNum"))
            add(TikTokGalleryChildItem("带货点赞量降序", "排序", "aggLikeNum"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Five live options; itemLiveSaleVolume appears only in this builder.
     */
    private fun buildGoodsDetailLiveListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
            add(TikTokGalleryChildItem("商品直播销量降序", "排序", "itemLiveSaleVolume"))
            add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
            add(TikTokGalleryChildItem("开播时间降序", "排序", "liveStartTime"))
            add(TikTokGalleryChildItem("开播时间升序", "排序", "liveStartTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }

    /**
     * Four options for goods inside a live detail page, with onShelfTime in both directions.
     */
    private fun buildLiveDetailGoodsListRank(): Map<String, List<TikTokGalleryChildItem>> {
        val check = LinkedHashMap<String, List<TikTokGalleryChildItem>>()

        ArrayList<TikTokGalleryChildItem>().apply {
            add(TikTokGalleryChildItem("直播销量降序", "排序", "liveSaleVolume"))
            add(TikTokGalleryChildItem("直播销售额降序", "排序", "liveSaleAmount"))
            add(TikTokGalleryChildItem("直播上架时间降序", "排序", "onShelfTime"))
            add(TikTokGalleryChildItem("直播上架时间升序", "排序", "onShelfTime", "asc"))
        }.also {
            check["排序"] = it
        }
        return check
    }


    /**
     * Cache key for mSortMap; its only component is enterType, so entries are distinguished by
     * that string alone.
     */
    data class Key(
        val enterType: String
    )
}
