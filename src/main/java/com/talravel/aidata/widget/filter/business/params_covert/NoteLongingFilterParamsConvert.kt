/*
 * Writes paramsKey as "1" when the note-longing option is chosen and restores that option on
 * reverse conversion. It is registered under the fixed type zxh_item_note_longing.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.ext.getStringValue
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * 选中"只看种草笔记"时参数传"1"，其他情况不传参数
 */
class NoteLongingFilterParamsConvert constructor(private val paramsKey: String) : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_note_longing"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf(paramsKey))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Compares the child's item object itself, not its itemName. The match holds only when
        // item is the String 只看种草笔记.
        val selectItem = selectChildItem.firstOrNull()?.item as? String
        // Any other choice leaves the key out entirely, unlike the converters that write an empty
        // string.
        if (selectItem == "只看种草笔记") {
            resultMap[paramsKey] = "1"
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // Only a result equal to "1" restores the option, appended after whatever the base call
        // added.
        val bool = paramsMap.getStringValue(paramsKey)
        if (bool == "1") {
            resultList.add("只看种草笔记")
        }
    }

}
