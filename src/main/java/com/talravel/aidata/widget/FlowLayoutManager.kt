package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right and wraps to a new row when the next item does not fit (tag
 * lists). The rows scroll vertically when they are taller than the list.
 *
 * @param isFullyLayout true attaches every item even when it lies outside the visible area (for a
 * list measured inside a scroll view); false attaches only the items in view.
 */
open class FlowLayoutManager(context: Context?, private val isFullyLayout: Boolean) : RecyclerView.LayoutManager() {

    /** The position of each item in content coordinates, filled by [onLayoutChildren]. */
    private val mItemRects = mutableListOf<Rect>()
    private var mVerticalOffset = 0
    private var mContentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            mItemRects.clear()
            mVerticalOffset = 0
            mContentHeight = 0
            return
        }
        if (state.isPreLayout) return
        detachAndScrapAttachedViews(recycler)
        mItemRects.clear()
        val usableWidth = width - paddingLeft - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            // Wraps unless the item is the first of its row, so an item wider than the list
            // still gets a row of its own.
            if (x + w > paddingLeft + usableWidth && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            mItemRects.add(Rect(x + lp.leftMargin, y + lp.topMargin, x + w - lp.rightMargin, y + h - lp.bottomMargin))
            x += w
            rowHeight = maxOf(rowHeight, h)
            detachAndScrapView(child, recycler)
        }
        mContentHeight = y + rowHeight + paddingBottom
        mVerticalOffset = mVerticalOffset.coerceIn(0, maxOf(0, mContentHeight - height))
        fill(recycler)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val visibleTop = mVerticalOffset
        val visibleBottom = mVerticalOffset + height
        for (i in mItemRects.indices) {
            val rect = mItemRects[i]
            if (!isFullyLayout && height > 0 && (rect.bottom < visibleTop || rect.top > visibleBottom)) {
                continue
            }
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            layoutDecorated(child, rect.left, rect.top - mVerticalOffset, rect.right, rect.bottom - mVerticalOffset)
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dy == 0) return 0
        val maxOffset = maxOf(0, mContentHeight - height)
        val newOffset = (mVerticalOffset + dy).coerceIn(0, maxOffset)
        val consumed = newOffset - mVerticalOffset
        if (consumed == 0) return 0
        mVerticalOffset = newOffset
        fill(recycler)
        return consumed
    }
}
