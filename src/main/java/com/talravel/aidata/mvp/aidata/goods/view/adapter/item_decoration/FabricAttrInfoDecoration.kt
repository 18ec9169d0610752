/*
 * Reserves a strip above every row except the first and paints it in onDraw, so the line sits in
 * space the offset left free and never covers row content. Both methods skip position 0 and
 * NO_POSITION (-1) with the same test.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter.item_decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.utils.AppUtils

/**
 * The rows of the fabric attribute table: a 0.5dp light grey line between rows.
 */
class FabricAttrInfoDecoration : RecyclerView.ItemDecoration() {

    private val mLineHeight = AppUtils.dp2px(0.5f)

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFF0F0F0") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Only rows after the first get a top inset. For example, row 3 is pushed down by
        // mLineHeight px.
        if (position > 0) {
            outRect.set(0, mLineHeight, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            // The strip ends at the child's top and starts mLineHeight px above it, inside the
            // inset from getItemOffsets. Left and right follow the child, not the parent's
            // padding.
            val bottom = child.top
            c.drawRect(child.left.toFloat(), (bottom - mLineHeight).toFloat(), child.right.toFloat(), bottom.toFloat(), mPaint)
        }
    }
}
