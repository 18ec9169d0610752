/*
 * Keeps a ConstraintLayout's gestures from being taken by its ancestors: each intercept check asks
 * the parent chain not to intercept, and onTouchEvent consumes every event that reaches it, so
 * nothing passes back up.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class NoScrollRectConstraintLayout@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
