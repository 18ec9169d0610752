/*
 * Decides on each move whether the parent may intercept touches. For mostly vertical drags with
 * the finger moving up, it asks the parent not to intercept; for downward ones it lifts that
 * request. Normal RecyclerView dispatch follows.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView : RecyclerView {

    constructor(context: Context) :super(context)

    constructor(context: Context, attrs: AttributeSet) :super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * The position of the previous event, updated after every event, so deltas are measured step
     * by step rather than from the gesture's start.
     */
    private var mLastX: Float = 0.toFloat()
    private var mLastY:Float = 0.toFloat()

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new gesture starts with the parent allowed to intercept again.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mLastX
                val deltaY = y - mLastY
                // Example: deltaX 3 and deltaY -10 is vertical and upward, so the parent is
                // blocked. Moves that are mostly horizontal leave the last request unchanged.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    if (deltaY > 0) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //处理向上滑动事件，让父类不拦截事件
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

        }
        mLastX = x
        mLastY = y
        return super.dispatchTouchEvent(e)
    }
}
