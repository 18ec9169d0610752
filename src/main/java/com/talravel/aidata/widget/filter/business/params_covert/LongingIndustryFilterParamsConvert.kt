/*
 * Converts one industry group and its chosen subcategories into request parameters, and back again
 * for display. convertMultiLevel reads only the first selected group, writing its node id under
 * industryKey and the ids of its non-unlimited children under categoryListKey.
 * reverseMultiLevelConvert looks up the group in the entity by that id and fills resultList,
 * mapping the group name to the names to show as selected.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.zxh.note.model.ZxhIndustryNode
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class LongingIndustryFilterParamsConvert constructor(private val industryKey: String, private val categoryListKey: String) : BaseFilterItemParamsConvert() {
    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf(industryKey, categoryListKey))
    }

    override fun convertMultiLevel(entity: FilterEntity<*>, selectChildItem: List<FilterChildItemGroup<*, *>>, resultMap: MutableMap<String, Any>) {
        val firstGroup = selectChildItem.firstOrNull()
        if (firstGroup != null) {
            // The industry key is written even when the group item is not a ZxhIndustryNode, with
            // an empty string as its value.
            resultMap[industryKey] = (firstGroup.item as? ZxhIndustryNode)?.id?:""
            // Unlimited children and null ids are dropped. An empty result becomes null so the
            // category key is omitted: choosing only 不限 sends the industry id alone.
            val categoryList = firstGroup.selectChildItem.filter { !it.checkIsUnLimit() }.map { (it.item as? ZxhIndustryNode)?.id }.filterNotNull().takeIf { it.isNotEmpty() }
            if (categoryList != null) {
                resultMap[categoryListKey] = categoryList
            }
        }
    }

    override fun reverseMultiLevelConvert(paramsMap: Map<String, Any?>, entity: FilterEntity<*>, resultList: MutableMap<String, MutableList<String>>) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
        val industryId = paramsMap[industryKey] as? String
        // A missing or non-list value gives an empty list. Elements are turned into strings before
        // they are compared with node ids.
        val categoryIdList = (paramsMap[categoryListKey] as? List<*>)?.map { it.toString() }?: listOf()
        val categoryNameList = arrayListOf<String>()

        // Finds the top-level child whose node id equals the stored industry id. If none matches,
        // the name becomes empty and no category names are collected.
        val currentIndustryItem = entity.childItems.firstOrNull { child ->
            val id = (child.item as? ZxhIndustryNode)?.id
            id == industryId
        }
        val currentIndustryItemName = currentIndustryItem?.itemName ?: ""
        (currentIndustryItem as? FilterChildItemGroup<*, *>)?.children?.let { children ->
            children.filter {
                val id = (it.item as? ZxhIndustryNode)?.id
                categoryIdList.contains(id)
            }.map { it.itemName }.let { categoryNameList.addAll(it) }
        }
        // Nothing is restored without an industry id. With one, the matched category names are
        // shown under the group's name, or 不限 when none match.
        if (industryId.isNullOrBlank()) {
            // 没有行业参数时不回显
        } else {
            if (categoryNameList.isNotEmpty()) {
                resultList[currentIndustryItemName] = categoryNameList.toMutableList()
            } else {
                resultList[currentIndustryItemName] = mutableListOf("不限")
            }
        }
    }


    override fun getFilterItemType(): String = "zxh_item_longing_industry"

}
