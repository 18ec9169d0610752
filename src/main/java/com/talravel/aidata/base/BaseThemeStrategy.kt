package com.talravel.aidata.base

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.talravel.aidata.App

/**
 * Theme values for filter and selector widgets; mContext is the application instance, so values do
 * not depend on an activity.
 */
abstract class BaseThemeStrategy {
    protected val mContext = App.getInstance()
    abstract val themeColor: Int

    /**
     * A color resource id, unlike getFilterDisplayTextColor, which returns a resolved color value.
     */
    @get:ColorRes
    abstract val filterConfirmLeftTextResColor: Int
    abstract val filterConfirmLeftBtBg: Int
    abstract val filterConfirmRightBtBg: Int
    abstract val filterTagBg: Int
    abstract val filterTagTextColor: Int
    abstract val selectorTagBg: Int

    @ColorInt
    abstract fun getFilterDisplayTextColor(): Int

    abstract val filterSwitchThumb: Int
    abstract val filterSwitchTrack: Int
}
