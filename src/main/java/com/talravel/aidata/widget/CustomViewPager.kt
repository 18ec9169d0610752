/*
 * Sizes the pager's height to its current page: the current fragment's view is measured with
 * unlimited height, and that height is then forced on the pager.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet):super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // Requires an adapter set before measuring, since adapter!! throws otherwise.
        val fragment = adapter!!.instantiateItem(this, currentItem) as Fragment
        val child = fragment.view
        // If the page has no view yet, a height of 0 is forced.
        if (child != null) {
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            height = child.measuredHeight
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
