/*
 * Converter for a single on/off filter bound to one key: convert writes the checked value or
 * removes the key, and both reverse paths read the key back through isCheckedValue. The registered
 * itemType maps to just this key.
 */
package com.talravel.filter_ease.core.mapper.params_covert

import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.model.SwitchFilterEntity

/**
 * 开关筛选项（[SwitchFilterEntity]）的参数转换：打开时写入 [key]，关闭时移除
 *
 * @param itemType 筛选项类型
 * @param key 参数名
 * @param isReturnBoolean 打开时参数值为 true，否则为 "1"
 */
open class SwitchFilterParamsConvert(
    private val itemType: String,
    val key: String,
    val isReturnBoolean: Boolean = false
) : BaseFilterItemParamsConvert() {

    override fun getFilterItemType(): String = itemType

    override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
        filterParamsMap[itemType] = listOf(key)
    }

    /**
     * 开关打开时写入的参数值
     */
    open fun getCheckedValue(): Any = if (isReturnBoolean) true else "1"

    /**
     * 参数值是否表示开关打开
     */
    open fun isCheckedValue(value: Any?): Boolean {
        // A Boolean is taken as is and anything else is on only for the texts "1" and "true", so
        // both values getCheckedValue can write read back as on.
        return when (value) {
            null -> false
            is Boolean -> value
            else -> value.toString() == "1" || value.toString() == "true"
        }
    }

    override fun convert(
        entity: FilterEntity<*>,
        selectChildItem: List<FilterChildItem<*>>,
        resultMap: MutableMap<String, Any>
    ) {
        // A SwitchFilterEntity is on only when its childItem is exactly true; other entities count
        // as on when any selected child is a custom item.
        val isChecked = if (entity is SwitchFilterEntity) {
            entity.childItem == true
        } else {
            selectChildItem.any { it.isCustomItem }
        }
        if (isChecked) {
            resultMap[key] = getCheckedValue()
        } else {
            resultMap.remove(key)
        }
    }

    override fun reverseConvert(
        paramsMap: Map<String, *>,
        entity: FilterEntity<*>,
        resultList: MutableList<String>
    ) {
        // An on value selects the placeholder child; off or missing adds nothing.
        if (isCheckedValue(paramsMap[key])) {
            resultList.add(FilterEntity.TYPE_CHILD_ITEM_PLACEHOLDER)
        }
    }

    override fun reversePlaceHolderConvert(paramsMap: Map<String, *>, entity: FilterEntity<*>): Any? {
        // A missing key gives null rather than false, so callers can tell an absent switch from
        // one turned off.
        if (!paramsMap.containsKey(key)) return null
        return isCheckedValue(paramsMap[key])
    }
}
