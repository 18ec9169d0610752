/*
 * Sets "haveUserContact" to "1" when the first selected option carries the fixed contact label and
 * to an empty string otherwise; no reverse mapping is given here.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class OnlyHasContactParamsConvert : BaseFilterItemParamsConvert() {

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[filterItemType] = listOf("haveUserContact")
    }

    override fun getFilterItemType(): String = "zxh_item_only_has_contact"

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>) {
        // Only the first selected item counts; with no selection an empty name is compared, which
        // gives the empty value.
        val selectItem = selectChildItem.firstOrNull()?.itemName.orEmpty()
        resultMap["haveUserContact"] = if (selectItem == "仅看有联系方式") "1" else ""
    }

}
