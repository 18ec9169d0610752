/*
 * Writes the first selected option's name as the single "locationProv" value; no reverse mapping
 * is given here.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class ShipAddressFilterParamsConvert : BaseFilterItemParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[filterItemType] = listOf("locationProv")
    }

    override fun getFilterItemType(): String = "zxh_item_ship_address"

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>) {
        // An empty selection writes an empty string rather than leaving the key out, and any
        // further selected items are ignored.
        resultMap["locationProv"] = selectChildItem.firstOrNull()?.itemName.orEmpty()
    }

}
