/*
 * Works like the authentication converter, but with the parameter key supplied by the caller:
 * selected child names go into a list under key, and reverseConvert reads that key back. The item
 * type is fixed, so every instance registers under "zxh_item_host_style" whatever key it holds.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostStyleListFilterParamsConvert(private val key:String) : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_host_style"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(
            key
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        resultMap[key] = selectChildItem.map {
            it.itemName
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The base reverse step runs before the key-specific entries are appended to resultList.
        super.reverseConvert(paramsMap, entity, resultList)
        reverseMultiStringConvert(paramsMap, resultList, key)
    }
}
