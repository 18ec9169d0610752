/*
 * Extends ChooseParams keyed by filter item type, keeping per-type count flags and a reverse index
 * from each value list back to its type. Every set or update call first passes through to the
 * parent, then resets the type's count flag to true and records the value list in the reverse
 * index. The three-argument updateParams overrides the flag only after that reset. Removal clears
 * both flag maps and every reverse entry that points to the removed type.
 */
package com.talravel.filter_ease.core.model

/**
 * desc   : 带filterItemType的ChooseParams
 */
class FilterItemTypeParamsMap : ChooseParams<String, List<String>>() {
    // 是否计数
    val isCountMap: MutableMap<String, Boolean> = mutableMapOf()
    // 强制计数
    val forceCountMap: MutableMap<String, Boolean> = mutableMapOf()
    private val defaultCountState = true;

    // 通过value反向映射key的
    private val valueToKeyMap = ChooseParams<List<String>, String>()

    override fun setParams(params: Map<String, List<String>>) {
        super.setParams(params)
        params.forEach {
            isCountMap[it.key] = defaultCountState
            valueToKeyMap.updateParams(it.value, it.key)
        }
    }

    override fun updateParams(map: Map<String, List<String>>) {
        super.updateParams(map)
        map.forEach {
            isCountMap[it.key] = defaultCountState
            valueToKeyMap.updateParams(it.value, it.key)
        }
    }

    override fun updateParams(key: String, value: List<String>) {
        super.updateParams(key, value)
        isCountMap[key] = defaultCountState
        valueToKeyMap.updateParams(value, key)
    }

    override fun removeParams(vararg keys: String) {
        super.removeParams(*keys)
        keys.forEach {
            isCountMap.remove(it)
            forceCountMap.remove(it)

            val params = valueToKeyMap.getParams()
            // Reverse entries are matched on their stored type, since the removed key is a type
            // and not a value list.
            params.filter { entry -> entry.value == it }.run {
                forEach { entry ->
                    valueToKeyMap.removeParams(entry.key)
                }
            }
        }
    }

    fun updateParams(key: String, value: List<String>, isCount: Boolean) {
        updateParams(key, value)
        isCountMap[key] = isCount
    }

    fun updateParamsForceCount(key: String, value: List<String>) {
        updateParams(key, value)
        forceCountMap[key] = true
    }

    fun removeParamsForceCount(key: String) {
        forceCountMap.remove(key)
    }

    /**
     * Linear scan that returns the type of the first stored list, in iteration order, containing
     * valueEle; for example, lists [a, b]->T1 and [c]->T2 give T1 for b.
     */
    fun getItemTypeByValue(valueEle: String): String {
        valueToKeyMap.mParamMap.forEach {
            if (it.key.contains(valueEle)) {
                return it.value
            }
        }
        // An empty string means no stored list contains the value.
        return ""
    }
}
