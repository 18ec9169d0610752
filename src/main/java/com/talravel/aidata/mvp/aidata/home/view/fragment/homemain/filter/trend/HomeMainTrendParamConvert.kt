/*
 * Converts trend filter selections into request parameters and back again. onInjectFilterValueMap
 * ties each entry key to its parameter name. convert turns a displayed season or industry name
 * into a code, and convertMultiLevel writes the chosen report child's id into "type".
 * reverseMultiLevelConvert rebuilds the report type selection from a "type" value. Both forward
 * conversions strip empty-string values afterwards.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.trend

import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean
import com.talravel.aidata.widget.filter.base.BaseParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HomeMainTrendParamConvert : BaseParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // 类型: type
        filterParamsMap["Trend_REPORT_TYPE"] = listOf("type")
        // 季度: quarterType
        filterParamsMap["Trend_REPORT_SEASON"] = listOf("quarterType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        when (entity.itemType_2) {
            //季度
            "Trend_REPORT_SEASON" -> {
                selectChildItem.firstOrNull()?.let {
                    // Only the first selected item counts; "春夏" yields "2", while "不限" or any
                    // unlisted name yields "", which the removal below drops, so no quarterType
                    // key is left.
                    resultMap["quarterType"] = when (it.itemName) {
                        "度假" -> "1"
                        "春夏" -> "2"
                        "早秋" -> "3"
                        "秋冬" -> "4"
                        else -> ""
                    }
                }
            }
            "Trend_item_industry" -> {
                selectChildItem.firstOrNull()?.let {
                    resultMap["rootCategoryId"] = when (it.itemName) {
                        "女装" -> "16"
                        "男装" -> "30"
                        "童装" -> "50008165"
                        "家居服" -> "1625"
                        "其他" -> "-1"
                        else -> ""
                    }
                }
            }
        }
        // This strips every entry whose value is "" across the whole map, including values written
        // for other entries.
        resultMap.values.removeAll(setOf(""))
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // 类型
        if (entity.itemType_2 == "Trend_REPORT_TYPE") {
            // The first selected child of the first group supplies the id; for a group's "不限"
            // child this is the parent's id.
            selectChildItem.firstOrNull()?.let { group ->
                (group.selectChildItem.firstOrNull()?.item as ReportTypeBean).id?.let {
                    resultMap["type"] = it
                }
            }
        }
        resultMap.values.removeAll(setOf(""))

    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>) {
        //类型
        if (entity.itemType_2 == "Trend_REPORT_TYPE") {
            // A missing or non-String "type" counts as "" and returns without touching resultList.
            val typeId = paramsMap["type"] as? String ?: ""
            var groupName = ""
            if (typeId == "") {
                return
            }
            val resultSelectItems = mutableListOf<String>()
            (entity.childItems as? List<FilterChildItemGroup<*, *>>)?.forEach { group ->
                group.children?.forEach {
                    // Each match clears the list first, so if several children share the id, the
                    // last match and its group win.
                    if ((it.item as ReportTypeBean?)?.id == typeId) {
                        groupName = group.itemName
                        resultSelectItems.run {
                            clear()
                            add(it.itemName)
                        }
                    }
                }
            }
            // If no child matched, the empty list is stored under the key "".
            resultList[groupName] = resultSelectItems
        }
    }
}
