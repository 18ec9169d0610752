package com.talravel.aidata.common.frame.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The full-window layer of the common dialogs: a dimmed shadow with the dialog's own layout placed
 * on it by gravity. A tap on the shadow (not on the layout) calls onShadowClick.
 */
@SuppressLint("ViewConstructor")
internal class DialogShadowLayout(
    context: Context,
    content: View,
    width: Int,
    gravity: Int,
    onShadowClick: () -> Unit
) : FrameLayout(context) {

    init {
        setBackgroundColor(SHADOW_COLOR)
        setOnClickListener { onShadowClick() }
        // Taps on the layout's empty parts must not fall through to the shadow.
        content.isClickable = true
        (content.parent as? ViewGroup)?.removeView(content)
        addView(content, LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
    }

    companion object {
        /** Black at 50% opacity. */
        private const val SHADOW_COLOR = 0x80000000.toInt()
    }
}

