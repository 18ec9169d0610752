/*
 * Maps a time filter's selected date range to request parameters by start and end keys, and
 * rebuilds it from parameters. The optional quick-access key and countType add extra entries on
 * top of the two date keys.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.widget.filter.base.FilterParamsConvertHelper
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class TimeFilterParamsConvert(
    private val itemType: String,
    /**
     * 筛选项的key。
     */
    val startDateKey: String,
    val endDateKey: String,
    /**
     * 快捷选项的key。
     */
    val quickAccessTimeKey: String?,
    val countType: CountType = CountType.NoCountType
) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = itemType

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Both date keys go to countType together, so it can inject values for the range as a
        // pair.
        countType.onInjectFilterValueMap(filterItemType, listOf(startDateKey, endDateKey), filterParamsMap)
    }

    /**
     * The date type is written only when quickAccessTimeKey is non-null and the entity's own first
     * selected child holds a DateBean. The write itself uses the passed-in list.
     */
    override fun convert(entity: FilterEntity<*>, selectChildItem: List<FilterChildItem<*>>, resultMap: MutableMap<String, Any>) {
        (entity.selectChildItem.firstOrNull()?.item as? DateBean)?.let { dateBean ->
            quickAccessTimeKey?.let {
                FilterParamsConvertHelper.setDateType(selectChildItem, resultMap, it)
            }
        }
        // Start and end are written whether or not the date-type branch ran.
        setDateBeanParam(selectChildItem, resultMap, startDateKey, endDateKey)
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        FilterParamsConvertHelper.reverseDateBeanConvert(
            paramsMap,
            entity,
            resultList,
            startDateKey,
            endDateKey
        )
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>): Any? {
        val startDate = paramsMap[startDateKey]?.toString() ?: ""
        val endDate = paramsMap[endDateKey]?.toString() ?: ""
        // Returns null only when both keys are absent or empty. If only the start is set, the
        // result is DateBean(start, "", "").
        return if (startDate == "" && endDate == "") {
            null
        } else {
            DateBean(startDate, endDate, "")
        }
    }
}
