/*
 * Deletes entries with empty or whitespace-only values in place, through the iterator so removal
 * during the loop is allowed.
 */
package com.talravel.aidata.utils.ext

import kotlin.text.isBlank

fun MutableMap<String, String>.removeEmptyValue() {
    val iterator = this.entries.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        if (next.value.isBlank()) {
            iterator.remove()
        }
    }

}
