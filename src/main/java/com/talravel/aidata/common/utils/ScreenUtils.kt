package com.talravel.aidata.common.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen sizes in pixels, read from the application.
 */
object ScreenUtils {

    /** The same as getScreenWidth(). */
    val screenWidth: Int
        @JvmName("obtainScreenWidth")
        get() = getScreenWidth()

    /** Width of the app's window area. */
    @JvmStatic
    fun getScreenWidth(): Int = App.getApplication().resources.displayMetrics.widthPixels

    /** Height of the app's window area, without the navigation bar. */
    @JvmStatic
    fun getScreenHeight(): Int = App.getApplication().resources.displayMetrics.heightPixels

    /** The screen's density in dots per inch, as text (for example "480"). */
    @JvmStatic
    fun getScreenDpi(): String = App.getApplication().resources.displayMetrics.densityDpi.toString()

    /** Height of the whole display, the system bars included. */
    @JvmStatic
    fun getScreenFullHeight(): Int {
        val application = App.getApplication()
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight()
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
