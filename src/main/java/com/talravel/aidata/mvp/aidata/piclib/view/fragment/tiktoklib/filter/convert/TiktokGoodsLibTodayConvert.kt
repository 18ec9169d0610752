/*
 * Maps filter item keys to the request parameter names used by the today goods list, on top of the
 * base TiktokGoodsLibConvert. After the base class fills the map, this class removes the category
 * key and sets each other key to one name, or to a min and max pair for ranges. The keys match the
 * all-goods convert, except that this one adds the only-today flag and today's sales intervals and
 * leaves out the sort date, yesterday and presell keys.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert

import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TiktokGoodsLibTodayConvert : TiktokGoodsLibConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        super.onInjectFilterValueMap(filterParamsMap)
        // The key is removed after the base setup, so any entry the base class placed under it is
        // gone.
        filterParamsMap.removeParams("TikTok_item_tiktok_category")
        // Only this convert maps the only-today flag, to the single name isToday.
        filterParamsMap.set("TikTok_ITEM_ONLY_TODAY_INCLUDE", listOf("isToday"))
        filterParamsMap.set("TikTok_item_INDUSTRY_property", listOf("propertyValue"))
        filterParamsMap.set("TikTok_include_time", listOf("minFirstRecordDate", "maxFirstRecordDate"))
        filterParamsMap.set("TikTok_ITEM_RESOURCE", listOf("goodsType"))
        filterParamsMap.set("TikTok_interval_VOLUME", listOf("minSaleVolumeTotal", "maxSaleVolumeTotal"))
        filterParamsMap.set("TikTok_interval_SALE_AMOUNT", listOf("minSaleAmountTotal", "maxSaleAmountTotal"))
        // These are today's volume and amount intervals, used where the all-goods list maps
        // yesterday's.
        filterParamsMap.set("TikTok_interval_TODAY_VOLUME", listOf("minSaleVolumeToday", "maxSaleVolumeToday"))
        filterParamsMap.set("TikTok_interval_TODAY_SALE_AMOUNT", listOf("minSaleAmountToday", "maxSaleAmountToday"))
        filterParamsMap.set("TikTok_interval_price", listOf("minPrice", "maxPrice"))
        filterParamsMap.set("TikTok_FROM_AREA", listOf("shipAddress"))
        filterParamsMap.set("TikTok_SHOP_SCORE", listOf("minShopReputation", "maxShopReputation"))
        filterParamsMap.set("TikTok_COS_RATIO", listOf("minCosRatio", "maxCosRatio"))
        filterParamsMap.set("TikTok_IS_IN_DY_TOP_LIST", listOf("isHotStyleRank"))
        filterParamsMap.set("TikTok_IS_MONITORED_SHOP", listOf("isMonitorShop"))
        filterParamsMap.set("TikTok_IS_LIVE_ITEM", listOf("isLiveItem"))
        filterParamsMap.set("TikTok_IS_VIDEO_ITEM", listOf("isVideoItem"))
        filterParamsMap.set("TikTok_interval_RELATE_HOST_NUM", listOf("minHasGoodsStreamerNum", "maxHasGoodsStreamerNum"))
        filterParamsMap.set("TikTok_item_style", listOf("streamerStyleTag"))
        filterParamsMap.set("TikTok_IS_ZHIYI_RECOMMEND", listOf("isStreamerRecommend"))
        filterParamsMap.set("TikTok_IS_MONITOR_STREAMER", listOf("isMonitorStreamer"))
        filterParamsMap.set("TikTok_MONITOR_STREAMER_GROUP", listOf("streamerGroupIds"))
        filterParamsMap.set("TikTok_ITEM_YEAR_SEASON", listOf("yearSeasonList"))
        // The age key sits later here than in the all-goods convert, and each key is still set
        // only once in this method.
        filterParamsMap.set("TikTok_ITEM_FIT_AGE", listOf("applyAgeList"))
        filterParamsMap.set("TikTok_HAS_OFFICIAL_BRAND", listOf("hasOfficialBrand"))
        filterParamsMap.set("TikTok_ITEM_PASS_COLLECTED", listOf("isFilterCollected"))
        filterParamsMap.set("TikTok_SMART_FILTER", listOf("wiseFilterFlag"))
    }

}
