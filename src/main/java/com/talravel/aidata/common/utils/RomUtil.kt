package com.talravel.aidata.common.utils

import android.os.Build

object RomUtil {

    /**
     * True on a Xiaomi system (MIUI): it sets the MIUI version property, or the maker is Xiaomi.
     */
    @JvmStatic
    fun isMiui(): Boolean {
        val version = getSystemProperty("ro.miui.ui.version.name")
        return !version.isNullOrBlank() || Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    }

    private fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java).invoke(null, key) as? String
        } catch (e: Exception) {
            null
        }
    }
}
