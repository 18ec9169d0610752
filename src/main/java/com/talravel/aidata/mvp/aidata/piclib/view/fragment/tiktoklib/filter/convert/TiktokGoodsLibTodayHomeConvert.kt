/*
 * Tells the filter framework which request parameter names each TikTok filter key fills on the
 * today goods-library screen. Single-value filters map to one parameter, such as
 * "TikTok_FROM_AREA" to "shipAddress". Range filters map to a two-element list in min-then-max
 * order, such as "TikTok_interval_price" to "minPrice" and "maxPrice". The keys match those that
 * TiktokGoodsLibTodayFilterItemRegister adds to its dialog.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert

import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TiktokGoodsLibTodayHomeConvert : TiktokGoodsLibConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The parent runs first, so for any key that both set, the assignments below are the ones
        // left in the map.
        super.onInjectFilterValueMap(filterParamsMap)
        filterParamsMap["TikTok_item_INDUSTRY_property"] = listOf("propertyValue")
        filterParamsMap["TikTok_ITEM_ONLY_TODAY_INCLUDE"] = listOf("isToday")
        // Like every pair here, the first name takes the lower bound and the second takes the
        // upper bound; reversing a list would swap min and max in the request.
        filterParamsMap["TikTok_include_time"] = listOf("minFirstRecordDate", "maxFirstRecordDate")
        filterParamsMap["TikTok_ITEM_RESOURCE"] = listOf("goodsType")
        filterParamsMap["TikTok_interval_VOLUME"] = listOf("minSaleVolumeTotal", "maxSaleVolumeTotal")
        filterParamsMap["TikTok_interval_SALE_AMOUNT"] =
            listOf("minSaleAmountTotal", "maxSaleAmountTotal")
        filterParamsMap["TikTok_interval_TODAY_VOLUME"] =
            listOf("minSaleVolumeToday", "maxSaleVolumeToday")
        filterParamsMap["TikTok_interval_TODAY_SALE_AMOUNT"] =
            listOf("minSaleAmountToday", "maxSaleAmountToday")
        filterParamsMap["TikTok_interval_price"] = listOf("minPrice", "maxPrice")
        filterParamsMap["TikTok_FROM_AREA"] = listOf("shipAddress")
        filterParamsMap["TikTok_SHOP_SCORE"] = listOf("minShopReputation", "maxShopReputation")
        filterParamsMap["TikTok_COS_RATIO"] = listOf("minCosRatio", "maxCosRatio")
        filterParamsMap["TikTok_IS_IN_DY_TOP_LIST"] = listOf("isHotStyleRank")
        filterParamsMap["TikTok_IS_MONITORED_SHOP"] = listOf("isMonitorShop")
        filterParamsMap["TikTok_IS_LIVE_ITEM"] = listOf("isLiveItem")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] = listOf("isVideoItem")
        filterParamsMap["TikTok_interval_RELATE_HOST_NUM"] = listOf("minHasGoodsStreamerNum", "maxHasGoodsStreamerNum")
        filterParamsMap["TikTok_item_style"] = listOf("streamerStyleTag")
        filterParamsMap["TikTok_ITEM_FIT_AGE"] = listOf("applyAgeList")
        filterParamsMap["TikTok_ITEM_YEAR_SEASON"] = listOf("yearSeasonList")
        filterParamsMap["TikTok_IS_ZHIYI_RECOMMEND"] = listOf("isStreamerRecommend")
        filterParamsMap["TikTok_IS_MONITOR_STREAMER"] = listOf("isMonitorStreamer")
        // Registered keys with no entry here, such as "TikTok_HAS_OFFICIAL_BRAND",
        // "TikTok_ITEM_PASS_COLLECTED" and "TikTok_SMART_FILTER", get no parameter from this
        // method.
        filterParamsMap["TikTok_MONITOR_STREAMER_GROUP"] = listOf("streamerGroupIds")
    }
}
