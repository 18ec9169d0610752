/*
 * Converts the include-time filter, a multi-level selection, into the "minRecordTime" and
 * "maxRecordTime" parameters, taken from a DateBean's start and end dates.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class IncludeTimeFilterParamsConvert: BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_include_time"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("minRecordTime", "maxRecordTime")
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        // Base handling runs first; the two keys are then set or overwritten.
        super.convertMultiLevel(entity, selectChildItem, resultMap)
        (selectChildItem.firstOrNull()?.selectChildItem?.firstOrNull()?.item as? DateBean)?.apply {
            // Only the first child of the first group is used; if there is none, or its item is
            // not a DateBean, neither key is written.
            resultMap["minRecordTime"] = startDate
            resultMap["maxRecordTime"] = endDate
        }
    }
}
