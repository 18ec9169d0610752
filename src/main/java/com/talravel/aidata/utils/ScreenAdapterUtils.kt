package com.talravel.aidata.utils

import android.view.View
import android.view.ViewGroup

/**
 * Scales margins given in design points (a 375 x 812 design) to the real screen, so a layout keeps
 * its proportions on taller or wider screens.
 */
object ScreenAdapterUtils {

    private fun screenWidth(view: View) = view.resources.displayMetrics.widthPixels

    private fun screenHeight(view: View) = view.resources.displayMetrics.heightPixels

    private fun scaled(designValue: Int, designSize: Int, screenSize: Int): Int =
        if (designSize <= 0) 0 else (designValue.toLong() * screenSize / designSize).toInt()

    private fun updateMargin(view: View?, update: (ViewGroup.MarginLayoutParams) -> Unit) {
        view ?: return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        update(params)
        view.layoutParams = params
    }

    /** Top margin = [designMargin] / [designHeight] of the screen height. */
    fun adaptScreenHeightForMarginTop(view: View?, designMargin: Int, designHeight: Int) =
        updateMargin(view) { it.topMargin = scaled(designMargin, designHeight, screenHeight(view!!)) }

    /** Bottom margin = [designMargin] / [designHeight] of the screen height. */
    fun adaptScreenHeightForMarginBottom(view: View?, designMargin: Int, designHeight: Int) =
        updateMargin(view) { it.bottomMargin = scaled(designMargin, designHeight, screenHeight(view!!)) }

    /** Left margin = [designMargin] / [designWidth] of the screen width. */
    fun adaptScreenWidthForMarginLeft(view: View?, designMargin: Int, designWidth: Int) =
        updateMargin(view) {
            it.leftMargin = scaled(designMargin, designWidth, screenWidth(view!!))
            it.marginStart = it.leftMargin
        }

    /** Right margin = [designMargin] / [designWidth] of the screen width. */
    fun adaptScreenWidthForMarginRight(view: View?, designMargin: Int, designWidth: Int) =
        updateMargin(view) {
            it.rightMargin = scaled(designMargin, designWidth, screenWidth(view!!))
            it.marginEnd = it.rightMargin
        }
}
