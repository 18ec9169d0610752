/*
 * Converts a two-level industry/category selection into two string lists stored under the keys
 * given to the constructor, so one class can serve filter items that differ only in key names.
 * convertMultiLevel walks each selected group and sorts its children into parent values and child
 * category values. reverseMultiLevelConvert only defers to the base class.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.aidata.mvp.zxh.home.model.ZxhIndustryBean
import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 * @Description:行业/分类筛选参数转换
 */
class CategorySingleParamsConvert(val key:String,
                                  val industryKey:String,
                                  val categoryListKey:String) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = key

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[getFilterItemType()] = listOf(industryKey, categoryListKey)
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
        val industry = arrayListOf<String>()
        val categoryList = arrayListOf<String>()
        selectChildItem.forEach { group ->
            group.selectChildItem.forEach { subItem ->
                if (subItem.checkIsUnLimit()) {
                    val parent = group.item as? ZxhIndustryBean
                    if(parent!=null){
                        parent.classifyValue?.also {
                            industry.add(it)
                        }
                    }
                } else {
                    // A specific child also brings its parent value into industry, once per
                    // parent. For example, children "B1" and "B2" under parent "B" give industry
                    // ["B"] and categoryList ["B1", "B2"].
                    if (!industry.contains((subItem.item as? ZxhIndustryBean)?.parentClassifyValue)) {
                        (subItem.item as? ZxhIndustryBean)?.parentClassifyValue?.also {
                            industry.add(it)
                        }
                    }
                    (subItem.item as? ZxhIndustryBean)?.classifyValue?.also {
                        categoryList.add(it)
                    }
                }
            }
        }
        // Empty lists are left out of resultMap rather than written as empty arrays.
        if (industry.isNotEmpty()) resultMap[industryKey] = industry
        if (categoryList.isNotEmpty()) resultMap[categoryListKey] = categoryList
    }

    override fun reverseMultiLevelConvert(
        paramsMap: Map<String, Any?>,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        super.reverseMultiLevelConvert(paramsMap, entity, resultList)
    }
}
