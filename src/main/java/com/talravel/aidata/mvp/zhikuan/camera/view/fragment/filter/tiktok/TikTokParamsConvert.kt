/*
 * Translates filter selections into request parameters and back again. onInjectFilterValueMap
 * declares which parameter names each item type owns. convert writes a chosen option into
 * resultMap, and reversePlaceHolderConvert and reverseConvert rebuild a selection from an existing
 * parameter map. Choice labels become codes such as "1" and "2", dates pass through as DateBean
 * start and end, and switches become Booleans or "0"/"1" strings.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.tiktok

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TikTokParamsConvert : BaseParamsConvert() {
    /**
     * 注入筛选参数转换统一收集器映射表
     */
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Include time owns two keys because a single DateBean selection fills both startTime and
        // endTime.
        filterParamsMap["item_image_search_mode"] = listOf("searchType")
        filterParamsMap["item_image_search_include_time"] = listOf("startTime", "endTime")
        filterParamsMap["item_image_search_gender"] = listOf("gender")
        filterParamsMap["item_image_search_monitor_state"] = listOf("monitoringType")
        filterParamsMap["item_image_search_merge_same_result"] = listOf("duplicateFilter")
        filterParamsMap["item_image_search_only_main_pic"] = listOf("onlyMainBox")
        filterParamsMap["item_image_search_only_old_pic"] = listOf(ApiConstants.ONLY_OLD_PIC)

    }

    /**
     * 子item单选转换
     * @param resultMap 参数转换统一收集器，Map结构的数据源。
     *
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_image_search_mode" -> {
                val select = selectChildItem.firstOrNull()?.item as? String
                // No selection or 不限 yields an empty string, so searchType is written in every
                // case; for example, 搜相似 gives "1".
                resultMap["searchType"] = when (select) {
                    "搜同款" -> "2"
                    "搜相似" -> "1"
                    else -> ""
                }
            }
            "item_image_search_include_time" -> {
                val select = selectChildItem.firstOrNull()?.item as? DateBean
                // Without a DateBean selection, neither time key is written.
                select?.let {
                    resultMap["startTime"] = it.startDate
                    resultMap["endTime"] = it.endDate
                }
            }
            "item_image_search_gender" -> {
                val select = selectChildItem.firstOrNull()?.item as? String
                select?.let {
                    resultMap["gender"] = it
                }
            }
            "item_image_search_monitor_state" -> {
                val select = selectChildItem.firstOrNull()?.item as? String
                // Unlike search mode, nothing is written when there is no selection; 不限 gives an
                // empty string.
                select?.let {
                    resultMap["monitoringType"] = when (it) {
                        "已监控" -> "1"
                        "未监控" -> "2"
                        else -> ""
                    }
                }
            }
            "item_image_search_merge_same_result" -> {
                // A missing or non-Boolean value defaults to false.
                resultMap["duplicateFilter"] = selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }
            "item_image_search_only_main_pic" -> {
                resultMap["onlyMainBox"] = selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }
            "item_image_search_only_old_pic" -> {
                // Written as a string: "1" only when the selected value is true, otherwise "0".
                // These are the two strings reversePlaceHolderConvert recognises.
                resultMap[ApiConstants.ONLY_OLD_PIC] =
                    if ((selectChildItem.firstOrNull()?.item as? Boolean) != true) "0" else "1"
            }
        }
    }

    /**
     * Rebuilds an item's selected value from paramsMap, or returns null when there is nothing to
     * restore. Search mode, gender and monitoring state fall to the null branch.
     */
    public override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        return when (entity.itemType_2) {
            "item_image_search_include_time" -> {
                val startTime = paramsMap["startTime"]?.toString() ?: ""
                val endTime = paramsMap["endTime"]?.toString() ?: ""
                // Both times empty or missing means no date is restored. Otherwise a DateBean with
                // an empty desc is built; for example, startTime set and endTime missing gives
                // DateBean(startTime, "", "").
                if (startTime == "" && endTime == "") {
                    return null
                } else {
                    DateBean(startTime, endTime, "")
                }
            }
            "item_image_search_merge_same_result" -> {
                // Returned exactly as stored, so a Boolean written by convert comes back as that
                // Boolean.
                paramsMap["duplicateFilter"]
            }
            "item_image_search_only_main_pic" -> {
                paramsMap["onlyMainBox"]
            }
            "item_image_search_only_old_pic" -> {
                // Compares against the strings convert writes; any other value, including a
                // missing key, yields null.
                if (paramsMap[ApiConstants.ONLY_OLD_PIC] == "1") {
                    true
                } else if (paramsMap[ApiConstants.ONLY_OLD_PIC] == "0") {
                    false
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
    }

    public override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        when (entity.itemType_2) {
            "item_image_search_gender" -> {
                // Gender is restored by label. The stored string is added to resultList only when
                // it is not blank, so an empty or missing gender adds nothing.
                paramsMap["gender"]?.toString()?.let {
                    if (it.isNotBlank()) {
                        resultList.add(it)
                    }
                }
            }
        }
    }

    /**
     * 多级子item多选转换
     * @param resultMap 参数转换统一收集器，Map结构的数据源，示例格式：
     * {key : ["id1"],
     * key : ["id2"],
     * ...
     * }
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }
}
