/*
 * Registers "minBrandAtvAvg" and "maxBrandAtvAvg" as the request keys of the
 * "zxh_item_brand_price" filter item. Both directions of conversion are handed to the base class's
 * input-number helpers.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class BrandPriceParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_brand_price"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf("minBrandAtvAvg", "maxBrandAtvAvg")
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The keys go minimum first and maximum second. This order must match the one passed to
        // reverseInputNumberConvert so that both directions pair the same bounds.
        setInputNumberParam(selectChildItem, resultMap, "minBrandAtvAvg", "maxBrandAtvAvg")
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        super.reverseConvert(paramsMap, entity, resultList)
        reverseInputNumberConvert(paramsMap, entity, resultList, "minBrandAtvAvg", "maxBrandAtvAvg")
    }
}
