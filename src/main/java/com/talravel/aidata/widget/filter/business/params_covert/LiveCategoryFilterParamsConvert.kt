/*
 * Turns a two-level industry and category selection into request parameters. A group whose chosen
 * child is the unlimited option contributes its own classifyValue to the industry list, while any
 * other chosen child contributes its own classifyValue to the category list. The constructor
 * supplies the filter type and both output keys, and onInjectFilterValueMap registers the two
 * output keys under that type.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

class LiveCategoryFilterParamsConvert(
    private val key: String,
    private val industryKey: String,
    private val categoryListKey: String
) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String {
        return key
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap.set(filterItemType, listOf(industryKey, categoryListKey))
    }

    /**
     * Every selected group and every chosen child in it is visited, so one group can feed both
     * lists. Items that are not ZxhIndustryBean, or that have a null classifyValue, are skipped.
     */
    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        val industryList: MutableList<String> = ArrayList()
        val categoryList: MutableList<String> = ArrayList()
        selectChildItem.forEach { parent ->
            parent.selectChildItem.forEach { child ->
                if (child.checkIsUnLimit()) {
                    // 不限 只拿父级
                    (parent.item as? ZxhIndustryBean)?.classifyValue?.let {
                        industryList.add(it)
                    }
                } else {
                    // 限制 只拿子级
                    (child.item as? ZxhIndustryBean)?.classifyValue?.let {
                        categoryList.add(it)
                    }
                }
            }
        }
        // Empty lists are left out rather than sent. For example, one group with 不限 and another
        // with two concrete children gives an industry list of one value and a category list of
        // two. Choosing only 不限 options writes no category key at all.
        if (industryList.isNotEmpty()) {
            resultMap[industryKey] = industryList
        }
        if (categoryList.isNotEmpty()) {
            resultMap[categoryListKey] = categoryList
        }
    }

    /**
     * Adds nothing beyond the base class behaviour when restoring selections from parameters.
     */
    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }
}
