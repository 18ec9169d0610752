/*
 * Converts this panel's filter selections into request parameters and back for four item types: a
 * statistics range, a publish range, an industry category and a sale-goods flag.
 * onInjectFilterValueMap binds each item type to its keys, and convert dispatches on itemType_2 to
 * write them. reverseConvert turns stored parameters back into display labels, and
 * reversePlaceHolderConvert rebuilds DateBean values for the two range pickers. Each key pair and
 * item-type string appears in several methods and must change together. The industry item here is
 * keyed TikTok_item_tiktok_industry, not the _category_bean key of the sibling converters.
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

class MonitorTiktokShopCoopVideoParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Each range gets its own pair of keys, so the statistics range and the publish range are
        // written and restored independently.
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME",
            listOf("sortStartDate", "sortEndDate")
        )
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_PUBLISH_TIME",
            listOf("minPublishTime", "maxPublishTime")
        )
        filterParamsMap["TikTok_item_tiktok_industry"] =
            DouyinMonitorIndustryCodec.requestKeys
        // One key holds the sale-goods flag, as the String "1" or "0".
        filterParamsMap["TikTok_IS_ITEM_VIDEO"] = listOf("hasSaleGoods")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_PUBLISH_TIME" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "minPublishTime",
                    "maxPublishTime"
                )
                // Tags the publish range with zy_post_time, while the statistics range below uses
                // zy_statistics_time.
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
            }

            "TikTok_item_tiktok_industry" -> {
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap as MutableMap<String, Any?>)
            }

            "TikTok_IS_ITEM_VIDEO" -> {
                // A missing first child or a non-String item becomes null and falls to the last
                // branch.
                val item = selectChildItem.firstOrNull()?.item as? String
                if (item == "带货") {
                    resultMap["hasSaleGoods"] = "1"
                } else if (item == "未带货") {
                    resultMap["hasSaleGoods"] = "0"
                } else {
                    // Removing the key means an unmatched label or a cleared selection drops any
                    // flag already written into the same map.
                    resultMap.remove("hasSaleGoods")
                }
            }

            "TikTok_ITEM_DATA_TIME" -> {
                setDateBeanParam(
                    selectChildItem,
                    resultMap,
                    "sortStartDate",
                    "sortEndDate"
                )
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
            "TikTok_item_tiktok_industry" -> {
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let {
                    resultList.add(it)
                }
            }


            "TikTok_ITEM_PUBLISH_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "minPublishTime",
                    "maxPublishTime"
                )
            }

            "TikTok_IS_ITEM_VIDEO" -> {
                // Reverses the mapping in convert: "1" and "0" give back the two labels, and a
                // missing or different value adds no label.
                val item = paramsMap["hasSaleGoods"] as? String
                if (item == "1") {
                    resultList.add("带货")
                } else if (item == "0") {
                    resultList.add("未带货")
                }
            }

            "TikTok_ITEM_DATA_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap,
                    entity,
                    resultList,
                    "sortStartDate",
                    "sortEndDate"
                )
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // The statistics range reads sortStartDate and sortEndDate. Both missing gives
                // null; otherwise a missing side becomes an empty string in the DateBean.
                val startDate = (paramsMap["sortStartDate"] ?: "").toString()
                val endDate = (paramsMap["sortEndDate"] ?: "").toString()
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
            "TikTok_ITEM_PUBLISH_TIME" -> {
                // Same rule for the publish range: with only minPublishTime present the result is
                // DateBean(minPublishTime, "", "").
                val startDate = (paramsMap["minPublishTime"] ?: "").toString()
                val endDate = (paramsMap["maxPublishTime"] ?: "").toString()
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
