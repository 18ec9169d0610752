/*
 * Receives batch-operation updates from a BatchOperateFragment and hands each non-null data pack
 * back to the owning TopGoodsDetailFragmentV2 through restoreSourceListState.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

class TopGoodsDetailBatchOperateListener(private val fragment: TopGoodsDetailFragmentV2) :
    BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
    override fun onUpdateBatchOperate(
        status: BatchOperateFragment.BatchOperateStatus,
        dataPack: BatchOpDataPack<IBatchSelectable>?
    ) {
        // The status argument is ignored, and a null data pack restores nothing.
        if (dataPack != null) {
            fragment.restoreSourceListState(dataPack)
        }
    }
}
