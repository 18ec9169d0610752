/*
 * Turns selected brand options into a list of key_id values, stored under a key supplied at
 * construction, and turns such a list back into the option names to select. Both directions read
 * key_id through FilterChildItem.splitRenameItemName on the item name.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class NoteLongingBrandFilterParamsConvert(private val paramsKey: String) :
    BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = "zxh_item_note_longing_brand"

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Registers the constructor key as the only parameter this filter type owns.
        filterParamsMap[filterItemType] = listOf(paramsKey)
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>) {
            val tempList = mutableListOf<String>()
            selectChildItem.forEach {
                // Items whose name yields no key_id are skipped, so the list may be shorter than
                // the selection or empty.
                FilterChildItem.splitRenameItemName(it.itemName)["key_id"]?.let { key ->
                    tempList.add(key)
                }
            }
            resultMap[paramsKey] = tempList
    }

    override fun reverseConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>) {
        super.reverseConvert(paramsMap, entity, resultList)
        // A missing value, or one that is not a List, is treated as nothing selected, so no child
        // is restored.
        val provinceList = paramsMap[paramsKey] as? List<*> ?: emptyList<Any>()
        resultList.addAll(
            entity.childItems
                .filter {
                    // A child is restored only if its own key_id is in the stored list; a child
                    // without a key_id is matched only if that list holds a null.
                    provinceList.contains(FilterChildItem.splitRenameItemName(it.itemName)["key_id"])
                }
                .map { it.itemName }
        )
    }
}
