package com.talravel.aidata.common.ext

/**
 * The value under key as text: "" when the key is missing or null. A whole number stored as a
 * floating value (as JSON parsing gives) reads without ".0", so "pageNo" 1.0 reads "1".
 */
fun Map<*, *>.getStringValue(key: String): String {
    return when (val value = this[key]) {
        null -> ""
        is String -> value
        is Double -> if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
        is Float -> if (value % 1f == 0f && !value.isInfinite()) value.toLong().toString() else value.toString()
        else -> value.toString()
    }
}

/**
 * A copy without the null values (and null keys), keys as text.
 */
fun Map<*, *>.toNotNullValueMap(): HashMap<String, Any> {
    val result = HashMap<String, Any>()
    for ((key, value) in this) {
        if (key != null && value != null) {
            result[key.toString()] = value
        }
    }
    return result
}

/**
 * The same entries typed as a map that may hold nulls.
 */
fun <K, V : Any> Map<K, V>.toNullValueMap(): Map<K, V?> {
    return HashMap<K, V?>(this)
}
