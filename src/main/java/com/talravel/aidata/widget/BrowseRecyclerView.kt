/*
 * Lets the list intercept touches only while the gesture runs more vertically than horizontally,
 * measured from the finger-down point; up or cancel lifts the block for the next gesture.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class BrowseRecyclerView : RecyclerView {


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, 0)

    private var mCanScroll = true
    private var mDownX = 0F
    private var mDownY = 0F
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.x
            mDownY = ev.y
        } else if (ev != null && ev.action == MotionEvent.ACTION_MOVE) {
            // Recomputed on every move, so the decision can flip mid-gesture: down at (100,100)
            // then move to (160,120) gives 60 < 20, false, so interception is refused.
            mCanScroll = abs(mDownX - ev.x) < abs(mDownY - ev.y)
        } else if ((ev != null && ev.action == MotionEvent.ACTION_UP)
                || (ev != null && ev.action == MotionEvent.ACTION_CANCEL)) {
            mCanScroll = true
        }
        return if (mCanScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

}
