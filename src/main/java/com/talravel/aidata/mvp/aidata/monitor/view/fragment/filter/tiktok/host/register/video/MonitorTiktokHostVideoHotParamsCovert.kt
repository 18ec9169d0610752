/*
 * Converts the video ranking filter rows to and from request parameter maps.
 * onInjectFilterValueMap declares which request keys belong to each row. convert writes the chosen
 * child items into resultMap. reverseConvert and reversePlaceHolderConvert read a params map back
 * into option names, or into a DateBean for the time rows. Each direction uses the same key pair
 * per row, so a saved map restores the same selection. The industry row goes through
 * DouyinMonitorIndustryCodec both ways.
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

class MonitorTiktokHostVideoHotParamsCovert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Only the statistics time row is registered through updateParamsForceCount; the other
        // rows use plain assignment.
        filterParamsMap.updateParamsForceCount(
            "TikTok_ITEM_DATA_TIME", listOf("sortEndDate", "sortStartDate")
        )
        filterParamsMap["TikTok_ITEM_PUBLISH_TIME"] = listOf("minPublishTime", "maxPublishTime")
        // Taking the keys from the codec keeps them the same set that
        // DouyinMonitorIndustryCodec.apply writes in convert.
        filterParamsMap["TikTok_item_tiktok_industry"] = DouyinMonitorIndustryCodec.requestKeys
        filterParamsMap["TikTok_ITEM_INDUSTRY_STYLE"] = listOf("style")
        filterParamsMap["TikTok_IS_VIDEO_ITEM"] = listOf("hasSaleGoods")
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        // Rebuilds the custom date range for the two time rows so their custom child item can show
        // it again. Every other row defers to the base class.
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                val startDate = paramsMap["sortStartDate"]?.toString() ?: ""
                val endDate = paramsMap["sortEndDate"]?.toString() ?: ""
                // Null is returned only when both ends are missing or empty. If only sortStartDate
                // is present, the result is DateBean(start, "", ""), a range with an empty end.
                if (startDate == "" && endDate == "") {
                    return null
                }
                return DateBean(startDate, endDate, "")
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                val startDate = paramsMap["minPublishTime"]?.toString() ?: ""
                val endDate = paramsMap["maxPublishTime"]?.toString() ?: ""
                if (startDate == "" && endDate == "") {
                    return null
                }
                return DateBean(startDate, endDate, "")
            }
            else -> {
                return super.reversePlaceHolderConvert(paramsMap, entity)
            }
        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "TikTok_ITEM_DATA_TIME" -> {
                // Start and end go under the same keys that reversePlaceHolderConvert and
                // reverseConvert later read. setDateType is also given "zy_statistics_time" for
                // this row.
                setDateBeanParam(selectChildItem, resultMap, "sortStartDate", "sortEndDate")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_statistics_time")
            }
            "TikTok_ITEM_PUBLISH_TIME" -> {
                setDateBeanParam(selectChildItem, resultMap, "minPublishTime", "maxPublishTime")
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, "zy_post_time")
            }
            "TikTok_item_tiktok_industry" -> DouyinMonitorIndustryCodec.apply(
                selectChildItem,
                resultMap as MutableMap<String, Any?>
            )

            "TikTok_ITEM_INDUSTRY_STYLE" -> setStringParam(selectChildItem, resultMap, "style")
            "TikTok_IS_VIDEO_ITEM" -> {
                // No selection, or a non-String item, leaves hasSaleGoods unset. "带货" becomes "1",
                // "未带货" becomes "0", and any other string becomes "".
                selectChildItem.firstOrNull()?.item?.let {
                    if (it is String) {
                        resultMap["hasSaleGoods"] = if (it == "带货") {
                            "1"
                        } else if (it == "未带货") {
                            "0"
                        } else {
                            ""
                        }
                    }
                }
            }
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // no multi-level items in this filter
        when (entity.itemType_2) {
        }
    }

    override fun reverseMultiLevelConvert(
        itemType: String,
        paramsMap: Map<String, *>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // No row-specific handling; the base class does all of the work.
        super.reverseMultiLevelConvert(itemType, paramsMap, resultList)
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // Appends the names of the options to re-select for each row, read from a params map that
        // convert produced.
        when (entity.itemType_2) {
            "TikTok_item_tiktok_industry" -> {
                // Nothing is appended when the codec cannot restore a name.
                DouyinMonitorIndustryCodec.restoredName(paramsMap)?.let { resultList.add(it) }
            }

            "TikTok_ITEM_DATA_TIME" -> {
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap, entity, resultList,
                    "sortStartDate", "sortEndDate"
                )
            }

            "TikTok_ITEM_PUBLISH_TIME" -> {
                // Reads back the same minPublishTime/maxPublishTime keys that convert writes.
                FilterParamsConvertHelper.reverseDateBeanConvert(
                    paramsMap, entity, resultList,
                    "minPublishTime", "maxPublishTime"
                )
            }

            "TikTok_IS_VIDEO_ITEM" -> {
                // This is the inverse of the mapping in convert. "1" and "0" restore their names,
                // while "" or a missing key adds nothing. As a result, the "" written for any
                // other option restores no selection.
                val isVideo = paramsMap["hasSaleGoods"]?.toString()
                val isVideoName = when {
                    isVideo == "1" -> "带货"
                    isVideo == "0" -> "未带货"
                    else -> null
                }
                isVideoName?.let { resultList.add(it) }
            }

            "TikTok_ITEM_INDUSTRY_STYLE" -> reverseStringConvert(paramsMap, resultList, "style")
        }
    }
}
