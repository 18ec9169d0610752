/*
 * Maps the host authentication filter to and from the request parameter "professionTagList": the
 * selected children become a list of their names, and reverseConvert turns that same key back into
 * display entries. The key registered in onInjectFilterValueMap, written in convert and read in
 * reverseConvert must stay identical, or the round trip breaks.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostAuthenticationFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_host_authentication"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(
            "professionTagList"
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // An empty selection stores an empty list, not a missing key.
        resultMap["professionTagList"] = selectChildItem.map {
            it.itemName
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        reverseMultiStringConvert(paramsMap, resultList, "professionTagList")
    }
}
