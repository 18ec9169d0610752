/*
 * Small map helpers: get-or-create for mutable maps, a symmetric difference of two maps, and
 * dropping keys prefixed with local_.
 */
package com.talravel.filter_ease.core.support.ext

/**
 * A null result from createFunction is not stored, and the final !! then throws.
 */
internal inline fun <K, V> MutableMap<K, V>.computeIfAbsentCompat(
    key: K, crossinline createFunction: () -> V
): V {
    val value = get(key)
    if (value == null) {
        val newValue = createFunction()
        if (newValue != null) {
            put(key, newValue)
            return newValue
        }
    }
    return value!!
}

/**
 * For example, {a=1,b=2} and {b=3,c=4} give {a=1,c=4,b=3}: later maps in the sum overwrite earlier
 * ones, so for a differing key the value from other wins.
 */
fun <K, V> nonIntersection(map: Map<K, V>, other: Map<K, V>): Map<K, V> {
    // 只保留仅在map或other中出现一次的key-value
    return (map - other.keys) + (other - map.keys) +
            map.filter { other[it.key] != it.value } +  //值不一致保留
            other.filter { map[it.key] != it.value }
}

fun <V> Map<String, V>.removeLocalParams(): Map<String, V> {
    val map = toMutableMap()
    return map.filter { !it.key.startsWith("local_") }
}
