/*
 * Draws thin separator lines between the comment rows of a RecyclerView backed by
 * ZxhCommentAdapter. getItemOffsets reserves 0.5dp above a row and onDraw paints a line along that
 * row's top edge. Both use the same shouldDrawPartLine check, so the gap and the line always go
 * together. A row gets no line when it is the header, the first data item, a sub-message or a
 * TYPE_MORE row.
 */
package com.talravel.aidata.mvp.zxh.note.view.support

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhCommentAdapter
import com.talravel.aidata.utils.AppUtils

class CommentItemDecoration : RecyclerView.ItemDecoration(){

    private val leftPadding = AppUtils.dp2px(16f)
    private val rightPadding = AppUtils.dp2px(16f)
    /**
     * The line uses the gray_f0 colour and a 0.5dp stroke converted to pixels.
     */
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = AppUtils.getColor(R.color.gray_f0)
        strokeWidth = AppUtils.dp2px(0.5f).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (!shouldDrawPartLine(parent, view)) {
            return
        }
        //顶部空出0.5dp
        outRect.top = AppUtils.dp2px(0.5f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view:View = parent.getChildAt(i)
                if(shouldDrawPartLine(parent, view)){
                    // The line runs along the child's top edge, inset 16dp from each side, inside
                    // the gap reserved by getItemOffsets.
                    c.drawLine(view.left + leftPadding.toFloat(),
                        view.top.toFloat(),
                        view.right - rightPadding.toFloat(),
                        view.top.toFloat(),
                        mPaint)
                }
            }
        }
    }

    /**
     * Returns false for any layout manager other than LinearLayoutManager and for any adapter
     * other than ZxhCommentAdapter.
     */
    private fun shouldDrawPartLine(parent: RecyclerView, view: View): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            //itemView adapter位置索引
            val adapterPosition = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as? ZxhCommentAdapter ?: return false
            //第一个是header的情况，不画线
            val headerCount = adapter.headerLayoutCount
            if(headerCount > 0 && adapterPosition == 0){
                return false
            }

            // Converts to a data index by subtracting the headers. With one header, adapter
            // position 3 gives item 2. Position 1 gives item 0, which is skipped, so no line sits
            // directly under the header.
            val newPosition = adapterPosition - adapter.headerLayoutCount
            val multipleItem = adapter.getItem(newPosition) ?: return false

            return !(multipleItem.isSubMessage || newPosition == 0
                    || multipleItem.type == Message.TYPE_MORE)//评论加载自定义样式不给分割线
        }
        return false
    }
}
