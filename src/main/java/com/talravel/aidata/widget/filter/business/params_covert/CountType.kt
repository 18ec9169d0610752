/*
 * Strategies for putting a filter item's selected keys into a FilterItemTypeParamsMap. Each sealed
 * subtype is a singleton, and each calls a different map method. Per their desc labels, the three
 * subtypes mean: count when a value exists, always count, and never count. desc is a plain
 * constructor parameter, not a property, so it cannot be read at runtime.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap

sealed class CountType constructor(
    desc: String
) {
    abstract fun onInjectFilterValueMap(
        filterItemType: String,
        keyList: List<String>,
        filterParamsMap: FilterItemTypeParamsMap
    )

    object NormalCountType : CountType(desc = "有值就计数") {
        override fun onInjectFilterValueMap(
            filterItemType: String,
            keyList: List<String>,
            filterParamsMap: FilterItemTypeParamsMap
        ) {
            // Plain set, with no explicit count flag.
            filterParamsMap.set(filterItemType, keyList)
        }
    }

    object ForceCountType : CountType(desc = "强制计数，无论有没有值") {
        override fun onInjectFilterValueMap(
            filterItemType: String,
            keyList: List<String>,
            filterParamsMap: FilterItemTypeParamsMap
        ) {
            // Uses the map's force-count update even when keyList is empty.
            filterParamsMap.updateParamsForceCount(filterItemType, keyList)
        }
    }

    object NoCountType : CountType(desc = "不计数") {
        override fun onInjectFilterValueMap(
            filterItemType: String,
            keyList: List<String>,
            filterParamsMap: FilterItemTypeParamsMap
        ) {
            // Passes false as the third argument, which matches this type's "不计数" label.
            filterParamsMap.updateParams(filterItemType, keyList, false)
        }
    }
}
