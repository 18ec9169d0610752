/*
 * Measures like a normal LinearLayout, then hands the measured height of its first child to every
 * visible SwipeHorizontalScrollView child, so those children can size themselves against that
 * height.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class OnMeasureLinearLayout@JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure so the height comes from this pass; if the first child is
        // itself a SwipeHorizontalScrollView, it receives its own height.
        val parent = getChildAt(0)
        val childCount = childCount
        if (childCount > 0)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE)
                    continue
                if (child is SwipeHorizontalScrollView)
                    child.setMParentHeight(parent.measuredHeight)
            }
    }

}
