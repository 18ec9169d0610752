/*
 * Listens for batch-operation updates and passes any non-null data pack back to the owning
 * TikTokGoodsLibrarySubFragment through restoreSourceListState.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

class BatchOperateUpdateListener(private val owner: TikTokGoodsLibrarySubFragment) : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
    /**
     * The status argument is ignored, and a null dataPack does nothing.
     */
    override fun onUpdateBatchOperate(status: BatchOperateFragment.BatchOperateStatus, dataPack: BatchOpDataPack<IBatchSelectable>?) {
        //恢复数据源
        dataPack?.let { owner.restoreSourceListState(dataPack) }
    }
}
