/*
 * Compares nested maps and lists by structure. areValuesEqual hands maps and lists to the matching
 * deep method, and that method calls back into it for each entry, so nesting of any depth is
 * followed recursively. Any other values are compared with ==.
 */
package com.talravel.aidata.utils

object MapUtils {
    fun areMapsDeepEqual(map1: Map<String, Any?>, map2: Map<String, Any?>): Boolean {
        if (map1.size != map2.size) return false

        for ((key, value1) in map1) {
            val value2 = map2[key] ?: return false

            if (!areValuesEqual(value1, value2)) return false
        }

        return true
    }

    fun areValuesEqual(value1: Any?, value2: Any?): Boolean {
        // 处理基本类型和null
        if (value1 === value2) return true

        // 处理嵌套Map
        if (value1 is Map<*, *> && value2 is Map<*, *>) {
            return areMapsDeepEqual(
                value1 as Map<String, Any?>,
                value2 as Map<String, Any?>
            )
        }

        // 处理List
        if (value1 is List<*> && value2 is List<*>) {
            return areListsDeepEqual(value1, value2)
        }

        // 普通对象比较
        return value1 == value2
    }

    /**
     * The comparison depends on order: [1, 2] and [2, 1] are not equal.
     */
    fun areListsDeepEqual(list1: List<*>, list2: List<*>): Boolean {
        if (list1.size != list2.size) return false

        for (i in list1.indices) {
            if (!areValuesEqual(list1[i], list2[i])) return false
        }

        return true
    }
}
