/*
 * List helpers for function-sort entities: a linear lookup that returns the first entry with a
 * matching functionId, or null.
 */
package com.talravel.aidata.mvp.aidata.home.support.function_sort.support

import com.talravel.aidata.mvp.aidata.home.support.function_sort.entity.FunctionSortEntity

fun List<FunctionSortEntity>.getFunctionSortById(id: String): FunctionSortEntity? {
    this.forEach {
        if (it.functionId == id) {
            return it
        }
    }
    return null
}

fun List<FunctionSortEntity>.updateTime() {
    // One timestamp is taken, so every entry gets the same updateTime.
    val time = System.currentTimeMillis()
    this.forEach {
        it.updateTime = time
    }
}
