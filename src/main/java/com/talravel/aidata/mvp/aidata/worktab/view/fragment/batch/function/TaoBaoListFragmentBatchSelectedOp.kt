/*
 * Limits select-all, toggling and the select-all check to items whose enableBatch returns true,
 * and keeps the base cap.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean

class TaoBaoListFragmentBatchSelectedOp : ListFragmentBatchSelectedOp() {
    override fun selectAllItems() {
        resetAllSelectedState()
        pickableItems().take(MAX_SELECT_COUT).forEach {
            it.isBatchOpSelected = true
            mTempSelectedData.add(it)
        }
    }

    override fun toggleItem(position: Int) {
        val bean = mData[position] as? HomeMainGoodsBean
        // Items that fail enableBatch, or are not HomeMainGoodsBean, are ignored with no toast and
        // no callback.
        if (!(bean?.enableBatch() ?: false)) {
            return
        }
        super.toggleItem(position)
    }

    override fun refreshSelectAllState() {
        isSelectAll = pickableItems().take(MAX_SELECT_COUT).all { it.isBatchOpSelected }
    }

    /**
     * Items that are not HomeMainGoodsBean pass this filter; both select-all and its state check
     * use it.
     */
    private fun pickableItems() = mData.filter {
        if (it is HomeMainGoodsBean) {
            it.enableBatch()
        } else true
    }
}
