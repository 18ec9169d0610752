/*
 * Forwards batch-operation updates from BatchOperateFragment to the goods library fragment, which
 * restores its source list from the returned data pack.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

class HomeGoodsBatchOperateListener(
    private val fragment: HomeGoodsLibraryAllFragment
) : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

    override fun onUpdateBatchOperate(
        status: BatchOperateFragment.BatchOperateStatus,
        dataPack: BatchOpDataPack<IBatchSelectable>?
    ) {
        // Only the data pack decides what happens here: a null pack skips the restore, whatever
        // the status.
        dataPack?.let {
            fragment.restoreSourceListState(it)
        }
    }
}
