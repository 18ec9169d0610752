/*
 * Writes the first selected gender label as "0", "1" or "2" under "gender" for the
 * "zxh_item_gender" filter item. There is no reverseConvert override here, so turning stored
 * values back into labels is left to the base class.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class GenderParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_gender"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("gender")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // An empty selection or an unrecognised label still writes "gender" as an empty string.
        val value = when (selectChildItem.firstOrNull()?.itemName) {
            "男" -> "0"
            "女" -> "1"
            "企业" -> "2"
            else -> ""
        }
        resultMap["gender"] = value
    }
}
