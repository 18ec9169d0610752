/*
 * Tracks batch selection over a list of IBatchSelectable items, keeping each item's flag in step
 * with a set of selected items. setNewData replaces the data and clears all selection; appendData
 * extends it. selectAll, unselectAll and toggleItem change the selection and then fire the
 * registered callback. Subclasses decide which items count by overriding selectAllItems and
 * refreshSelectAllState.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

import com.talravel.aidata.utils.ToastUtils

open class ListFragmentBatchSelectedOp : IListFragmentBatchSelectedOp {

    /**
     * Items in list order; the positions passed to toggleItem index into this list.
     */
    protected val mData: MutableList<IBatchSelectable> = mutableListOf()
    /**
     * Selected items; its size is the count compared against the cap.
     */
    protected val mTempSelectedData: MutableSet<IBatchSelectable> = mutableSetOf()

    /**
     * True after selectAll, or once every item within the cap is selected.
     */
    protected var isSelectAll = false

    /**
     * Cap on selections; a subclass overrides it, for example with 100.
     */
    protected open var MAX_SELECT_COUT = 500

    /**
     * Only one listener is kept; registering again replaces the earlier one.
     */
    private var mItemSelectedStateChangedCallback: (() -> Unit)? = null

    fun setNewData(data: List<IBatchSelectable>) {
        isSelectAll = false
        mData.clear()
        mTempSelectedData.clear()
        mData.addAll(data)
        // Resetting after adding clears any flag the incoming items already carried.
        resetAllSelectedState()
    }

    fun appendData(data: List<IBatchSelectable>) {
        mData.addAll(data)
        // In select-all mode the selection is rebuilt over the longer list, so with 480 items
        // selected and 50 appended, the first 500 end up selected.
        if (isSelectAll) {
            selectAllItems()
            mItemSelectedStateChangedCallback?.invoke()
        }
    }

    /**
     * 全选
     */
    override fun selectAll() {
        isSelectAll = true
        selectAllItems()
        mItemSelectedStateChangedCallback?.invoke()
    }

    /**
     * 取消全选
     */
    override fun unselectAll() {
        isSelectAll = false
        resetAllSelectedState()
        mItemSelectedStateChangedCallback?.invoke()
    }

    override fun isSelectAllState(): Boolean = isSelectAll

    open fun toggleItem(position: Int) {
        val item = mData[position]
        if (!item.isBatchOpSelected) {
            // At the cap the item stays unselected, a toast shows the limit, and no callback
            // fires.
            if (mTempSelectedData.size < MAX_SELECT_COUT) {
                item.isBatchOpSelected = true
                mTempSelectedData.add(item)
                refreshSelectAllState()
                mItemSelectedStateChangedCallback?.invoke()
            } else {
                ToastUtils.showToast("最多选中${MAX_SELECT_COUT}个款式")
            }
        } else {
            item.isBatchOpSelected = false
            mTempSelectedData.remove(item)
            refreshSelectAllState()
            mItemSelectedStateChangedCallback?.invoke()
        }
    }

    protected open fun refreshSelectAllState() {
        // Only the first MAX_SELECT_COUT items are checked, so with 600 items and the first 500
        // selected this is true; an empty list also gives true.
        isSelectAll = mData.take(MAX_SELECT_COUT).all { it.isBatchOpSelected }
    }

    protected open fun selectAllItems() {
        // Clearing first keeps the set equal to exactly the capped prefix.
        resetAllSelectedState()
        mData.take(MAX_SELECT_COUT).forEach {
            it.isBatchOpSelected = true
            mTempSelectedData.add(it)
        }
    }

    protected fun resetAllSelectedState() {
        mData.forEach {
            it.isBatchOpSelected = false
        }
        mTempSelectedData.clear()
    }

    override fun getTempSelectedItemsCount(): Int = mTempSelectedData.size

    override fun getMaxSelectCount(): Int = MAX_SELECT_COUT

    override fun getSelectedItems(): List<IBatchSelectable> {
        // Reads the item flags rather than the set, so the result is in list order.
        return mData.filter { it.isBatchOpSelected }
    }

    override fun registerItemSelectedStateChangedListener(callback: () -> Unit) {
        mItemSelectedStateChangedCallback = callback
    }
}
