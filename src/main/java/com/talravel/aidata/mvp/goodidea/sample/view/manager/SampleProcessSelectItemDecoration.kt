/*
 * Draws the spacing and connecting lines for the process step list. Each item except the last gets
 * a bottom gap. A vertical line is drawn from below that item's tvNo view, through the gap, down
 * to the next item. Both passes read the adapter's item count, so the last item never gets a gap
 * or a line.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.manager

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

/**
 * 流程步骤列表：步骤之间留出间距，并用竖线把相邻步骤的序号连起来
 */
class SampleProcessSelectItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The gap is 8dp converted to pixels, and the line width is 1dp.
     */
    private val mSpace = AppUtils.dp2px(8f)
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D9D9D9")
        strokeWidth = AppUtils.dp2px(1f).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Example: with 3 items, positions 0 and 1 get the gap and position 2 gets none. A
        // detached view reports position -1 and also gets 0.
        outRect.bottom = if (position in 0 until count - 1) mSpace else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            // Children without a tvNo view are skipped.
            val noView = child.findViewById<TextView>(R.id.tvNo) ?: continue
            // The x position adds tvNo's left edge within its parent to the child's left edge in
            // the RecyclerView. The line is centred on half of tvNo's width.
            val x = child.left + noView.left + noView.width / 2f
            val startY = child.top + noView.bottom.toFloat()
            // The line ends at the bottom of the gap, which is where the next item's top begins.
            val endY = child.bottom + mSpace.toFloat()
            c.drawLine(x, startY, x, endY, mPaint)
        }
    }
}
