package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A table list whose rows each hold a [SwipeHorizontalScrollView]. Scrolling any row, or the head
 * row bound with [bindHeadScrollView], scrolls every row and the head to the same place; rows that
 * come into view take that place too.
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mHeadScrollView: SwipeHorizontalScrollView? = null
    private var mOffsetX = 0
    private var mIsSyncing = false
    private var mMaxHeight = 0

    private val mScrollListener: (SwipeHorizontalScrollView, Int) -> Unit = { view, x ->
        if (!mIsSyncing) {
            mOffsetX = x
            syncAll(view)
        }
    }

    init {
        addOnChildAttachStateChangeListener(object : OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                findSwipeView(view)?.let { row ->
                    row.mOnScrollListener = mScrollListener
                    // A row scrolled before layout keeps the position once it is laid out.
                    row.post { scrollQuietly(row, mOffsetX) }
                    scrollQuietly(row, mOffsetX)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /**
     * Binds the head row, which scrolls with the rows.
     */
    fun bindHeadScrollView(headScrollView: SwipeHorizontalScrollView) {
        mHeadScrollView = headScrollView
        headScrollView.mOnScrollListener = mScrollListener
        scrollQuietly(headScrollView, mOffsetX)
    }

    /**
     * Caps the list's height at [maxHeight] px.
     */
    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (mMaxHeight > 0) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    private fun syncAll(source: SwipeHorizontalScrollView) {
        mHeadScrollView?.let { if (it !== source) scrollQuietly(it, mOffsetX) }
        for (i in 0 until childCount) {
            val row = findSwipeView(getChildAt(i)) ?: continue
            if (row !== source) scrollQuietly(row, mOffsetX)
        }
    }

    private fun scrollQuietly(view: SwipeHorizontalScrollView, x: Int) {
        if (view.scrollX == x) return
        mIsSyncing = true
        view.scrollTo(x, 0)
        mIsSyncing = false
    }

    private fun findSwipeView(view: View): SwipeHorizontalScrollView? {
        if (view is SwipeHorizontalScrollView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findSwipeView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
