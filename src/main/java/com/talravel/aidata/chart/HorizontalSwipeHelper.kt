package com.talravel.aidata.chart

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Decides who owns a drag that starts on a chart: once it has moved past the touch slop, a drag
 * that is more horizontal than vertical keeps the parents from intercepting it, a vertical one is
 * given back to them.
 */
internal class HorizontalSwipeHelper(private val view: View) {

    private val mTouchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mDecided = false

    fun onTouch(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mDecided = false
                // Until the direction is known, the chart keeps the gesture.
                view.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (mDecided) return
                val dx = abs(ev.x - mDownX)
                val dy = abs(ev.y - mDownY)
                if (dx < mTouchSlop && dy < mTouchSlop) return
                mDecided = true
                view.parent?.requestDisallowInterceptTouchEvent(dx >= dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mDecided = false
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
