/*
 * Builds new anonymous filter_ease params converters for fabric filter items: single-level,
 * two-level and switch. Each converter registers its item type's parameter keys in
 * onInjectFilterValueMap. convert or convertMultiLevel writes the selection into the request map,
 * and the reverse methods rebuild the selection from a params map. The two-level converter also
 * stores a first-to-second name map under a local key, because the request key holds only
 * flattened second-level names, which cannot be grouped again.
 */
package com.talravel.aidata.widget.filter.business.params_covert

import com.talravel.filter_ease.core.mapper.params_covert.BaseFilterItemParamsConvert
import com.talravel.filter_ease.core.mapper.params_covert.SwitchFilterParamsConvert
import com.talravel.filter_ease.core.model.FilterChildItem
import com.talravel.filter_ease.core.model.FilterChildItemGroup
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterItemTypeParamsMap
import com.talravel.filter_ease.core.support.ext.checkIsUnLimit

/**
 * 面料筛选项的参数转换器。每次调用都新建一个转换器
 */
object FabricFilterItemConvert {

    /**
     * 单层筛选项：选中的（非不限）条目名称写入 [key]
     * @param isList true 时写入列表，否则写入第一个选中值
     */
    fun getFabricFilterParamsConvert(itemType: String, key: String, isList: Boolean): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String = itemType

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[itemType] = listOf(key)
            }

            override fun convert(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItem<*>>,
                resultMap: MutableMap<String, Any>
            ) {
                // Unlimited entries are dropped, so selecting only the unlimited entry removes key
                // rather than writing an empty value.
                val names = selectChildItem.filter { !it.checkIsUnLimit() }.map { it.itemName }
                when {
                    // With isList false only the first remaining name is sent; e.g. [A, B] writes
                    // "A".
                    names.isEmpty() -> resultMap.remove(key)
                    isList -> resultMap[key] = names
                    else -> resultMap[key] = names.first()
                }
            }

            override fun reverseConvert(itemType: String, paramsMap: Map<String, *>, resultList: MutableList<String>) {
                // Accepts both forms convert can write, a list or a single value; null list
                // elements are skipped.
                when (val value = paramsMap[key]) {
                    null -> {
                    }
                    is Collection<*> -> value.mapNotNull { it?.toString() }.forEach { resultList.add(it) }
                    else -> resultList.add(value.toString())
                }
            }
        }
    }

    /**
     * 两级筛选项：选中的二级名称以列表写入 [key]，一级 to 二级的选中值写入本地参数 [localKey]，
     * 反向转换时从 [localKey] 还原
     */
    fun getFabricMultiFilterParamsConvert(itemType: String, key: String, localKey: String): BaseFilterItemParamsConvert {
        return object : BaseFilterItemParamsConvert() {
            override fun getFilterItemType(): String = itemType

            override fun onInjectFilterValueMap(filterParamsMap: FilterItemTypeParamsMap) {
                filterParamsMap[itemType] = listOf(key, localKey)
            }

            override fun convertMultiLevel(
                entity: FilterEntity<*>,
                selectChildItem: List<FilterChildItemGroup<*, *>>,
                resultMap: MutableMap<String, Any>
            ) {
                val names = mutableListOf<String>()
                val localMap = LinkedHashMap<String, List<String>>()
                // Groups whose own entry is unlimited are skipped entirely and never reach
                // localMap.
                selectChildItem.filter { !it.checkIsUnLimit() }.forEach { group ->
                    val selectNames = group.selectChildItem.map { it.itemName }
                    // The local map keeps the raw selected names, unlimited entry included, so
                    // reverse conversion restores the exact selection.
                    localMap[group.itemName] = selectNames
                    if (selectNames.any { it.checkIsUnLimit() }) {
                        // 二级不限时取该一级下的全部二级
                        group.children?.filter { !it.checkIsUnLimit() }?.forEach { names.add(it.itemName) }
                    } else {
                        names.addAll(selectNames)
                    }
                }
                // No group survived the filter, so both keys are cleared to drop values from an
                // earlier selection.
                if (localMap.isEmpty()) {
                    resultMap.remove(key)
                    resultMap.remove(localKey)
                    return
                }
                // E.g. G1 with A, B and G2 with B give key [A, B] and localKey {G1: [A, B], G2:
                // [B]}.
                resultMap[key] = names.distinct()
                resultMap[localKey] = localMap
            }

            override fun reverseMultiLevelConvert(
                itemType: String,
                paramsMap: Map<String, *>,
                resultList: MutableMap<String, MutableList<String>>
            ) {
                // Only localKey is read, so a params map carrying just key restores no selection.
                val localMap = paramsMap[localKey] as? Map<*, *> ?: return
                localMap.forEach { (first, seconds) ->
                    val firstName = first?.toString() ?: return@forEach
                    // A second-level value that is not a collection leaves that first-level name
                    // with an empty list.
                    resultList[firstName] = (seconds as? Collection<*>)?.mapNotNull { it?.toString() }?.toMutableList()
                        ?: mutableListOf()
                }
            }
        }
    }

    /**
     * 开关筛选项：打开时 [key] 写入 [value]（isReturnBoolean 为 true 时写入 true），
     * 参数名以 List 结尾时写入只含该值的列表
     */
    fun getSwitchFilterParamsConvert(
        itemType: String,
        key: String,
        isReturnBoolean: Boolean,
        value: String
    ): BaseFilterItemParamsConvert {
        // isCheckedValue has its own parameter named value, so the switch value is reached there
        // through this name.
        val switchValue = value
        return object : SwitchFilterParamsConvert(itemType, key, isReturnBoolean) {
            override fun getCheckedValue(): Any {
                return when {
                    isReturnBoolean -> true
                    // E.g. with value "x", key "fabricList" writes ["x"] and key "fabric" writes
                    // "x".
                    key.endsWith("List") -> listOf(switchValue)
                    else -> switchValue
                }
            }

            /**
             * Recognises every form getCheckedValue can write: a collection containing the value,
             * the value itself, or anything the parent's check accepts, such as the boolean form.
             */
            override fun isCheckedValue(value: Any?): Boolean {
                return when (value) {
                    is Collection<*> -> value.any { it?.toString() == switchValue }
                    else -> super.isCheckedValue(value) || value?.toString() == switchValue
                }
            }
        }
    }
}
