/*
 * Builds a batch-mode picture list that swaps in a MeiNian-specific batch selection helper.
 * WorkTabPendingCheckFragment names this class as the list fragment in its batch data pack.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BatchAuditAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.ListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.MeiNianListFragmentBatchSelectedOp
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class MeiNianSupportMarkPicListFragment : ZhiKuanPicListFragment() {

    /**
     * Overriding the inherited property routes batch selection through
     * MeiNianListFragmentBatchSelectedOp.
     */
    override var mListFragmentBatchSelectedOp: ListFragmentBatchSelectedOp = MeiNianListFragmentBatchSelectedOp()

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> {
        val adapter = BatchAuditAdapter(requireActivity(), R.layout.item_inspiration_list)
        // Unlike MeiNianPicListFragment, this adapter uses the item_inspiration_list layout and
        // has batch mode switched on.
        adapter.mIsBatch = true
        return adapter
    }
}
