package com.talravel.aidata.common.ext

/**
 * [getStringValue] for a map that may be null: "" then.
 */
fun getStringValue(map: Map<*, *>?, key: String): String {
    return map?.getStringValue(key) ?: ""
}
