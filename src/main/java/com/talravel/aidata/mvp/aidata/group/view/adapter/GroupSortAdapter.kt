/*
 * Shows team groups in a draggable list: each row gets its name, a share-type icon and a selection
 * image, or no selection image in "team" mode. setToggleDragOnLongPress builds the listeners, and
 * onBindViewHolder attaches them to each row and tags the view with its holder. The listeners read
 * that tag back to tell the ItemTouchHelper which row to drag. setTouchListener and the
 * non-long-press branch both write the same touch listener, so whichever runs last wins.
 */
package com.talravel.aidata.mvp.aidata.group.view.adapter

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.widget.IconFontTextView

class GroupSortAdapter(activity: Activity, layoutRes: Int, private val mType: String? = null) :
    BaseItemDraggableAdapter<TeamGroupBean, BaseViewHolder>(layoutRes, null) {

    var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: TeamGroupBean) {
        helper.itemView.findViewById<TextView>(R.id.mTvGroupName).text = item.groupName
        // A share value of "3" shows the part-members icon and "2" shows the only-self icon. Any
        // other value gives an empty icon.
        helper.itemView.findViewById<IconFontTextView>(R.id.mIconGroupType).text = when {
            item.share == "3" -> mActivity.getString(R.string.icon_share_part_members)
            item.share == "2" -> mActivity.getString(R.string.icon_only_self)
            else -> ""
        }
        // In "team" mode the selection image is hidden. A null mType or any other value shows the
        // selected or unselected image.
        if (mType == "team") {
            helper.itemView.findViewById<ImageView>(R.id.mIvItemSelected).visibility = View.GONE
        } else {
            // Only an explicit false picks the unselected image. Any other value falls to the
            // selected image, and that includes null if the field is nullable.
            if (item.isSelected == false) {
                helper.itemView.findViewById<ImageView>(R.id.mIvItemSelected).setImageResource(R.drawable.icon_member_share_unselected)
            } else {
                helper.itemView.findViewById<ImageView>(R.id.mIvItemSelected).setImageResource(R.drawable.icon_member_share_selected)
            }
        }
    }

    fun setTouchListener(click: View.OnTouchListener) {
        this.mOnToggleViewTouchListener = click
    }


    /**
     * The super call binds the row first. The drag listeners are then attached again on every
     * bind, so recycled views always point at their current holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewType = holder.itemViewType
        // Rows with no touch helper, with drag disabled, or of the loading, header, empty or
        // footer types get no drag listeners.
        if (mItemTouchHelper == null || !itemDragEnabled || viewType == BaseQuickAdapter.LOADING_VIEW || viewType == BaseQuickAdapter.HEADER_VIEW || viewType == BaseQuickAdapter.EMPTY_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW) {
            return
        }
        if (mToggleViewId != 0) {
            val toggleView = holder.getView<View>(mToggleViewId)
            // The holder is kept as a tag so that the shared listeners can recover which row to
            // pass to startDrag.
            toggleView?.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
            if (mDragOnLongPress) {
                toggleView?.setOnTouchListener(mOnToggleViewTouchListener)
                toggleView?.setOnLongClickListener(mOnToggleViewLongClickListener)
            } else {
                toggleView?.setOnTouchListener(mOnToggleViewTouchListener)
            }
        } else {
            // With no toggle view id, the whole row gets only the long-click listener. Touch-down
            // dragging is never wired in this case.
            holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
            holder.itemView.setOnLongClickListener(mOnToggleViewLongClickListener)
        }
    }

    override fun setToggleDragOnLongPress(longPress: Boolean) {
        mDragOnLongPress = longPress
        if (mDragOnLongPress) {
            mOnToggleViewLongClickListener = View.OnLongClickListener { v ->
                if (mItemTouchHelper != null && itemDragEnabled) {
                    mItemTouchHelper.startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                }
                // Returning false leaves the long click unconsumed.
                false
            }
        } else {
            // The old long-click listener is cleared so that rows bound later stop starting drags
            // on a long press.
            mOnToggleViewLongClickListener = null
            mOnToggleViewTouchListener = View.OnTouchListener { v, event ->
                //按住Item拖拽
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && !mDragOnLongPress) {
                    // A drag starts only if a touch helper exists and dragging is enabled when the
                    // touch happens.
                    if (mItemTouchHelper != null && itemDragEnabled) {
                        mItemTouchHelper.startDrag(
                            v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView
                            .ViewHolder
                        )
                    }
                }
                // Returning false lets the same touch still reach other handlers, such as clicks.
                false
            }
        }
    }
}
