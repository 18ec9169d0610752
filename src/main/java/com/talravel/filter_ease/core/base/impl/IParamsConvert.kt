/*
 * Defines a two-way mapping between filter entities and request parameter maps. convert and
 * convertMultiLevel write the chosen child items or groups into a mutable result map. The
 * reverseConvert family reads a parameter map back into string lists, or into a map of string
 * lists for multi-level items, keyed either by an item type string or by an entity.
 * reversePlaceHolderConvert returns one value or null. initConfig,
 * onRegisterFilterItemParamsConvert and buildFilterItemTypeParamsMap prepare the converter list
 * and the type-to-keys map that getFilterItemTypeParamsMap exposes.
 */
package com.talravel.filter_ease.core.base.impl

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemParamsConvertList
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

interface IParamsConvert {
    fun initConfig()
    fun getFilterItemTypeParamsMap(): FilterItemTypeParamsMap
    fun onRegisterFilterItemParamsConvert(
        filterItemParamsConvertList: FilterItemParamsConvertList
    )

    fun buildFilterItemTypeParamsMap()
    fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    )

    fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>)
    fun reverseConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableList<String>)
    fun reverseMultiLevelConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableMap<String, MutableList<String>>)
    fun reverseMultiLevelConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>)
    fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>)
    fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any?
}
