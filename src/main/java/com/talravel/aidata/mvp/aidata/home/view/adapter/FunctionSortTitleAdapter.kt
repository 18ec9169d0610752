/*
 * Shows a list of title strings as rows that can be dragged to reorder, each drawn enabled with a
 * dark title and a visible sort icon. onBindViewHolder adds to the base binding: it wires the drag
 * listeners as the base adapter does, except for the row whose text is "智能选品", where it clears
 * them so that row cannot start a drag. setToggleDragOnLongPress decides whether a long press or a
 * touch-down starts the drag. Both listeners read the view holder back from a view tag set while
 * binding, so a row must be bound before it can be dragged.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView

class FunctionSortTitleAdapter : BaseItemDraggableAdapter<String, BaseViewHolder>(R.layout.item_title_sort, null) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.itemView?.findViewById<TextView?>(R.id.mTvTitle)?.text = item
        helper?.itemView?.findViewById<TextView?>(R.id.mTvTitle)
                ?.setTextColor(mContext.resources.getColor(R.color.black_21))
        helper?.itemView?.findViewById<IconFontTextView?>(R.id.mIconSort)?.visibility = View.VISIBLE
        helper?.itemView?.findViewById<ConstraintLayout?>(R.id.mCl)?.isEnabled = true
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base binding runs first, so the clearing in the else branch below overrides any drag
        // wiring that binding set up.
        super.onBindViewHolder(holder, position)
        val viewType = holder.itemViewType

        if (data[position] != "智能选品") {

            // the adapter's special view types stay undraggable
            if (null != mItemTouchHelper && isItemDraggable && viewType != 546 && viewType != 273 && viewType != 1365 && viewType != 819) {
                // A toggle view id of 0 means no handle view is set, so the whole row becomes the
                // long-press drag target.
                if (mToggleViewId != 0) {
                    val toggleView = holder.getView<View>(mToggleViewId)
                    if (toggleView != null) {
                        toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
                        // The touch listener is attached in both modes, but a drag only starts on
                        // touch-down when long-press mode is off, so in long-press mode the
                        // long-click listener does the work.
                        if (mDragOnLongPress) {
                            toggleView.setOnTouchListener(mOnToggleViewTouchListener)
                            toggleView.setOnLongClickListener(mOnToggleViewLongClickListener)
                        } else {
                            toggleView.setOnTouchListener(mOnToggleViewTouchListener)
                        }
                    }
                } else {
                    holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
                    holder.itemView.setOnLongClickListener(mOnToggleViewLongClickListener)
                }
            }
        } else {
            // Uses the same choice of view as the drag branch, so the listeners removed here are
            // the same ones a recycled holder may still carry from an earlier draggable row.
            val dragView = if (mToggleViewId != 0) holder.getView<View>(mToggleViewId) else holder.itemView
            dragView?.setTag(R.id.BaseQuickAdapter_viewholder_support, null)
            dragView?.setOnTouchListener(null)
            dragView?.setOnLongClickListener(null)
        }
    }


    /**
     * Replaces the listener objects, so it must be called before rows are bound for the new
     * listeners to be attached.
     */
    override fun setToggleDragOnLongPress(isDragOnLongPress: Boolean) {
        mDragOnLongPress = isDragOnLongPress
        if (mDragOnLongPress) {
            mOnToggleViewLongClickListener = View.OnLongClickListener { v ->
                if (null != mItemTouchHelper && isItemDraggable) mItemTouchHelper!!
                        .startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                // Returning false leaves the long click unconsumed, so other handlers on the view
                // still get it.
                false
            }
        } else {
            mOnToggleViewTouchListener = View.OnTouchListener { v, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    if (!mDragOnLongPress && null != mItemTouchHelper && isItemDraggable) mItemTouchHelper!!
                            .startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                }
                // Returning false leaves the touch unconsumed, so clicks and scrolling still reach
                // the view.
                false
            }
            // Cleared so a touch-down drag is not also started again by a long press.
            mOnToggleViewLongClickListener = null
        }
    }
}
