/*
 * Keeps the pager from intercepting a gesture once it runs vertically, so an inner vertical list
 * can take it. Down records the start, a move may set the block, and only up or cancel lifts it.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * 浏览器Viewpager,处理与内部recyclerview的滑动冲突
 */
class BrowseViewPager : ViewPager {

    private var mDownX = 0F
    private var mDownY = 0F
    private var mCanScroll = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            mDownX = ev.x
            mDownY = ev.y
        } else if (ev != null && ev.action == MotionEvent.ACTION_MOVE) {
            // The block latches: a later, more horizontal move does not undo it, and equal
            // offsets, say 30 by 30, already count as vertical.
            if (abs(mDownX - ev.x) <= abs(mDownY - ev.y)) {
                mCanScroll = false
            }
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
