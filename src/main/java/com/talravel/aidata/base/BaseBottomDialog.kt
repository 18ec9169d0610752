/*
 * Base for dialogs that inflate a layout, let the subclass bind its views, and pin the window
 * full-width to the screen bottom with a slide animation.
 */
package com.talravel.aidata.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R

abstract class BaseBottomDialog(context: Context, layout: Int) : Dialog(context, R.style.bottom_dialog) {

    abstract fun initView(rootView: View)

    init {
        val rootView = LayoutInflater.from(context).inflate(layout, null)
        // initView runs inside the constructor, before a subclass's own property initializers, so
        // it should rely only on rootView.
        initView(rootView)
        setContentView(rootView)

        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_dialog_animation)

        val params = window.attributes
        params.x = 0
        // With bottom gravity, y is an offset from the bottom edge, so -20 moves the window 20
        // pixels lower.
        params.y = -20
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

}
