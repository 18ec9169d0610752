package com.talravel.aidata.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Status bar colour and icon style of a screen.
 */
object StatusBarUtil {

    /** How dark setColor makes the colour when no alpha is given (0 = the colour as is, 255 = black). */
    private const val DEFAULT_STATUS_BAR_ALPHA = 112

    /**
     * The status bar's height in pixels, 0 when unknown.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = (context ?: return 0).resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Paints the status bar with color darkened by statusBarAlpha, and lays the content below it.
     */
    @JvmStatic
    @JvmOverloads
    fun setColor(activity: Activity?, @ColorInt color: Int, statusBarAlpha: Int = DEFAULT_STATUS_BAR_ALPHA) {
        val window = (activity ?: return).window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    }

    /**
     * A transparent status bar with the content drawn under it.
     */
    @JvmStatic
    fun setTransparentForWindow(activity: Activity?) {
        val window = (activity ?: return).window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Dark status bar icons, for a light status bar.
     */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        setLightMode((activity ?: return).window)
    }

    /**
     * Dark status bar icons for a window of its own, such as a full-screen dialog's.
     */
    @JvmStatic
    fun setLightMode(window: Window?) {
        val decorView = (window ?: return).decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Light status bar icons, for a dark status bar.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity?) {
        val decorView = (activity ?: return).window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Sets both at once: a transparent bar over the content (or the plain white bar), and dark or
     * light icons.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity?, isTransparent: Boolean, isDarkFont: Boolean) {
        if (isTransparent) {
            setTransparentForWindow(activity)
        } else {
            setColor(activity, Color.WHITE, 0)
        }
        if (isDarkFont) {
            setLightMode(activity)
        } else {
            setDarkMode(activity)
        }
    }

    /**
     * color darkened towards black by alpha/255; 0 keeps the colour.
     */
    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        if (alpha <= 0) {
            return color
        }
        val a = 1 - alpha.coerceAtMost(255) / 255f
        val red = ((color shr 16 and 0xff) * a + 0.5).toInt()
        val green = ((color shr 8 and 0xff) * a + 0.5).toInt()
        val blue = ((color and 0xff) * a + 0.5).toInt()
        return Color.argb(Color.alpha(color), red, green, blue)
    }
}
