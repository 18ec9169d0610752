/*
 * Maps the invalid-note filter to the "detailStatus" parameter and back: the first label becomes
 * "0", the second becomes "1", and the reverse step turns those codes into the same labels.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class IsNoteInvalidFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_is_note_invalid"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(
            "detailStatus"
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Matching uses the child's item, not its itemName; an empty selection or any other value
        // stores "".
        resultMap["detailStatus"] = when (selectChildItem.firstOrNull()?.item) {
            "仅看已失效笔记" -> "0"
            "不看已失效笔记" -> "1"
            else -> ""
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        // A missing key, "" or any other value adds nothing; the codes must be strings to match,
        // so a stored number 0 adds nothing.
        paramsMap["detailStatus"]?.apply {
            when (this) {
                "0" -> resultList.add("仅看已失效笔记")
                "1" -> resultList.add("不看已失效笔记")
            }
        }
    }
}
