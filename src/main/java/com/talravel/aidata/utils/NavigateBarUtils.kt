/*
 * Reads the system navigation bar height from the platform dimen resource "navigation_bar_height"
 * and uses it in two ways. It compares that height with the status bar height to detect a thin
 * bar. It also matches it against the bottom window inset reported to the decor view to tell a
 * listener whether the bar is shown. Both paths take 0 as the height when the context is null or
 * the resource is absent.
 */
package com.talravel.aidata.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.talravel.aidata.common.utils.StatusBarUtil

object NavigateBarUtils {
    /**
     * 是否有过于窄小的虚拟按键
     */
    fun hasLineNavigationBar(activity: Activity?): Boolean {
        if (activity == null) return false
        val navigationHeight = getNavigationHeight(activity)
        // A bar shorter than the status bar counts as thin; a missing resource gives height 0, so
        // this is then true whenever the status bar height is positive.
        return navigationHeight < StatusBarUtil.getStatusBarHeight(activity)
    }

    fun isNavigationBarExist(activity: Activity?, listener: OnNavigationStateListener?) {
        if (activity == null) return
        // Read once at registration, so every later inset callback is compared against this fixed
        // value.
        val navigationHeight = getNavigationHeight(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // A view holds one such listener, so this replaces any listener already on the decor
            // view; the insets are returned unchanged.
            activity.window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                var isShowed = false
                var navHeight = 0
                if (insets != null) {
                    navHeight = insets.systemWindowInsetBottom
                    // Shown only on an exact match: a bottom inset of 126 against a resource
                    // height of 126 reports (true, 126), and an inset of 0 reports (false, 0).
                    isShowed = navHeight == navigationHeight
                }
                // Bottom insets taller than the bar height are not reported at all.
                if (listener != null && navHeight <= navigationHeight)
                    listener.onNavigationState(isShowed, navHeight)
                insets
            }
        }
    }

    /**
     * 获取导航栏的高度
     */
    fun getNavigationHeight(activity: Context?): Int {
        if (activity == null) return 0
        val resources: Resources = activity.resources
        // getIdentifier returns 0 when no such resource exists, which makes the height 0.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    interface OnNavigationStateListener {

        /**
         * 监听状态
         *
         * @param isShowing 是否出现
         * @param height    按键高度,出现为真实导航栏高度，隐藏为0
         */
        fun onNavigationState(isShowing: Boolean, height: Int)
    }
}
