/*
 * getItemOffsets adds lineHeight px below each row except the last, and onDraw fills exactly that
 * gap, so both must keep the same position test. The last row is judged from the adapter's item
 * count. With no adapter the count is 0, so no row qualifies and nothing is reserved or drawn.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of lineHeight px under every row but the last, inset by margin px on both sides.
 */
class LineDecoration(
    color: Int,
    private val lineHeight: Int,
    private val margin: Int
) : RecyclerView.ItemDecoration() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // The NO_POSITION check is needed because -1 would otherwise pass position < count - 1.
        // For example, with 4 items, positions 0 to 2 get the bottom inset and position 3 gets
        // none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, lineHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // Left and right come from the parent, not the child, so every line spans the padded width
        // less margin at both ends, whatever each row's own width.
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The line starts at the child's bottom and fills the lineHeight px gap reserved below
            // it.
            val top = child.bottom
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + lineHeight).toFloat(), mPaint)
        }
    }
}
