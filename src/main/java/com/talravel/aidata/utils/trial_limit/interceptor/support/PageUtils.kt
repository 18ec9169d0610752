/*
 * Shares one Gson that sends both read-only and mutable string-keyed maps through MapTypeAdapter,
 * and parses integers without throwing.
 */
package com.talravel.aidata.utils.trial_limit.interceptor.support

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class PageUtils {

    companion object {

        val mMapGson: Gson = GsonBuilder()
            .registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapTypeAdapter())
            .registerTypeAdapter(object : TypeToken<MutableMap<String, Any?>>() {}.type, MapTypeAdapter())
            .create()

        /**
         * "12" gives 12, while "1.5" gives null.
         */
        fun getIntValue(valueStr: String): Int? {
            return valueStr.toIntOrNull()
        }
    }
}
