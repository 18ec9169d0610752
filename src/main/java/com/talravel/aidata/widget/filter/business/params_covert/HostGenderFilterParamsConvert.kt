/*
 * Turns the host gender selection into the "gender" parameter, a single code string; only the
 * first selected child counts, and no reverse mapping is defined here.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostGenderFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_HOST_GENDER"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(
            "gender"
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // male -> "0", female -> "1", anything else -> ""
        resultMap["gender"] = selectChildItem.firstOrNull()?.itemName.let {
            // let runs even on null, so an empty selection reaches the else branch: no choice
            // gives gender = "".
            when (it) {
                "男" -> "0"
                "女" -> "1"
                else -> ""
            }
        }
    }
}
