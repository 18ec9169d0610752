/*
 * Maps the TikTok host-video filter panel to request parameters and back. onInjectFilterValueMap
 * registers the request keys each filter item type owns. convert writes a selection into resultMap
 * under those keys, while reverseConvert and reversePlaceHolderConvert read the same keys from an
 * existing parameter map to rebuild labels or a DateBean. Key names must match in all three
 * places, or a restored filter shows nothing. Item types not matched here fall through to
 * BaseParamsConvert.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.tiktok.host.register.video

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.category.model.DouyinMonitorIndustryCodec
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * Tiktok 主播视频库 新版本参数转换逻辑
 * */
class MonitorTiktokHostVideoNewParamsCovert: BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Both date items register their two range-bound keys, the same pairs that convert writes
        // and that reversePlaceHolderConvert and reverseConvert read back.
        filterParamsMap.updateParamsForceCount("TikTok_ITEM_DATA_TIME", listOf("sortEndDate", "sortStartDate"))
        filterParamsMap.updateParamsForceCount("TikTok_ITEM_PUBLISH_TIME", listOf("minPublishTime", "maxPublishTime"))
        // The industry item takes its key list from DouyinMonitorIndustryCodec, so registration,
        // apply and restoredName all work on one shared set of keys.
        filterParamsMap.set("TikTok_item_tiktok_industry", DouyinMonitorIndustryCodec.requestKeys)
        filterParamsMap.set("TikTok_ITEM_INDUSTRY_STYLE", listOf("style"))
        filterParamsMap.set("TikTok_IS_VIDEO_ITEM", listOf("hasSaleGoods"))
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        // For the two date items a DateBean is rebuilt from the stored bounds, and any other type
        // is left to the parent.
        return when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // A missing or null key reads as an empty string.
                val startTime = paramsMap["sortStartDate"]?.toString() ?: ""
                val endTime = paramsMap["sortEndDate"]?.toString() ?: ""
                // Null is returned only when both bounds are empty, so a map holding just
                // sortEndDate still yields a DateBean with an empty start and an empty desc.
                if (startTime == "" && endTime == "") {
                    null
                } else {
                    DateBean(
                        startTime,
                        endTime,
                        ""
                    )
                }
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                val startTime = paramsMap["minPublishTime"]?.toString() ?: ""
                val endTime = paramsMap["maxPublishTime"]?.toString() ?: ""
                if (startTime == "" && endTime == "") {
                    null
                } else {
                    DateBean(
                        startTime,
                        endTime,
                        ""
                    )
                }
            }
            else -> super.reversePlaceHolderConvert(paramsMap, entity)
        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when(entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // Both date items write their bounds first and then call setDateType, differing
                // only in the key pair and the name passed as the last argument.
                setDateBeanParam(selectChildItem, resultMap, "sortStartDate", "sortEndDate")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap,"zy_statistics_time")
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                setDateBeanParam(selectChildItem, resultMap, "minPublishTime", "maxPublishTime")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap,"zy_post_time")
            }
            "TikTok_item_tiktok_industry" -> {
                // The codec both picks the industry keys and fills them from the selection,
                // matching what restoredName later reads.
                DouyinMonitorIndustryCodec.apply(selectChildItem, resultMap as MutableMap<String, Any?>)
            }
            "TikTok_IS_VIDEO_ITEM" -> {
                // Only the first selected child counts. A non-String item writes nothing, while a
                // String maps 带货 to 1, 未带货 to 0 and any other text to an empty hasSaleGoods value.
                selectChildItem.firstOrNull()?.let {
                    val text = it.item as? String
                    text?.let {
                        resultMap["hasSaleGoods"] = when (text) {
                            "带货" -> "1"
                            "未带货" -> "0"
                            else -> ""
                        }
                    }
                }
            }
            "TikTok_ITEM_INDUSTRY_STYLE" -> {
                setStringParam(selectChildItem, resultMap, "style")
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        when(entity.itemType_2) {

        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, Any?>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry" -> {
                // restoredName reads the codec's own request keys; a null result leaves resultList
                // unchanged.
                val name = DouyinMonitorIndustryCodec.restoredName(paramsMap)
                if (name != null) {
                    resultList.add(name)
                }

            }
            "TikTok_IS_VIDEO_ITEM" -> {
                // Reverses the mapping in convert: 1 and 0 restore the two labels, and the empty
                // value written for any other label restores nothing.
                val temp = when (paramsMap["hasSaleGoods"]?.toString()) {
                    "1" -> "带货"
                    "0" -> "未带货"
                    else -> null
                }
                if (temp != null) resultList.add(temp)
            }
            "TikTok_ITEM_INDUSTRY_STYLE" -> {
                reverseStringConvert(paramsMap, resultList, "style")
            }
            "TikTok_ITEM_DATA_TIME" -> {
                // Date labels are restored from the same key pairs convert wrote, so a change to
                // either pair must be made in both places.
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "sortStartDate", "sortEndDate")
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(paramsMap, entity, resultList, "minPublishTime", "maxPublishTime")
            }
        }
    }
}
