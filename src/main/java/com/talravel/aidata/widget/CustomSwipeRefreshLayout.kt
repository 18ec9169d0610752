package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * The pull-to-refresh of the home pages. Their content holds horizontally swiping parts (banners,
 * tab pagers); a drag that starts out more horizontal than vertical is left to them instead of
 * being taken as a pull.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mIsHorizontalDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mIsHorizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (mIsHorizontalDrag) return false
                val dx = abs(ev.x - mDownX)
                val dy = abs(ev.y - mDownY)
                if (dx > mTouchSlop && dx > dy) {
                    mIsHorizontalDrag = true
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mIsHorizontalDrag = false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
