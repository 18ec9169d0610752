package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The horizontally scrolling columns of one row of a table, and of its head row. All such views
 * of one [HorizontalRecyclerView] scroll together: whichever the user drags, the others follow.
 */
class SwipeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** The height of the row's fixed first column; 0 keeps the height measured normally. */
    private var mParentHeight = 0

    /** Told of every scroll, so the other rows can follow. */
    internal var mOnScrollListener: ((view: SwipeHorizontalScrollView, scrollX: Int) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Makes this row as tall as the row's first column (measured just before), so the cells line
     * up with it.
     */
    fun setMParentHeight(parentHeight: Int) {
        mParentHeight = parentHeight
        if (parentHeight > 0 && measuredHeight != parentHeight) {
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mParentHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mParentHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mOnScrollListener?.invoke(this, l)
    }
}
