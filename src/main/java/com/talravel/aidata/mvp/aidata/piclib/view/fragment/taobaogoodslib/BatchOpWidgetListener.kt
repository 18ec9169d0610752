/*
 * Receives batch-operation updates and hands any non-null data pack back to the detail fragment to
 * restore its source list; the status is never read, and a null pack restores nothing.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

class BatchOpWidgetListener(val fragment: HomeGoodsLibraryDetailFragment) :
    BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
    override fun onUpdateBatchOperate(
        status: BatchOperateFragment.BatchOperateStatus,
        dataPack: BatchOpDataPack<IBatchSelectable>?
    ) {
        dataPack?.let {
            fragment.restoreSourceListState(it)
        }
    }
}
