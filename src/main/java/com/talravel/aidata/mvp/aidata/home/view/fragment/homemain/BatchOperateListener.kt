/*
 * Passes batch-operation updates from the batch fragment back to the owner fragment, which
 * restores its source list state for the platform id fixed at construction.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

internal class BatchOperateListener(
    private val owner: HomeMainSelectedFragment,
    private val platformId: Int
) : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

    override fun onUpdateBatchOperate(
        status: BatchOperateFragment.BatchOperateStatus,
        dataPack: BatchOpDataPack<IBatchSelectable>?
    ) {
        // The status is ignored, and a null data pack leaves the owner's list untouched.
        dataPack?.run { owner.restoreSourceListState(this, platformId) }
    }
}
