package com.talravel.aidata.common.utils

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * dp in pixels, rounded.
 */
fun Context.dp2px(dpValue: Float): Int {
    return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Pixels in dp.
 */
fun Context.px2dp(pxValue: Int): Float {
    return pxValue / resources.displayMetrics.density
}

/**
 * The color of a color resource, resolved.
 */
fun Context.getIntColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Starts the activity of the class; from a context that is not an activity it starts it in a new
 * task.
 */
fun Context.startActivity(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    if (this.findActivity() == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
