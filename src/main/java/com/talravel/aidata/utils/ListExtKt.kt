/*
 * Joins strings with a separator and strips the single trailing separator, so an empty list gives
 * "".
 */
@file:JvmName("ListExtKt")

package com.talravel.aidata.utils

/**
 * A call without arguments resolves to the member toString(), so this extension runs only when a
 * separator is passed.
 */
fun List<String>.toString(splitChar: String = ";"): String {
    var result = ""
    forEach {
        result += "$it$splitChar"
    }
    result = if (result.endsWith(splitChar)) {
        result.subSequence(0, result.length - splitChar.length).toString()
    } else {
        result
    }
    return result
}
