/*
 * Base for business params converters. Both convert hooks are empty, so a subclass writes nothing
 * for an item kind unless it overrides that kind's hook. Two helpers cover the common two-level
 * cases: flattening the selected groups into second-level names, and reversing such a list through
 * FilterParamsConvertHelper.
 */
package com.talravel.aidata.widget.filter.base

import com.talravel.filter_ease.core.base.impl.CommonParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 业务参数转换器的基类：正向转换默认不写参数，子类按 itemType 处理，
 * 并提供多级选中值的常用转换
 */
abstract class BaseParamsConvert : CommonParamsConvert() {

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    override fun convertMultiLevel(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        resultMap: MutableMap<String, Any>
    ) {
    }

    /**
     * 多级选中值展开成二级名称列表：选中二级不限时取该一级下所有非不限的二级
     * @param removeRepeat 是否去掉重复的名称
     */
    fun processTwoLevelList(
        selectChildItem: List<FilterChildItemGroup<*, *>>,
        removeRepeat: Boolean = true
    ): List<String> {
        val resultList = mutableListOf<String>()
        selectChildItem.forEach { group ->
            if (group.selectChildItem.firstOrNull()?.checkIsUnLimit() == true) {
                // If a group's first selected child passes checkIsUnLimit, every child of that
                // group that does not pass it is listed instead. E.g. children U, A, B with U
                // selected and U unlimited yield A, B.
                group.children?.filter { !it.checkIsUnLimit() }?.forEach { resultList.add(it.itemName) }
            } else {
                group.selectChildItem.forEach { resultList.add(it.itemName) }
            }
        }
        // distinct keeps first-occurrence order, so a name reached through two groups appears
        // once.
        return if (removeRepeat) resultList.distinct() else resultList
    }

    /**
     * 参数中的二级名称列表反向转换成多级选中值，见 [FilterParamsConvertHelper.reverseListToMultiLevelConvert]
     */
    fun reverseListToMultiLevelConvert(
        paramsMap: Map<String, *>,
        key: String,
        entity: FilterEntity<*>,
        resultList: MutableMap<String, MutableList<String>>
    ) {
        // Pure delegation; the result is whatever FilterParamsConvertHelper produces.
        FilterParamsConvertHelper.reverseListToMultiLevelConvert(paramsMap, key, entity, resultList)
    }
}
