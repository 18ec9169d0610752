/*
 * Translates host real-time live filter selections into request parameters, and reads those
 * parameters back into selections. onInjectFilterValueMap states which request keys each item type
 * owns. convert and convertMultiLevel write selections into the result map, and the two
 * reverseConvert overloads and reverseMultiLevelConvert read the same keys back into labels or
 * province-to-city entries. Industry is handled by DouyinMonitorIndustryCodec in both directions,
 * fan counts by the base class's input-number helpers, and the host area is the only two-level
 * item.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.realtime

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class MonitorTiktokHostRealTimeLiveParamsCovert : BaseParamsConvert() {

    /**
     * Each item type is tied to the keys its conversion writes, so the forward and reverse methods
     * below must use these same names. The area type lists both keys, although streamerCity may be
     * absent from a converted map.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.apply {
            set("TikTok_item_tiktok_industry", DouyinMonitorIndustryCodec.requestKeys)   //行业
            set("TikTok_REAL_TIME_LIVE", listOf("liveStatus"))   //是否下播
            set("TikTok_interval_FANS_NUM", listOf("minStreamerFansNum", "maxStreamerFansNum"))   //粉丝数
            set("TikTok_HOST_AREA", listOf("streamerProvince", "streamerCity"))   //达人地区
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Each selected group overwrites streamerProvince, so when several groups are selected the
        // last one decides both keys; a null province is sent as an empty string.
        selectChildItem.forEach { child ->
            if (entity.itemType_2 == "TikTok_HOST_AREA") {
                (child.item as? TiktokFromAreaBean)?.let { first ->
                    resultMap.put("streamerProvince", first.province ?: "")
                    // Removing any earlier city first stops a city from a previous group or call
                    // being paired with a province that now has no city chosen.
                    resultMap.remove("streamerCity")
                    // Only the first city under the province is used; with no city chosen,
                    // streamerCity is left out.
                    child.selectChildItem.firstOrNull()?.let { second ->
                        (second.item as? String)?.let {
                            resultMap.put("streamerCity", it)
                        }
                    }
                }
            }
        }
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        if (entity.itemType_2 == "TikTok_HOST_AREA") {
            val city = paramsMap.getStringValue("streamerCity")
            // Restores the area as one entry keyed by province. A blank or missing city gives an
            // empty child list, so a province-only selection from convertMultiLevel comes back the
            // same way.
            resultList.put(paramsMap.getStringValue("streamerProvince"), if (city.isNotBlank()) mutableListOf(city) else mutableListOf())
        }
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_REAL_TIME_LIVE" -> {
                // Only the first selected item is used. A non-String item writes nothing, and any
                // label other than the two below writes an empty liveStatus; for example, 正在直播
                // gives "1".
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap.put("liveStatus", when (it) {
                            "正在直播" -> {
                                "1"
                            }
                            "已下播" -> {
                                "0"
                            }
                            else -> {
                                ""
                            }
                        })
                    }
                }
            }
            "TikTok_interval_FANS_NUM" -> {
                setInputNumberParam(selectChildItem, resultMap, "minStreamerFansNum", "maxStreamerFansNum")
            }
            "TikTok_item_tiktok_industry" -> {
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap)
            }
        }
    }

    override fun reverseConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>) {
        when (entity.itemType_2) {
            "TikTok_REAL_TIME_LIVE" -> {
                // Matches only the String values written by convert, so an empty string or a
                // non-String value such as the number 1 restores no label.
                when (paramsMap["liveStatus"]) {
                    "1" -> {
                        resultList.add("正在直播")
                    }
                    "0" -> {
                        resultList.add("已下播")
                    }
                }
            }
            "TikTok_interval_FANS_NUM" -> {
                reverseInputNumberConvert(paramsMap, entity, resultList, "minStreamerFansNum", "maxStreamerFansNum")
            }
            "TikTok_item_tiktok_industry" -> {
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
            }
        }
    }

    override fun reverseConvert(itemType: String, paramsMap: Map<String, Any?>, resultList: MutableList<String>) {
        if (itemType == "TikTok_SUB_TITLE") {
            // A null or blank title restores nothing; otherwise it is added before the base class
            // appends its own labels.
            paramsMap["title"]?.toString()?.let { if (it.isNotBlank())  resultList.add(it) }
        }
        super.reverseConvert(itemType, paramsMap, resultList)
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return super.reversePlaceHolderConvert(paramsMap, entity)
    }
}
