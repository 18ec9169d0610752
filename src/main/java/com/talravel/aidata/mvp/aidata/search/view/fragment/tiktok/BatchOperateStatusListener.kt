/*
 * Relays batch-operation status changes to TiktokSearchGoodsFragment. It acts only when a batch is
 * cancelled, so the fragment can restore its source list from the returned data pack.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

/**
 * [TiktokSearchGoodsFragment] 的批量操作回调：取消批量时把 [BatchOpDataPack] 恢复到原数据源。
 */
class BatchOperateStatusListener(
    private val fragment: TiktokSearchGoodsFragment
) : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

    override fun onUpdateBatchOperate(status: BatchOperateFragment.BatchOperateStatus, dataPack: BatchOpDataPack<IBatchSelectable>?) {
        // Other statuses and a null pack are ignored, and the source list is left as it is.
        if (status == BatchOperateFragment.BatchOperateStatus.OP_CANCEL && dataPack != null) {
            fragment.restoreSourceListState(dataPack)
        }
    }
}
