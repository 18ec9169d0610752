/*
 * Draws thin vertical dividers between the columns of a GridLayoutManager grid. getItemOffsets
 * reserves a 0.5dp gap to the right of every item outside the last column. onDraw paints a line of
 * the same width at the right edge of each such visible child, inset 3.5dp at top and bottom. With
 * any other layout manager, both methods return without doing anything.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.utils.AppUtils

class FabricAttrItemDecoration : RecyclerView.ItemDecoration() {
    val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    init {
        //初始化画笔
        mPaint.color = Color.parseColor("#FFF0F0F0")
        // The stroke width matches the 0.5dp offset so the line fills the reserved gap.
        mPaint.strokeWidth = AppUtils.dp2px(0.5f).toFloat()

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = layoutManager.spanCount
        // The column comes from adapter position modulo spanCount, assuming each item takes one
        // span; with spanCount 3, positions 0, 1, 3 and 4 get the gap and 2 and 5 do not.
        if (itemPosition % spanCount + 1 != spanCount) {
            outRect.set(0, 0, AppUtils.dp2px(0.5f), 0)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val childCount = parent.childCount
        var i = 0
        // Only attached children are visited, so lines are drawn just for on-screen items.
        if (childCount > 0) {
            do {
                val index = i++
                val childAt = parent.getChildAt(index)
                val itemPosition = parent.getChildAdapterPosition(childAt)
                if (itemPosition % spanCount + 1 != spanCount) {
                    val startY = childAt.top.toFloat() + AppUtils.dp2px(3.5f)
                    val stopY = childAt.bottom.toFloat() - AppUtils.dp2px(3.5f)
                    c.drawLine(childAt.right.toFloat(), startY, childAt.right.toFloat(), stopY, mPaint)
                }
            } while (i < childCount)
        }
    }
}
