package com.talravel.aidata.mvp.aidata.guide.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the guide pages: page changes started in code scroll slowly (SCROLL_DURATION ms),
 * so the parallax layers above it can follow.
 */
class CustomScrollerVp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    companion object {
        private const val SCROLL_DURATION = 800
    }

    init {
        // ViewPager keeps its scroller private; without it the default speed is kept.
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, FixedDurationScroller(context))
        } catch (e: Exception) {
        }
    }

    private class FixedDurationScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
        }
    }
}
