/*
 * Shows a flat list of rows from a two-level category tree, each carrying its node plus expanded
 * and selected flags. Callers push a whole new row list through submitRows, which diffs it against
 * the current data so RecyclerView rebinds only the rows that changed. convert styles each row by
 * its level and selection, and plays a one-shot Lottie animation for a selected level-1 row. The
 * animation view's tag holds the node id it has already played for, and the attach and recycle
 * hooks settle or reset that tag.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryBrowseState
import com.talravel.aidata.utils.AppUtils

class DouyinCategoryDirectoryAdapter : BaseQuickAdapter<DouyinCategoryBrowseState.Row, BaseViewHolder>(
    R.layout.item_douyin_category_directory
) {
    fun submitRows(rows: List<DouyinCategoryBrowseState.Row>) {
        // A copy is taken because the adapter's data list is cleared and refilled before the diff
        // result is dispatched, and the callback must still see the old rows.
        val oldRows = data.toList()
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldRows.size

            override fun getNewListSize(): Int = rows.size

            // Rows match by node id, so a renamed node is rebound in place rather than removed and
            // inserted.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldRows[oldItemPosition].node.id == rows[newItemPosition].node.id
            }

            // Only these four fields decide whether a matched row is rebound; a change to any
            // other field leaves the visible item as it was.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldRow = oldRows[oldItemPosition]
                val newRow = rows[newItemPosition]
                return oldRow.node.name == newRow.node.name &&
                    oldRow.node.level == newRow.node.level &&
                    oldRow.expanded == newRow.expanded &&
                    oldRow.selected == newRow.selected
            }
        })
        // The data is replaced before dispatching, so the adapter already reports the new items
        // and count when RecyclerView handles the insert, remove and change notifications.
        data.clear()
        data.addAll(rows)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun convert(helper: BaseViewHolder, item: DouyinCategoryBrowseState.Row) {
        val tvName = helper.getView<TextView>(R.id.mTvName)

        tvName.text = item.node.name
        // Level-2 rows get 12dp start padding so they sit under their level-1 parent; other levels
        // start flush.
        val offsetDp = if (item.node.level == 2) 12 else 0
        val offsetPx = AppUtils.dp2px(offsetDp.toFloat())
        tvName.setPadding(offsetPx, 0, 0, 0)
        tvName.isSelected = item.selected
        tvName.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        tvName.paint.isFakeBoldText = item.selected

        // Only a selected level-1 row grows to 16sp; a selected level-2 row stays at 14sp but is
        // still bold.
        tvName.textSize = if (item.node.level == 1 && item.selected) {
            16f
        } else {
            14f
        }

        tvName.contentDescription = "${item.node.level}级品类 ${item.node.name}${if (item.selected) " 已选中" else ""}"

        val lottieAnimationView = helper.getView<LottieAnimationView>(R.id.animView)
        // Playback needs a selected level-1 row and a tag that differs from its id: a view tagged
        // null and bound to selected node 7 plays, but rebinding that view for node 7 after an
        // expand toggle only shows the last frame.
        val shouldShowSelectedAnimation = item.node.level == 1 && item.selected
        val shouldPlayAnimation = shouldShowSelectedAnimation && lottieAnimationView.tag != item.node.id
        // Listeners and any running animation from an earlier bind are cleared first, so a reused
        // view drops the previous row's animation.
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.tag = if (shouldShowSelectedAnimation) item.node.id else null
        lottieAnimationView.visibility = if (shouldShowSelectedAnimation) View.VISIBLE else View.INVISIBLE
        lottieAnimationView.setLayerType(View.LAYER_TYPE_NONE, null)
        // Selected rows show the finished frame right away; the posted block rewinds to 0 only
        // when it actually plays.
        lottieAnimationView.progress = if (shouldShowSelectedAnimation) 1f else 0f
        if (shouldPlayAnimation) {
            // By the time this runs, the view may be bound to another node or no longer shown, so
            // both are checked again before starting.
            lottieAnimationView.post {
                if (lottieAnimationView.tag != item.node.id || !lottieAnimationView.isShown) {
                    return@post
                }
                lottieAnimationView.progress = 0f
                lottieAnimationView.loop(false)
                lottieAnimationView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        lottieAnimationView.setLayerType(View.LAYER_TYPE_NONE, null)
                    }
                })
                lottieAnimationView.speed = 1.5f
                lottieAnimationView.playAnimation()
            }
        }

        val mTvArrow = helper.getView<View>(R.id.mTvArrow)
        // The arrow appears only on level-1 nodes that have children; it sits at 0° when expanded
        // and is turned -90° when collapsed.
        mTvArrow.visibility = if (item.node.level != 1 || item.node.isLeaf) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mTvArrow.rotation = if (item.expanded) 0f else -90f
        mTvArrow.contentDescription = if (item.expanded) "收起二级品类" else "展开二级品类"
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lottieAnimationView = holder.itemView.findViewById<LottieAnimationView>(R.id.animView) ?: return
        // A tagged view coming back on screen jumps to its last frame, so the row shows the
        // finished selected state.
        if (lottieAnimationView.tag != null) {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.progress = 1f
            lottieAnimationView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val lottieAnimationView = holder.itemView.findViewById<LottieAnimationView>(R.id.animView) ?: return
        // Clearing the tag lets the next selected row bound to this view play its animation.
        lottieAnimationView.tag = null
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.cancelAnimation()
    }
}
