/*
 * Turns the filter dialog's selections into request parameters for the sample list.
 * onInjectFilterValueMap declares, for each item-type key, which result keys that section
 * produces. convert handles the single-level sections, convertMultiLevel handles the two-level
 * sample-status section, and both write into the caller's resultMap. The type and source labels
 * shown to the user are sent as numeric code strings, while gender is sent as its label text.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity.filter

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.goodidea.sample.bean.DesignerBean
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcess
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ManageSampleParamsConvert : BaseParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set("Meinian_item_sample_source", listOf("source"))
        filterParamsMap.set("Meinian_GENDER", listOf("gender"))
        filterParamsMap.set("Meinian_item_designer", listOf("designerIdList"))
        filterParamsMap.set("Meinian_item_sample_type", listOf("type"))
        // Both keys come from the one DateBean held by the selected child.
        filterParamsMap.set("Meinian_item_create_time", listOf("startTime", "endTime"))
        filterParamsMap.set(
            "Meinian_item_sample_status", listOf(
                ApiConstants.PROCESS_PARAM
            )
        )
    }

    /**
     * Single-choice sections read only the first selected child, while the designer section reads
     * all of them. If that child's item is not the expected type, nothing is written, so the key
     * stays absent.
     */
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            "Meinian_item_create_time" -> {
                val item: Any? = selectChildItem.firstOrNull()?.item
                if (item is DateBean) {
                    resultMap["startTime"] = item.startDate
                    resultMap["endTime"] = item.endDate
                }
            }

            "Meinian_item_sample_type" -> {
                val item = selectChildItem.firstOrNull()?.item
                if (item is String) {
                    // An unrecognised label still writes the key, with an empty string; for
                    // example, "基础款" writes "1" and any other text writes "".
                    val type = when (item) {
                        "主题款" -> "2"
                        "基础款" -> "1"
                        "形象款" -> "3"
                        else -> ""
                    }
                    resultMap["type"] = type
                }
            }


            "Meinian_item_sample_source" -> {
                val item = selectChildItem.firstOrNull()?.item
                if (item is String) {
                    val type = when (item) {
                        "买款" -> "2"
                        "原创" -> "1"
                        "合作商" -> "3"
                        "数字款" -> "4"
                        else -> ""
                    }
                    resultMap["source"] = type
                }
            }

            "Meinian_GENDER" -> {
                val item = selectChildItem.firstOrNull()?.item
                if (item is String) {
                    resultMap["gender"] = item
                }
            }

            "Meinian_item_designer" -> {
                // Items that are not DesignerBean, or that have blank ids, are dropped; for
                // example, ids "a" and "" give ["a"]. The key is always written, and with no
                // selection the list is empty.
                val idList = selectChildItem.map {
                    (it.item as? DesignerBean)?.designerId ?: ""
                }.filter { it.isNotBlank() }

                resultMap["designerIdList"] = idList
            }

            else -> {}
        }
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        if (entity.itemType_2 == "Meinian_item_sample_status") {
            // Only the first group and the first step selected in it are considered.
            val select = selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()?.item as? SampleProcess.SampleStep
            if (select != null) {
                val processId = select.processId ?: ""
                val stepId = select.stepId
                // A blank processId gives ""; processId "p" with a blank stepId gives "p"; "p" and
                // "s" with status x give "p,s,x". A value is written whenever a step is selected.
                val value = when {
                    processId.isNullOrBlank() -> {
                        ""
                    }
                    stepId.isNullOrBlank() -> {
                        processId
                    }
                    else -> "$processId,$stepId,${select.status}"
                }
                resultMap[ApiConstants.PROCESS_PARAM] = value
            }
        }
    }
}
