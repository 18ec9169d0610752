/*
 * Turns dp and sp into pixels with the given context's display metrics, or the application's when
 * the context is null.
 */
package com.talravel.aidata.common.utils

import android.content.Context

object DensityUtils {

    /**
     * dp in pixels, rounded.
     */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val density = (context ?: App.getApplication()).resources.displayMetrics.density
        // Adding 0.5 before toInt rounds halves up: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * sp in pixels, as a text size.
     */
    @JvmStatic
    fun sp2px(context: Context?, spValue: Float): Float {
        val scaledDensity = (context ?: App.getApplication()).resources.displayMetrics.scaledDensity
        return spValue * scaledDensity
    }
}
