/*
 * Builds the host rating parameter named by ApiConstants.LEVEL_NAME_LIST from the names of the
 * selected children, leaving out any child that reports itself as unlimited.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.network.support.ApiConstants
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class HostRatingFilterParamsConvert : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String = "zxh_item_host_rating"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(
            ApiConstants.LEVEL_NAME_LIST,
        )
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // The base conversion runs first, so the assignment below replaces whatever it stored
        // under this key.
        super.convert(entity, selectChildItem, resultMap)
        // E.g. an unlimited entry plus two levels selected gives a two-name list; the unlimited
        // entry alone gives an empty list.
        resultMap[ApiConstants.LEVEL_NAME_LIST] = selectChildItem.filter {
            !it.checkIsUnLimit()
        }.map {
            it.itemName
        }
    }
}
