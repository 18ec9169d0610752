/*
 * Declares, for the sync module keyed "pic_lib_tiktok", how each TikTok filter item id maps to
 * request parameter names. Single-value items map to one name, and range items map to a min/max
 * pair. The 17 ids across both tables are the same set that PicLibTiktokPageFactory lists for a
 * page.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync

import com.talravel.aidata.utils.sync.model.BaseSyncModule

object PicLibTiktokModule : BaseSyncModule("pic_lib_tiktok") {
    /**
     * Each key is a filter item id and each value is the single parameter name paired with it, for
     * example TikTok_ITEM_RESOURCE with goodsType.
     */
    override fun buildOneParamsSyncFilterItemTable(oneFilterOptions: MutableMap<String, String>) {
        oneFilterOptions["TikTok_ITEM_RESOURCE"] = "goodsType"
        oneFilterOptions["TikTok_ITEM_YEAR_SEASON"] = "yearSeasonList"
        oneFilterOptions["TikTok_ITEM_FIT_AGE"] = "applyAgeList"
        oneFilterOptions["TikTok_FROM_AREA"] = "shipAddress"
        oneFilterOptions["TikTok_IS_IN_DY_TOP_LIST"] = "isHotStyleRank"
        oneFilterOptions["TikTok_IS_LIVE_ITEM"] = "isLiveItem"
        oneFilterOptions["TikTok_IS_VIDEO_ITEM"] = "isVideoItem"
        oneFilterOptions["TikTok_IS_ZHIYI_RECOMMEND"] = "isStreamerRecommend"
        oneFilterOptions["TikTok_item_style"] = "streamerStyleTag"

        // 关注状态/监控状态
        oneFilterOptions["TikTok_IS_MONITOR_STREAMER"] = "isMonitorStreamer"
        oneFilterOptions["TikTok_IS_MONITORED_SHOP"] = "isMonitorShop"
    }

    /**
     * Range items list the lower-bound name first and the upper-bound name second, for example
     * TikTok_interval_price with minPrice and then maxPrice.
     */
    override fun buildMultiParamsSyncFilterItemTable(multiFilterOptions: MutableMap<String, List<String>>) {
        multiFilterOptions["TikTok_interval_price"] = listOf("minPrice", "maxPrice")
        multiFilterOptions["TikTok_interval_VOLUME"] = listOf("minVolume", "maxVolume")
        multiFilterOptions["TikTok_interval_SALE_AMOUNT"] = listOf("minAmount", "maxAmount")
        multiFilterOptions["TikTok_COS_RATIO"] = listOf("minCosRatio", "maxCosRatio")
        multiFilterOptions["TikTok_SHOP_SCORE"] = listOf("minShopReputation", "maxShopReputation")
        multiFilterOptions["TikTok_interval_RELATE_HOST_NUM"] = listOf("minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
    }

    /**
     * No alternative ids are registered for this module.
     */
    override fun addAlternativeIds(alternativeIdMap: MutableMap<String, List<String>>) {
    }

}
