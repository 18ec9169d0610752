/*
 * Converts this panel's filter selections into request parameters and back, handling only a
 * live-time range and an industry category. onInjectFilterValueMap binds each item type to its
 * keys, and convert writes a selection under those keys. reverseConvert rebuilds display labels,
 * and reversePlaceHolderConvert rebuilds the DateBean for the time picker. The keys startLiveDate
 * and endLiveDate must stay identical in all four methods.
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

class MonitorTiktokShopCoopLiveParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The live-time item owns exactly these two keys, which convert passes to
        // setDateBeanParam.
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_LIVE_TIME",
            listOf("startLiveDate", "endLiveDate")
        )
        filterParamsMap["TikTok_item_tiktok_industry_category_bean"] =
            DouyinMonitorIndustryCodec.requestKeys
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_LIVE_TIME" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "startLiveDate",
                    "endLiveDate"
                )
                // Tags the date type with zy_live_time after the range keys have been written.
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_live_time")
            }

            "TikTok_item_tiktok_industry_category_bean" -> {
                // The cast passes the same map object so it accepts nullable values; the codec
                // decides which request keys it sets.
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap as MutableMap<String, Any?>)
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
                // Adds a label only when the codec restores a name from the parameters; otherwise
                // the list is left as is.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let {
                    resultList.add(it)
                }
            }

            "TikTok_ITEM_LIVE_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "startLiveDate",
                    "endLiveDate"
                )
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "TikTok_ITEM_LIVE_TIME" -> {
                // Absent keys read as empty strings. Only when both are empty does the picker get
                // null, so a range with just endLiveDate set yields DateBean("", endLiveDate, "").
                val startDate = (paramsMap["startLiveDate"] ?: "").toString()
                val endDate = (paramsMap["endLiveDate"] ?: "").toString()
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

            else -> return super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }
}
