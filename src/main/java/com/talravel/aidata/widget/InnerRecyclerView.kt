/*
 * A RecyclerView that never handles touches: dispatchTouchEvent always returns false, so events
 * fall through to the parent, and nested scrolling is switched off.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class InnerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        isNestedScrollingEnabled = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
