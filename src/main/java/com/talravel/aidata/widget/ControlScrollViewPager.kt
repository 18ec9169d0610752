package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class ControlScrollViewPager : ViewPager {
    private var mScrollEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        /*This method JUST determines whether we want to intercept the motion.
         If we return true, onTouchEvent will be called and we do the actual
         scrolling there.*/
        return if (mScrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * This must also be blocked. A swipe that starts where no child consumes the touch goes
     * straight here and skips interception.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mScrollEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Set scrolling state for ViewPager
     *
     * @param enabled pass true to enable scrolling, false to disable.
     */
    fun isScrollEnabled(enabled: Boolean) {
        // This is a setter despite its name, and it applies from the next touch event.
        this.mScrollEnabled = enabled
    }

    /**
     * Turns horizontal swiping between pages on or off, the same switch as [isScrollEnabled].
     */
    fun canScrollHorizontally(enabled: Boolean) {
        this.mScrollEnabled = enabled
    }
}
