/*
 * Listens for batch-operate updates on the Tiktok home screen and passes each non-null data pack
 * back to the owning fragment so it can restore its source list.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment

internal class HomeMainTiktokBatchOpListener(
    private val fragment: HomeMainTiktokFragment
) : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {

    override fun onUpdateBatchOperate(
        status: BatchOperateFragment.BatchOperateStatus,
        dataPack: BatchOpDataPack<IBatchSelectable>?
    ) {
        // The status argument is never read, and a null pack restores nothing.
        if (dataPack != null) {
            // 将数据源列表的编辑状态还原
            fragment.restoreSourceListState(dataPack)
        }
    }

}
