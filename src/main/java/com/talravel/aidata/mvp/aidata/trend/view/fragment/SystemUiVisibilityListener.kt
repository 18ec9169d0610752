/*
 * A listener object that ignores every system UI visibility change it receives.
 */
package com.talravel.aidata.mvp.aidata.trend.view.fragment

import android.view.View

object SystemUiVisibilityListener : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
    }
}
