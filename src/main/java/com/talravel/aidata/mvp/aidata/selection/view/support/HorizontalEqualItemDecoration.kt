/*
 * Spaces the columns of a grid RecyclerView so every column gets the same width, with outer
 * margins mLeftOffset and mRightOffset and a gap of mVerticalDividerSpace between columns.
 * getItemOffsets works out each cell's left and right inset from its column. When
 * drawItemDecorColor is set, onDraw paints those margin and gap strips. Both methods skip adapter
 * headers and footers and count columns from the first data position after the headers, so they
 * only act when the adapter is a BaseQuickAdapter.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.utils.AppUtils

class HorizontalEqualItemDecoration(val drawItemDecorColor: Boolean = false,
                                    private var mLeftOffset: Int = AppUtils.dp2px(13f),
                                    private var mRightOffset: Int = AppUtils.dp2px(19f),
                                    private var mVerticalDividerSpace: Int = AppUtils.dp2px(16f),
                                    private var mSpanCount: Int = 3) : RecyclerView.ItemDecoration() {


    /**
     * Fill colour for the strips drawn in onDraw.
     */
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    /**
     * Reused for every strip, so drawing creates no Rect per child.
     */
    private val mTempRect = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (!drawItemDecorColor) return
        val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return
        val childCount: Int = parent.childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val headerLayoutCount: Int = adapter.headerLayoutCount
            if (!isAvailablePosition(position, adapter)) continue
            val column = (position - headerLayoutCount) % mSpanCount
            when {
                isFirstColumn(column) -> {
                    // The first column also owns the outer left margin. That strip is drawn here,
                    // and then mTempRect is reused for the column's right-hand gap.
                    mTempRect.set(0, child.top, mLeftOffset, child.bottom)
                    canvas.drawRect(mTempRect, mPaint)
                    mTempRect.set(child.right, child.top, child.right + mVerticalDividerSpace, child.bottom)
                }
                isLastColumn(column) -> {
                    mTempRect.set(child.right, child.top, child.right + mRightOffset, child.bottom)
                }
                else -> {
                    mTempRect.set(child.right, child.top, child.right + mVerticalDividerSpace, child.bottom)
                }
            }
            canvas.drawRect(mTempRect, mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With any other layout manager the offsets stay zero.
        if (parent.layoutManager !is GridLayoutManager) return
        val mScreenWidth: Int = parent.width
        // total horizontal offset each item gets (left + right)
        val mItemWidth: Int = mScreenWidth / mSpanCount - (mScreenWidth - mLeftOffset - mRightOffset - mVerticalDividerSpace * (mSpanCount - 1)) / mSpanCount
        val adapter = parent.adapter as? BaseQuickAdapter<*, *> ?: return
        val position: Int = parent.getChildAdapterPosition(view)
        val headerLayoutCount: Int = adapter.headerLayoutCount
        if (!isAvailablePosition(position, adapter)) return
        val column = (position - headerLayoutCount) % mSpanCount
        // Splits the per-item total so that neighbouring insets add up to the gap. With width
        // 1080, offsets 39 and 57, gap 48 and span 3, the total is 360 - 888/3 = 64. Column 0 gets
        // 39 and 25, column 1 gets 23 and 41, and column 2 gets 7 and 57, so 25+23 and 41+7 each
        // make 48.
        val leftPadding: Int = when {
            isFirstColumn(column) -> mLeftOffset
            isLastColumn(column) -> mItemWidth - mRightOffset
            else -> (mVerticalDividerSpace - mItemWidth) * column + mLeftOffset
        }
        val rightPadding: Int = mItemWidth - leftPadding
        // Only horizontal insets are set; vertical spacing is left to the item layouts.
        outRect.set(leftPadding, 0, rightPadding, 0)
    }

    private fun isLastColumn(column: Int): Boolean {
        // column is already reduced modulo the span, so this modulo leaves it unchanged.
        return column % mSpanCount == mSpanCount - 1
    }

    private fun isFirstColumn(column: Int): Boolean {
        return column % mSpanCount == 0
    }

    private fun isAvailablePosition(position: Int, adapter: BaseQuickAdapter<*, *>): Boolean {
        val headerLayoutCount: Int = adapter.headerLayoutCount
        // Accepts only data rows. Header positions, footer positions and -1 (no adapter position)
        // fall outside this range and are rejected.
        return position >= headerLayoutCount && position + 1 <= adapter.data.size + headerLayoutCount
    }
}
