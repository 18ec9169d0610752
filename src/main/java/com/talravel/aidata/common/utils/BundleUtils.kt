package com.talravel.aidata.common.utils

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleUtils {

    /**
     * Puts every entry of params into bundle under its key, with the put call of the value's
     * type; values of other types are put as text. Null values are skipped.
     */
    @JvmStatic
    fun assignKeyAndValueToBundle(params: Map<String, Any?>?, bundle: Bundle) {
        params ?: return
        for ((key, value) in params) {
            when (value) {
                null -> Unit
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }
}
