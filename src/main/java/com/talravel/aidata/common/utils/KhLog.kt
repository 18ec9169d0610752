package com.talravel.aidata.common.utils

import android.util.Log

/**
 * App log under one tag; silent unless debugging was switched on with setDebuggable(true).
 */
object KhLog {
    private const val TAG = "KhLog"

    private var mDebuggable = false

    @JvmStatic
    fun setDebuggable(debuggable: Boolean) {
        mDebuggable = debuggable
    }

    @JvmStatic
    fun d(msg: String?) {
        if (mDebuggable) {
            Log.d(TAG, msg ?: "null")
        }
    }

    @JvmStatic
    fun e(msg: String?) {
        if (mDebuggable) {
            Log.e(TAG, msg ?: "null")
        }
    }
}
