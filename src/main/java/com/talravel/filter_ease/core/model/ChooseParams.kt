/*
 * Ordered parameter map that callers replace, merge into or trim, and read through a copy or by
 * key.
 */
package com.talravel.filter_ease.core.model

/**
 * 选中参数的容器，保持插入顺序
 */
open class ChooseParams<K, V> {

    /**
     * Public and mutable, so writes made directly on it bypass the open update methods a subclass
     * may override.
     */
    val mParamMap: MutableMap<K, V> = LinkedHashMap()

    /**
     * 用新的参数替换全部参数
     */
    open fun setParams(params: Map<K, V>) {
        // Clears first, so keys absent from params are dropped.
        mParamMap.clear()
        mParamMap.putAll(params)
    }

    /**
     * 合并参数，同名的覆盖
     */
    open fun updateParams(map: Map<K, V>) {
        mParamMap.putAll(map)
    }

    open fun updateParams(key: K, value: V) {
        mParamMap[key] = value
    }

    open fun removeParams(vararg keys: K) {
        keys.forEach {
            mParamMap.remove(it)
        }
    }

    /**
     * 返回参数的拷贝
     */
    fun getParams(): Map<K, V> {
        // A new LinkedHashMap on each call, so later changes to either map do not reach the other;
        // the values themselves are shared.
        return LinkedHashMap(mParamMap)
    }

    operator fun get(key: K): V? {
        return mParamMap[key]
    }

    /**
     * Goes through the open updateParams, so a subclass override also sees index assignments.
     */
    operator fun set(key: K, value: V) {
        updateParams(key, value)
    }

    fun containKey(key: K): Boolean {
        return mParamMap.containsKey(key)
    }

    fun clearAll() {
        mParamMap.clear()
    }

    override fun toString(): String {
        return "ChooseParams($mParamMap)"
    }
}
