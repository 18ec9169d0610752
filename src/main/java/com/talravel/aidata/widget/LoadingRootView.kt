/*
 * Lays children out like a FrameLayout, but when this view sits lower in its window than 44dp it
 * lifts every child up by that excess. onLayout reads the window position into mLocArray and then
 * either hands off to FrameLayout or runs layoutChildren with the offset. layoutChildren repeats
 * FrameLayout's gravity and margin placement from the measured sizes, ignores this view's padding,
 * and clamps each lifted top at 0.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talravel.aidata.utils.AppUtils

open class LoadingRootView : FrameLayout {

    constructor(context: Context) : this(context = context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context = context, attrs = attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Reused buffer for getLocationInWindow; index 1 holds this view's top in window pixels.
     */
    val mLocArray = IntArray(2)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Shift children up by how far this view sits below a 44dp bar in the window
        getLocationInWindow(mLocArray)
        // Example: a top at 300px, with 44dp giving 132px, yields an offsetY of 168.
        val offsetY = mLocArray[1] - AppUtils.dp2px(44f)
        // At or above the 44dp line nothing is shifted, so plain FrameLayout layout is used.
        if (offsetY <= 0) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        // forceLeftGravity is false, so RIGHT gravity is honored.
        layoutChildren(left, top, right, bottom, false, offsetY)
    }

    private val DEFAULT_CHILD_GRAVITY = Gravity.TOP or Gravity.START

    // Same placement as FrameLayout, then moves each child up by offsetY (not above 0)
    private fun layoutChildren(left: Int, top: Int, right: Int, bottom: Int, forceLeftGravity: Boolean, offsetY: Int) {
        val count = childCount

        // Bounds are relative to this view and leave out padding, so children placed at the edges
        // ignore any padding set on this view.
        val parentLeft = 0
        val parentRight = right - left - 0
        val parentTop = 0
        val parentBottom = bottom - top - 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val lp = child.layoutParams as LayoutParams

                val width = child.measuredWidth
                val height = child.measuredHeight

                var childLeft: Int
                var childTop: Int
                var gravity = lp.gravity
                // -1 marks a child with no gravity set; it falls back to top-start.
                if (gravity == -1) {
                    gravity = DEFAULT_CHILD_GRAVITY
                }

                val layoutDirection = layoutDirection
                // START and END are resolved against the layout direction before the horizontal
                // case is chosen.
                val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
                val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
                when (absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.CENTER_HORIZONTAL -> childLeft = (parentLeft + (parentRight - parentLeft - width) / 2 +
                            lp.leftMargin - lp.rightMargin)
                    Gravity.RIGHT -> if (!forceLeftGravity) {
                        childLeft = parentRight - width - lp.rightMargin
                    } else {
                        childLeft = parentLeft + lp.leftMargin
                    }
                    Gravity.LEFT -> childLeft = parentLeft + lp.leftMargin
                    else -> childLeft = parentLeft + lp.leftMargin
                }

                when (verticalGravity) {
                    Gravity.TOP -> childTop = parentTop + lp.topMargin
                    Gravity.CENTER_VERTICAL -> childTop = (parentTop + (parentBottom - parentTop - height) / 2 +
                            lp.topMargin - lp.bottomMargin)
                    Gravity.BOTTOM -> childTop = parentBottom - height - lp.bottomMargin
                    else -> childTop = parentTop + lp.topMargin
                }
                // Example with offsetY 168: a TOP child with topMargin 10 gets -158, which is
                // clamped to 0, and a 200px BOTTOM child in a 1000px view moves from 800 to 632.
                childTop -= offsetY
                childTop = if (childTop < 0) 0 else childTop

                // Only the position moves; each child keeps its measured size.
                child.layout(childLeft, childTop, childLeft + width, childTop + height)
            }
        }
    }
}
