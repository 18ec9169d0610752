package com.talravel.aidata.utils

import com.talravel.aidata.common.utils.KhLog

/**
 * Debug logging of views, tagged by their class; printed only while [KhLog] is debuggable.
 */
object LogUtils {

    fun loge(tag: String, msg: String) {
        KhLog.e("$tag: $msg")
    }
}
