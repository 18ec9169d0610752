/*
 * Maps the chosen note-type label to "0" or "1" under "noteType", and back again, for the
 * "zxh_item_content_form" filter item.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ContentFormParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_content_form"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("noteType")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The key is always written. With no selection or an unknown label, "noteType" becomes an
        // empty string, which reverseConvert ignores because only "0" and "1" produce labels.
        resultMap["noteType"] = when (selectChildItem.firstOrNull()?.itemName) {
            "图文笔记" -> "0"
            "视频笔记" -> "1"
            else -> ""
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // A value stored as a number rather than a string matches neither branch.
        when (paramsMap["noteType"]) {
            "0" -> resultList.add("图文笔记")
            "1" -> resultList.add("视频笔记")
        }
    }
}
