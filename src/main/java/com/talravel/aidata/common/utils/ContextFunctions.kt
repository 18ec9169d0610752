package com.talravel.aidata.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * [dp2px] for a context that is passed in.
 */
fun dp2px(context: Context, dpValue: Float): Int = context.dp2px(dpValue)

/**
 * [startActivity] for a context that is passed in.
 */
fun startActivity(context: Context, clazz: Class<*>) = context.startActivity(clazz)

/**
 * The activity behind this context (unwrapping wrappers such as a dialog's themed context), or null.
 */
internal fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current != null) {
        if (current is Activity) {
            return current
        }
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
