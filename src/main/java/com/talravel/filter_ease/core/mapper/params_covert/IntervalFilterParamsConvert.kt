/*
 * Converts one interval filter item type, whose selection is a min/max pair stored under two fixed
 * parameter keys. Registration puts the type with its two keys into the type-to-keys map. Forward
 * conversion writes the chosen input into those keys. Reverse and placeholder conversion read the
 * keys back, and each step passes isNeedMultiplyBy100 as its scaling choice.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

/**
 *@param [itemType] 筛选项类型
 *@param [minKey] item筛选最小值映射value值
 *@param [maxKey] item筛选最大值映射value值
 *@param [isNeedMultiplyBy100] 是否需要乘以100倍
 */
class IntervalFilterParamsConvert constructor(
    val itemType: String,
    val minKey: String,
    val maxKey: String,
    val isNeedMultiplyBy100: Boolean = false
) : BaseFilterItemParamsConvert() {
    override fun getFilterItemType(): String {
        return itemType
    }

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        // Registers exactly two keys for this type, min first and max second.
        filterParamsMap.set(getFilterItemType(), listOf(minKey, maxKey))
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        setInputNumberParam(
            selectChildItem,
            resultMap,
            minKey,
            maxKey,
            isNeedMultiplyBy100
        )
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // The shared reverse step runs first, and the interval values are then appended to the
        // same resultList.
        super.reverseConvert(paramsMap, entity, resultList)
        reverseInputNumberConvert(
            paramsMap, entity, resultList, minKey, maxKey,
            isNeedMultiplyBy100
        )
    }

    override fun reversePlaceHolderConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>
    ): Any? {
        // The parsed selection, or null, is returned directly as the placeholder value, and no
        // text list is built.
        return getSelectedInputBean(
            paramsMap, minKey, maxKey,
            isNeedMultiplyBy100
        )
    }
}
