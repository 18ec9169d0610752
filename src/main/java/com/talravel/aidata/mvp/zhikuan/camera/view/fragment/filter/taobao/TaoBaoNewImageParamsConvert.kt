/*
 * Translates between this tab's filter selections and request parameters. onInjectFilterValueMap
 * declares which parameter keys each item type owns, and convert writes a selection into the
 * result map. The two reverse methods rebuild display values and labels from a stored parameter
 * map. Each encoding in convert has a matching decoding in reversePlaceHolderConvert, so changing
 * one side means changing the other.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment.filter.taobao

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TaoBaoNewImageParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // The time group owns two keys, since one date choice yields both a start and an end.
        filterParamsMap["item_image_search_include_time"] = listOf("startTime", "endTime")
        filterParamsMap["item_image_search_gender"] = listOf("gender")
        filterParamsMap["item_taobao_is_white_bg"] = listOf("isClearBackground")
        filterParamsMap["item_image_search_only_main_pic"] = listOf("onlyMainBox")
        // The old-picture switch is stored under "newest" with inverted meaning; see convert.
        filterParamsMap["item_image_search_only_old_pic"] = listOf("newest")
        filterParamsMap["item_image_search_only_suit"] = listOf("inSuit")
        filterParamsMap["item_image_search_merge_same_result"] = listOf("duplicateFilter")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "item_image_search_include_time" -> {
                (selectChildItem.firstOrNull()?.item as? DateBean)?.let {
                    resultMap["startTime"] = it.startDate
                    resultMap["endTime"] = it.endDate
                }
            }

            "item_image_search_gender" -> {
                // The label goes out as chosen, including "不限"; with no selection the value is an
                // empty string.
                resultMap["gender"] = selectChildItem.firstOrNull()?.item as? String ?: ""
            }

            "item_taobao_is_white_bg" -> {
                // "是" sends "1" and "否" sends "0". "不限" or no selection removes the key, so the
                // parameter is absent rather than empty.
                val chineseValue = selectChildItem.firstOrNull()?.item as? String
                when (chineseValue) {
                    "是" -> resultMap["isClearBackground"] = "1"
                    "否" -> resultMap["isClearBackground"] = "0"
                    else -> resultMap.remove("isClearBackground")
                }
            }

            "item_image_search_only_main_pic" -> {
                // This switch and the merge switch store the Boolean itself, not a "1" or "0"
                // string like the other two switches.
                resultMap["onlyMainBox"] =
                    selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }

            "item_image_search_only_old_pic" -> {
                val checked = selectChildItem.firstOrNull()?.item as? Boolean ?: false
                // Inverted: checked sends newest "0", while unchecked or missing sends "1".
                resultMap["newest"] = if (checked) "0" else "1"
            }

            "item_image_search_only_suit" -> {
                val checked = selectChildItem.firstOrNull()?.item as? Boolean ?: false
                resultMap["inSuit"] = if (checked) "1" else "0"
            }

            "item_image_search_merge_same_result" -> {
                resultMap["duplicateFilter"] =
                    selectChildItem.firstOrNull()?.item as? Boolean ?: false
            }
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        return when (entity.itemType_2) {
            "item_image_search_include_time" -> {
                val start = paramsMap["startTime"]?.toString().orEmpty()
                val end = paramsMap["endTime"]?.toString().orEmpty()
                // Only when both are blank is null returned; a half-filled pair still yields a
                // DateBean with an empty third field.
                if (start.isBlank() && end.isBlank()) {
                    null
                } else {
                    DateBean(start, end, "")
                }
            }

            "item_image_search_gender" -> paramsMap["gender"]

            "item_taobao_is_white_bg" -> {
                when (paramsMap["isClearBackground"]?.toString()) {
                    "1" -> "是"
                    "0" -> "否"
                    else -> null
                }
            }

            "item_image_search_only_main_pic" -> paramsMap["onlyMainBox"]
            "item_image_search_only_old_pic" -> {
                // Undoes the inversion: "0" gives checked true, "1" gives false, and anything
                // else, including a missing key, gives null.
                when (paramsMap["newest"]?.toString()) {
                    "0" -> true
                    "1" -> false
                    else -> null
                }
            }

            "item_image_search_only_suit" -> {
                when (paramsMap["inSuit"]?.toString()) {
                    "1" -> true
                    "0" -> false
                    else -> null
                }
            }

            "item_image_search_merge_same_result" -> paramsMap["duplicateFilter"]
            else -> null
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        if (entity.itemType_2 == "item_image_search_gender") {
            // Only the gender value is added to the label list, and only when non-blank, so the
            // empty gender written by convert adds nothing.
            paramsMap["gender"]?.toString()?.takeIf { it.isNotBlank() }?.let(resultList::add)
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

}
