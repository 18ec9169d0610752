/*
 * Small list helpers for joining, Gson-based deep copying, copying to ArrayList and de-duplication
 * that keeps order.
 */
package com.talravel.aidata.utils.ext

import com.google.gson.reflect.TypeToken
import com.talravel.aidata.common.utils.GsonUtil

import kotlin.text.endsWith

/**
 * A call with no arguments resolves to the member toString(), so the separator must be passed.
 * ["a","b"] gives "a;b", and an empty list gives an empty string.
 */
fun List<String>.toString(splitChar: String = ";"): String {
    var strSum = ""
    this.forEach {
        strSum += "$it${splitChar}"
    }
    if (strSum.endsWith(splitChar)) {
        strSum = strSum.subSequence(0, strSum.length - splitChar.length).toString()
    }
    return strSum
}

inline fun <reified T> deepClone(data: T): T {
    val json = GsonUtil.mGson.toJson(data)
    return GsonUtil.mGson.fromJson(json, object : TypeToken<T>() {}.type)
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return arrayListOf<T>().apply {
        addAll(this@toArrayList)
    }
}

fun<T,K> List<T>.distinctPreserveOrderBy (selector: (T) -> K): List<T>{
    val set = mutableSetOf<K>()
    val list = mutableListOf<T>()
    this.forEach {
        val key = selector(it)
        // add returns false for a key already seen, so only the first element for each key is
        // kept.
        if (set.add(key)){
            list.add(it)
        }
    }

    return list
}
