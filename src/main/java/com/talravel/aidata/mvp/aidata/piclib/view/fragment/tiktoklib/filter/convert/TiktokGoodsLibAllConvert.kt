/*
 * Maps filter item keys to the request parameter names used by the all-goods list. The base
 * TiktokGoodsLibConvert fills the map first. This class then removes the category key and sets
 * each remaining key to the parameter names it fills. A range key gets two names with the min or
 * start name first, and every other key gets one name.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert

import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TiktokGoodsLibAllConvert : TiktokGoodsLibConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The base setup runs first, so every removal and set below is applied after it.
        super.onInjectFilterValueMap(filterParamsMap)
        // The key is removed after the base setup, so any base entry for it is gone.
        filterParamsMap.removeParams("TikTok_item_tiktok_category")
        filterParamsMap.set("TikTok_include_time", listOf("minFirstRecordDate", "maxFirstRecordDate"))
        // The sort date range has no counterpart in the today convert.
        filterParamsMap.set("TikTok_ITEM_DATA_TIME", listOf("sortStartDate", "sortEndDate"))
        filterParamsMap.set("TikTok_item_INDUSTRY_property", listOf("propertyValue"))
        filterParamsMap.set("TikTok_ITEM_RESOURCE", listOf("goodsType"))
        filterParamsMap.set("TikTok_interval_VOLUME", listOf("minSaleVolumeTotal", "maxSaleVolumeTotal"))
        filterParamsMap.set("TikTok_interval_SALE_AMOUNT", listOf("minSaleAmountTotal", "maxSaleAmountTotal"))
        // These are yesterday's volume and amount intervals, while the today convert maps today's
        // intervals instead.
        filterParamsMap.set("TikTok_interval_YESTERDAY_volume", listOf("minSaleVolumeYesterday", "maxSaleVolumeYesterday"))
        filterParamsMap.set("TikTok_interval_YESTERDAY_SALE_AMOUNT", listOf("minSaleAmountYesterday", "maxSaleAmountYesterday"))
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
        filterParamsMap.set("TikTok_ITEM_FIT_AGE", listOf("applyAgeList"))
        filterParamsMap.set("TikTok_IS_ZHIYI_RECOMMEND", listOf("isStreamerRecommend"))
        filterParamsMap.set("TikTok_IS_MONITOR_STREAMER", listOf("isMonitorStreamer"))
        filterParamsMap.set("TikTok_MONITOR_STREAMER_GROUP", listOf("streamerGroupIds"))
        filterParamsMap.set("TikTok_ITEM_YEAR_SEASON", listOf("yearSeasonList"))
        filterParamsMap.set("TikTok_HAS_OFFICIAL_BRAND", listOf("hasOfficialBrand"))
        filterParamsMap.set("TikTok_ITEM_PASS_COLLECTED", listOf("isFilterCollected"))
        filterParamsMap.set("TikTok_SMART_FILTER", listOf("wiseFilterFlag"))
        // Presell status and the delivery-day range below appear only in this all-goods mapping,
        // not in the today convert.
        filterParamsMap.set("TikTok_presellStatus", listOf("presellStatus"))
        filterParamsMap.set("TIKTOK_deliver_goods_time", listOf("minPresellDeliveryDayNum", "maxPresellDeliveryDayNum"))
    }


}
