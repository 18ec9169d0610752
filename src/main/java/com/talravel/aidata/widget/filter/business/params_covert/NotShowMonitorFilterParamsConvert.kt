/*
 * Maps a single-choice option to excludeUserMonitorFlag and restores that option from the flag.
 * The filter type is supplied by the constructor.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 选中"不看已监控"时 excludeUserMonitorFlag 传"1"，选中其他项时传空
 */
class NotShowMonitorFilterParamsConvert(private val itemType: String) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = itemType

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf("excludeUserMonitorFlag"))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // With no selection nothing is written, so any value already in resultMap stays as it was.
        val selectItem = selectChildItem.firstOrNull()?.itemName
        selectItem?.let { it ->
            resultMap["excludeUserMonitorFlag"] = if (it == "不看已监控") "1" else ""
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base result comes first; the option is appended after it.
        super.reverseConvert(paramsMap, entity, resultList)
        val bool = paramsMap["excludeUserMonitorFlag"]
        // Only a value equal to the String "1" restores the option. An Int 1 does not match,
        // because == uses equals across types.
        if (bool != null && bool == "1") {
            resultList.add("不看已监控")
        }
    }
}
