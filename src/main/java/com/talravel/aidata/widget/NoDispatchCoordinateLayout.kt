/*
 * Wraps a CoordinatorLayout so that one flag, enableNestScroll, decides whether it takes part in
 * touch handling and nested scrolling at all. With the flag on, every override delegates to
 * CoordinatorLayout, so its behaviors work as usual. With it off, the touch callbacks return false
 * and each nested-scroll callback declines or does nothing, so scrolling children move on their
 * own. Every nested-scroll callback also logs the current flag value.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talravel.aidata.common.utils.KhLog

class NoDispatchCoordinateLayout : CoordinatorLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Starts false, so a newly created layout intercepts no touches and accepts no nested scroll
     * until a caller sets it to true.
     */
    var enableNestScroll = false

    /**
     * Returning false when disabled leaves every gesture with the children, and
     * CoordinatorLayout's behaviors never get a chance to intercept it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(enableNestScroll){
            super.onInterceptTouchEvent(ev)
        }else{
            false
        }
    }

    /**
     * When disabled, false reports that this layout did not consume the event, so touches that no
     * child takes pass back up to the parent.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if(enableNestScroll){
            super.onTouchEvent(ev)
        }else{
            false
        }
    }

    /**
     * Declining here keeps the layout out of a child's nested scroll, because a refused start
     * means this layout is not the nested-scroll parent for that gesture and does not act on the
     * pre-scroll, scroll and fling calls that follow.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        return if(enableNestScroll){
            super.onStartNestedScroll(child, target, nestedScrollAxes)
        }else{
            false
        }
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        return if(enableNestScroll){
            super.onStartNestedScroll(child, target, axes, type)
        }else{
            false
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        if(enableNestScroll){
            super.onNestedScroll(
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type,
                consumed
            )
        }
    }

    /**
     * When disabled, the consumed array is left as passed in, so the child keeps the whole dx and
     * dy for itself.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        if(enableNestScroll){
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        return if(enableNestScroll){
            super.onNestedFling(target, velocityX, velocityY, consumed)
        }else{
            false
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, nestedScrollAxes: Int, type: Int) {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        if(enableNestScroll){
            super.onNestedScrollAccepted(child, target, nestedScrollAxes, type)
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        return if(enableNestScroll){
            super.onNestedPreFling(target, velocityX, velocityY)
        }else{
            false
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        KhLog.e("NoDispatchCoordinateLayout ${enableNestScroll}")
        if(enableNestScroll){
            super.onStopNestedScroll(target, type)
        }
    }
}
