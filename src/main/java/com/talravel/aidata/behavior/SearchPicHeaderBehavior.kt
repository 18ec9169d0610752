/*
 * Pushes a header ConstraintLayout up out of view, via translationY, before a staggered-grid
 * RecyclerView scrolls. It does this by consuming the vertical pre-scroll while item 0 is fully
 * visible in the grid's first column. The downReach and upReach flags are cleared at each
 * touch-down, and canScroll reads them to decide whether the header may move.
 */
package com.talravel.aidata.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.appbar.AppBarLayout

class SearchPicHeaderBehavior(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<ConstraintLayout>(context, attributeSet) {
    private var mDependency: AppBarLayout? = null
    private var currentRange = 0
    private var downReach = false
    private var upReach = false
    /**
     * First fully visible position from the previous pre-scroll, or -1 before any.
     */
    private var lastPosition = -1

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: ConstraintLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downReach = false
            upReach = false
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        //有任意滚动方向时都接受嵌套滚动
        return if (axes != ViewCompat.SCROLL_AXIS_NONE) true else {
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
        }
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: ConstraintLayout, target: View, dX: Int, dY: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dX, dY, consumed, type)
        if (target is RecyclerView) {
            val layoutManager = target.layoutManager as StaggeredGridLayoutManager
            val positions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
            // Item 0 becoming fully visible after a later item was first means the list just
            // returned to its top. From then until the next touch-down the header stays where it
            // is.
            if (positions[0] == 0 && positions[0] < lastPosition) {
                downReach = true
            }
            if (canScroll(child, dY.toFloat()) && positions[0] == 0) {
                var availableScroll = child.translationY - dY
                // Translation is clamped to [-height, 0]. With height 300, translationY -250 and
                // dY 80, the raw value -330 becomes -300 and upReach is set.
                if (availableScroll < -child.height) {
                    availableScroll = -child.height.toFloat()
                    upReach = true
                } else if (availableScroll > 0) {
                    availableScroll = 0f
                }
                child.translationY = availableScroll
                // Taking the whole dY stops the RecyclerView from scrolling while the header
                // moves.
                consumed[1] = dY
            }
            lastPosition = positions[0]
        }
    }

    /**
     * Returns false once downReach is set. It also returns false when scrolling up (dY > 0) with
     * the header already fully hidden while upReach is not set in this gesture.
     */
    private fun canScroll(child: View, dY: Float): Boolean {
        //上滑到底
        return (!(dY > 0 && child.translationY == -child.height.toFloat() && !upReach
                ||
                downReach))

    }
}
