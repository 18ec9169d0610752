/*
 * Reads a platform id as a String: a nonzero Int wins, for example Int 42 gives "42". An Int of 0,
 * or a missing Int, falls back to the stored String or an empty string.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import android.os.Bundle

/**
 *
 * 描述: <获取平台id 优先按Int读取 为0时按String读取>
 *
 */
fun Bundle?.getPlatformId(paramsKey: String = "platformId"): String {
    if (this == null) return ""

    return when (val intInfo = getInt(paramsKey)) {
        0 -> getString(paramsKey) ?: ""
        else -> intInfo.toString()
    }
}
