/*
 * Draws a date timeline in a left gutter beside each row of a RecyclerView of ZhiYiBigEvent items.
 * getItemOffsets reserves the gutter and a bottom gap on every row. onDraw then passes each
 * attached child to drawDecoration, which compares the row's date with the adapter items just
 * before and after it. The first row of a date group gets the date text and a filled circle. Later
 * rows in the group get a vertical line through the gap, so the rows of one date look joined. The
 * paints are set up once in init and shared by every draw.
 */
package com.talravel.aidata.mvp.aidata.about.view.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.mvp.aidata.about.adapter.ZhiYiBigEvent
import com.talravel.aidata.utils.AppUtils

class ZhiYiBigEventItemDecoration : RecyclerView.ItemDecoration() {

    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * All sizes are converted from dp once, when the decoration is built.
     */
    private val mCircleRadius = AppUtils.dp2px(8f).toFloat()

    private val mItemBottomOffset = AppUtils.dp2px(12f)

    /**
     * Width of the left gutter; the circle's right edge touches its edge.
     */
    private val mDecorWidth = AppUtils.dp2px(70f)

    private val mDecorPaddingLeft = AppUtils.dp2px(20f)

    init {
        mCirclePaint.color = Color.parseColor("#FF2F54EB")
        mCirclePaint.style = Paint.Style.FILL
        mLinePaint.color = Color.parseColor("#FFD5D9DF")
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = AppUtils.dp2px(1f).toFloat()
        mTextPaint.color = Color.parseColor("#FF858585")
        mTextPaint.textSize = DensityUtils.sp2px(App.instance, 12f).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The left inset moves each row right by the gutter width, and the bottom inset is the gap
        // that connecting lines are drawn through.
        outRect.set(mDecorWidth, 0, 0, mItemBottomOffset)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        if(childCount > 0) {
            for(index in 0 until childCount) {
                val child = parent.getChildAt(index)
                drawDecoration(child, parent, canvas)
            }
        }
    }

    private fun drawDecoration(
        child: View,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        val childTop = child.top.toFloat()
        val childBottom = child.bottom.toFloat()
        val centerY = (childTop + childBottom) / 2
        val index = parent.getChildAdapterPosition(child)
        // Nothing is drawn unless the adapter is a BaseQuickAdapter.
        val adapter = parent.adapter as? BaseQuickAdapter<ZhiYiBigEvent, *> ?: return
        val currentItem = adapter.getItem(index)
        val previousItem = adapter.getItem(index - 1)
        // A date that differs from the previous item's marks the start of a group.
        if(previousItem?.date != currentItem?.date) {
            val metrics = mTextPaint.fontMetrics
            val x = mDecorPaddingLeft.toFloat()
            // Subtracting metrics.top puts the text's top at the row's top; adding half the row
            // height and removing half the text height centres it. For example, with top 0, height
            // 100, metrics.top -30 and bottom 8, the text box is 38 high and y = 0+30+50-19 = 61.
            val y = childTop - metrics.top + ((childBottom - childTop) / 2) - (((metrics.bottom - metrics.top) /2))
            canvas.drawText(currentItem?.date ?: "", x, y, mTextPaint)
            val circleX = mDecorWidth - mCircleRadius
            canvas.drawCircle(circleX, centerY, mCircleRadius, mCirclePaint)
            val nextItem = adapter.getItem(index + 1)
            if(nextItem != null) {
                // The line starts 7dp below the circle, leaving a gap under the dot.
                val lineStartY = centerY + mCircleRadius + AppUtils.dp2px(7f)
                // Ends at the bottom of the gap, where the next row's line starts when no other
                // offsets apply.
                val lineEndY = childBottom + mItemBottomOffset
                val lineStartX = mDecorWidth - mCircleRadius
                val lineEndX = lineStartX
                // A group with a single item gets only the dot, with no line.
                if(nextItem.date == currentItem?.date) {
                    canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, mLinePaint)
                }
            }
        } else if(previousItem?.date == currentItem?.date) {
            val lineStartX = mDecorWidth - mCircleRadius
            val lineEndX = lineStartX
            val lineStartY = childTop
            val nextItem = adapter.getItem(index + 1)
            // The last row of a group stops at its own bottom; the others go on through the gap to
            // meet the next row.
            val lineEndY =
                if(nextItem?.date != currentItem?.date) childBottom
                else childBottom + mItemBottomOffset
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, mLinePaint)
        }
    }
}
