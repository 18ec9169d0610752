/*
 * Reads a platform id from a possibly null Intent as text, accepting either an Int or a String
 * extra under the given key.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.content.Intent

fun Intent?.getPlatformId(paramsKey: String = "platformId"): String {
    return if (this == null) {
        ""
    } else {
        val platformIdInt = getIntExtra(paramsKey, 0)
        // Zero counts as missing, so an Int extra of 0 (or a String extra, which getIntExtra reads
        // as 0) falls through to the String lookup; a null Intent or no extra yields an empty
        // string.
        if (platformIdInt == 0) {
            getStringExtra(paramsKey) ?: ""
        } else {
            platformIdInt.toString()
        }
    }
}
