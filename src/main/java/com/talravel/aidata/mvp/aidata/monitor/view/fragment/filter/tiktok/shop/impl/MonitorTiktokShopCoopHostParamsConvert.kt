/*
 * Translates this panel's filter selections into request parameters and back, for three item
 * types: a statistics date range, an industry category and a streamer-monitor flag.
 * onInjectFilterValueMap binds each item type to its keys. convert dispatches on itemType_2 and
 * writes under those keys. reverseConvert rebuilds display labels, and reversePlaceHolderConvert
 * rebuilds the selected value for the placeholder widgets. Item-type strings and keys must match
 * across all four methods, or a written value is not restored.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.shop.impl

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.PlaceHolderEntity

class MonitorTiktokShopCoopHostParamsConvert : BaseParamsConvert() {

    /**
     * The date item owns exactly the startDate and endDate pair that convert, reverseConvert and
     * reversePlaceHolderConvert use again, so renaming a key means changing it in every one of
     * them.
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf("startDate", "endDate")
        )
        filterParamsMap["TikTok_item_tiktok_industry_category_bean"] =
            DouyinMonitorIndustryCodec.requestKeys
        filterParamsMap["TikTok_IS_MONITOR_STREAMER"] =
            listOf("onlyMonitorStreamer")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category_bean" -> {
                // The cast passes the same map object so the codec can write nullable values into
                // it.
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap as MutableMap<String, Any?>)
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                // Only the first selected child counts. A value other than the Boolean true, or no
                // selection, writes nothing and does not remove an earlier onlyMonitorStreamer.
                val item = selectChildItem.firstOrNull()?.item
                if (item as? Boolean == true) {
                    resultMap["onlyMonitorStreamer"] = "1"
                }
            }

            "TikTok_ITEM_DATA_TIME" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "startDate",
                    "endDate"
                )
                // Runs after the range keys are written and tags the date type with
                // zy_statistics_time.
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_statistics_time")
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Multi-level selections add no parameters.
        return
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry_category_bean" -> {
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let {
                    resultList.add(it)
                }
            }

            "TikTok_IS_MONITOR_STREAMER" -> {
                // The comparison is with the String "1" that convert writes, so a non-String value
                // such as the number 1 is not restored.
                if (paramsMap["onlyMonitorStreamer"] == "1") {
                    // Only a PlaceHolderEntity provides customSelectItemName, so other entity
                    // kinds add no label.
                    if (entity is PlaceHolderEntity) {
                        resultList.add(entity.customSelectItemName)
                    }
                }
            }

            "TikTok_ITEM_DATA_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startDate",
                    "endDate"
                )
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // Missing keys read as empty strings. With only startDate set the result is
                // DateBean(startDate, "", ""), and with neither set it is null.
                val startDate = (paramsMap["startDate"] ?: "").toString()
                val endDate = (paramsMap["endDate"] ?: "").toString()
                return if (startDate == "" && endDate == "") {
                    null
                } else {
                    DateBean(
                        startDate,
                        endDate,
                        ""
                    )
                }

            }
            "TikTok_IS_MONITOR_STREAMER" -> {
                // Gives false, not null, when the flag is absent.
                return paramsMap["onlyMonitorStreamer"] == "1"
            }
            else -> return super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }
}
