package com.talravel.aidata.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A line of [color] under every item of a vertical list but the last.
 *
 * @param dividerHeight the line's thickness in px; less than 1 gives a 1px hairline
 * @param marginLeft the line starts this far from the list's left edge
 * @param marginRight the line ends this far from the list's right edge
 * @param paddingLeft the line starts this far from the item's left edge
 * @param paddingRight the line ends this far from the item's right edge
 * @param controller decides per item whether its line is drawn; null draws all
 */
class LineDividerItemDecoration @JvmOverloads constructor(
    color: Int,
    dividerHeight: Int = 1,
    private val marginLeft: Int = 0,
    private val marginRight: Int = 0,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val controller: DividerDrawController? = null
) : RecyclerView.ItemDecoration() {

    private val mHeight = max(1, dividerHeight)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    interface DividerDrawController {
        fun shouldDrawDivider(position: Int): Boolean
    }

    private fun hasDivider(parent: RecyclerView, position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position >= itemCount - 1) return false
        return controller?.shouldDrawDivider(position) ?: true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, 0, 0, if (hasDivider(parent, position)) mHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val parentLeft = parent.paddingLeft + marginLeft
        val parentRight = parent.width - parent.paddingRight - marginRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!hasDivider(parent, position)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = max(parentLeft, child.left + paddingLeft)
            val right = minOf(parentRight, child.right - paddingRight)
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            if (right > left) {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + mHeight).toFloat(), mPaint)
            }
        }
    }
}
