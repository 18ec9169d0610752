/*
 * Draws thin vertical dividers between the columns of a grid list. getItemOffsets reserves 0.5dp
 * to the right of each item not in the last column. onDraw paints a line along that item's right
 * edge, using the same position-modulo-span test so the gap and the line stay in step. Layout
 * managers other than GridLayoutManager get neither offsets nor lines. The column is taken as
 * position % spanCount, so this matches the screen only when each item spans one column.
 */
package com.talravel.aidata.mvp.tiktok.host.view.support

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.utils.AppUtils

class TikTokDataInfoDecoration(val drawLineExceptFirstPadding: Boolean = true) :
    RecyclerView.ItemDecoration() {

    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFF0F0F0")
        strokeWidth = AppUtils.dp2px(0.5f).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        val spanCount = lm.spanCount

        // With spanCount 3, position 5 gives 5 % 3 + 1 = 3, so it is in the last column and gets
        // no right gap.
        val offset = childAdapterPosition % spanCount + 1 == spanCount

        if (!offset) {
            outRect.set(0, 0, AppUtils.dp2px(0.5f), 0)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val lm = parent.layoutManager as? GridLayoutManager ?: return

        val spanCount = lm.spanCount

        var i = 0; val count = parent.childCount

        while (i < count) {

            val childAt = parent.getChildAt(i)

            val childAdapterPosition = parent.getChildAdapterPosition(childAt)

            // This is the same column test as in getItemOffsets, inverted, so lines appear only
            // where the 0.5dp gap was reserved.
            val drawRightLine = childAdapterPosition % spanCount + 1 != spanCount

            if (drawRightLine) {

                // Integer division puts positions 0 to spanCount - 1 in the first row. When
                // drawLineExceptFirstPadding is true, their lines start 16dp below the item top.
                val isFirstRow = childAdapterPosition / spanCount == 0

                val startY = if (isFirstRow && drawLineExceptFirstPadding) {
                    childAt.top.toFloat() + AppUtils.dp2px(16f)
                } else {
                    childAt.top.toFloat()
                }
                c.drawLine(
                    childAt.right.toFloat(),
                    startY,
                    childAt.right.toFloat(),
                    childAt.bottom.toFloat(),
                    mPaint
                )

            }
            i++
        }


    }
}
