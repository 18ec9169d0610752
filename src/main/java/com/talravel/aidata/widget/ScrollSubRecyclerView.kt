package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list nested inside another scrolling list. While a drag can still scroll this list in its
 * direction, the parents are asked not to intercept, so the inner list scrolls first; at its
 * ends the parent takes the gesture over.
 */
open class ScrollSubRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mLastX = 0f
    private var mLastY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = ev.x
                mLastY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mLastX
                val dy = ev.y - mLastY
                mLastX = ev.x
                mLastY = ev.y
                // A finger moving up (dy < 0) scrolls the content down, hence the sign flip.
                val canScroll = if (abs(dy) >= abs(dx)) {
                    canScrollVertically(if (dy < 0) 1 else -1)
                } else {
                    canScrollHorizontally(if (dx < 0) 1 else -1)
                }
                parent?.requestDisallowInterceptTouchEvent(canScroll)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
