package com.talravel.aidata.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The shared Gson instances. mGson leaves null fields out of its JSON; mGsonSerializeNulls writes
 * them as null.
 */
object GsonUtil {

    @JvmField
    val mGson: Gson = GsonBuilder().create()

    @JvmField
    val mGsonSerializeNulls: Gson = GsonBuilder().serializeNulls().create()

    @JvmStatic
    fun getMGson(): Gson = mGson
}
