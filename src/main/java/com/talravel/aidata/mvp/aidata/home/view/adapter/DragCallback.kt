/*
 * Drives drag reordering for TitleSortAdapter through ItemTouchHelper. A row can be long-pressed
 * and dragged in any direction only when its wrapped item reports canDrag(). Swipe flags are zero,
 * so swiping never starts. A move reaches adapter.moveItem only when both the dragged row and the
 * row it passes over are draggable, so fixed rows keep their places.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.mvp.aidata.home.model.TabNameBean
import com.talravel.aidata.utils.adapter.AdapterItem

class DragCallback(
    private val adapter: TitleSortAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        val item = adapter.getItem(position)
        // A missing row, a null wrapped item, or canDrag() returning false all give 0 flags, so
        // dragging never starts on that row.
        return if (item?.item?.canDrag() == true) {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        } else {
            0
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition

        // NO_POSITION can occur while the adapter is changing. Returning false simply skips this
        // step.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }

        val fromItem = adapter.getItem(fromPosition)
        val toItem = adapter.getItem(toPosition)

        // Refusing when either end is fixed stops a dragged row from moving past a non-draggable
        // one.
        if (fromItem?.item?.canDrag() != true || toItem?.item?.canDrag() != true) {
            return false
        }

        // The adapter performs the reorder. Returning true tells ItemTouchHelper the move
        // happened, so the drag continues from the new position.
        adapter.moveItem(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Not used
    }

    /**
     * A long press on any row asks getMovementFlags, which decides whether that row may actually
     * be dragged.
     */
    override fun isLongPressDragEnabled(): Boolean = true
}
