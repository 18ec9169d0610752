package com.talravel.aidata.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing between the items of a list, in pixels, following the list's layout manager:
 * - grids (GridLayoutManager, StaggeredGridLayoutManager): [space] between columns and between
 *   rows, none on the outer edges;
 * - vertical lists: [space] above every item but the first;
 * - horizontal lists: [space] left of every item but the first.
 *
 * [type] names the screen that uses the decoration. The header types ([TYPE_HEADER_OFFSET] 13 and
 * [TYPE_HEADER_OFFSET_GRID] 62) instead keep the first row [space] below the top, under a header
 * that floats over the list. [item_top] is added above every item.
 */
class RecyclerItemDecoration(
    private val type: Int = 0,
    private val space: Int = 0,
    private val item_top: Int = 0
) : RecyclerView.ItemDecoration() {

    companion object {
        const val TYPE_HEADER_OFFSET = 13
        const val TYPE_HEADER_OFFSET_GRID = 62
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager
        val spanCount: Int
        val spanIndex: Int
        val isFirstRow: Boolean
        when (layoutManager) {
            is GridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                isFirstRow = lookup.getSpanGroupIndex(position, spanCount) == 0
            }
            is StaggeredGridLayoutManager -> {
                spanCount = layoutManager.spanCount
                val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                spanIndex = params?.spanIndex ?: position % spanCount
                isFirstRow = if (params?.isFullSpan == true) position == 0 else position < spanCount
            }
            else -> {
                spanCount = 1
                spanIndex = 0
                isFirstRow = position == 0
            }
        }

        if (type == TYPE_HEADER_OFFSET || type == TYPE_HEADER_OFFSET_GRID) {
            outRect.top = (if (isFirstRow) space else 0) + item_top
            return
        }

        if (spanCount > 1) {
            // Each column gives up the same width, so columns stay equal: with n columns, column
            // i keeps i*space/n on its left and (n-1-i)*space/n on its right.
            outRect.left = spanIndex * space / spanCount
            outRect.right = space - (spanIndex + 1) * space / spanCount
            outRect.top = (if (isFirstRow) 0 else space) + item_top
            return
        }

        val horizontal = (layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.left = if (position == 0) 0 else space
            outRect.top = item_top
        } else {
            outRect.top = (if (position == 0) 0 else space) + item_top
        }
    }
}
