package com.talravel.aidata.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Property delegate like SpUtils for what belongs to the signed-in user (token, userId, phone,
 * name, team, permissions ...). These values live in their own "user_info" file, so signing out
 * clears them without touching the app's other settings.
 */
class SpUserInfoUtils<T>(name: String, defValue: T) : SpUtils<T>(name, defValue) {

    companion object {
        private const val FILE_NAME = "user_info"

        private val userPrefs: SharedPreferences by lazy {
            App.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Removes every user value, as on sign-out.
         */
        @JvmStatic
        fun clearPreference() {
            userPrefs.edit().clear().apply()
        }

        @JvmStatic
        fun clearPreference(key: String) {
            userPrefs.edit().remove(key).apply()
        }
    }

    override fun preferences(): SharedPreferences = userPrefs
}
