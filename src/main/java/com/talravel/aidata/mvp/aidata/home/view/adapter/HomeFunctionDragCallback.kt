/*
 * Lets the user reorder rows of a HomeFunctionSortAdapter by long-press dragging in any direction,
 * with swiping turned off. Both getMovementFlags and onMove look up the row's item and check
 * canDrag(), so rows without an item or with a non-draggable item can neither start a drag nor be
 * dropped on. Each accepted step of a drag is passed to adapter.moveItem, which reorders the
 * adapter's data and notifies the list.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class HomeFunctionDragCallback(private val adapter: HomeFunctionSortAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val fromIndex = viewHolder.adapterPosition

        val fromItem = adapter.getItem(fromIndex)
        // A null item or a false canDrag() returns 0 flags, so ItemTouchHelper never starts a drag
        // from this row.
        if (fromItem?.item?.canDrag() != true) {
            return 0
        }
        val dragFlags = ItemTouchHelper.UP or
                ItemTouchHelper.DOWN or
                ItemTouchHelper.LEFT or
                ItemTouchHelper.RIGHT
        // Swipe flags are 0, so rows cannot be swiped away.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromIndex = viewHolder.adapterPosition
        val toIndex = target.adapterPosition
        // Positions can be NO_POSITION while the list is laying out a change, and such a move is
        // refused.
        if (fromIndex == RecyclerView.NO_POSITION || toIndex == RecyclerView.NO_POSITION) {
            return false
        }
        val fromItem = adapter.getItem(fromIndex)
        val toItem = adapter.getItem(toIndex)

        // The target must be draggable too, so a dragged row cannot move onto a fixed row.
        if (fromItem?.item?.canDrag() != true || toItem?.item?.canDrag() != true) {
            return false
        }

        adapter.moveItem(fromIndex, toIndex)
        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
