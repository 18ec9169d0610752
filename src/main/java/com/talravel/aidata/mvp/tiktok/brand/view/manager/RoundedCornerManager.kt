/*
 * Sets a view's background and adds the given amount to its existing top padding, so repeated
 * calls add up.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.manager

import android.view.View

/**
 * 为某个view顶部增加圆角背景
 */
object RoundedCornerManager {

    fun addTopRoundedCorner(view: View, backgroundId: Int, paddingTop: Int) {
        view.setBackgroundResource(backgroundId)
        view.setPadding(view.paddingLeft, view.paddingTop + paddingTop, view.paddingRight, view.paddingBottom)
    }
}
