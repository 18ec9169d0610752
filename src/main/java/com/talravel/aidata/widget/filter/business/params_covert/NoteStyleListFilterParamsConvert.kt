/*
 * Maps selected style options to their item names under the fixed "styleList" key, and back again.
 * The item name itself is the stored value, so neither direction splits or looks anything up.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class NoteStyleListFilterParamsConvert : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_note_style"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[filterItemType] = listOf("styleList")
    }
    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>) {
        // An empty selection still writes an empty list rather than leaving the key out.
        resultMap["styleList"] = selectChildItem.map { it.itemName }
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        // Only child items whose exact name appears in the stored list are restored; a missing or
        // non-list value restores none.
        resultList.addAll(entity.childItems.filter { (paramsMap["styleList"] as? List<*>)?.contains(it.itemName) == true }.map { it.itemName })
    }
}
