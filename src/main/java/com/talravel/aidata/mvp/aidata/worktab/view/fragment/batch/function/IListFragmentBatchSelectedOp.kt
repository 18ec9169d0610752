/*
 * Contract for selecting or clearing all items, reading the selected count, the limit and the
 * selected items, and registering one change callback.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

interface IListFragmentBatchSelectedOp {

    fun selectAll()

    fun unselectAll()

    fun getTempSelectedItemsCount(): Int

    fun isSelectAllState(): Boolean

    fun getMaxSelectCount(): Int

    fun getSelectedItems(): List<IBatchSelectable>

    fun registerItemSelectedStateChangedListener(callback: () -> Unit)
}
