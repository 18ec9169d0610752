/*
 * Base for monitor fragments that accept request parameters handed in from outside and can show a
 * batch-operation sheet. setRecoverParams stores non-blank parameters and reloads only once the
 * presenter exists. lazyLoadData and onFragmentVisible then run the inherited recover steps.
 * showBatchOpWidgetV2 asks the subclass for a data pack and shows it in a reused
 * BatchOperateFragment, and packs coming back from that sheet go to restoreSourceListState.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment.BatchOperateStatus
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment.OnBatchOperateListener

abstract class BaseMonitorFragment<T : BaseContract.BasePresenter<*>> : BaseInjectLazyLoadFragment<T>() {

    /**
     * Created on the first showBatchOpWidgetV2 call and reused after that; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    /**
     * Blank input is ignored and the previous params are kept; before the presenter is
     * initialized, the params are only stored.
     */
    override fun setRecoverParams(requestParams: String) {
        if (requestParams.isNotBlank()) {
            mRequestParams = requestParams
            isRecovered = false
            if (isPresenterInitialized()) {
                notifyDataChanged()
            }
        }
    }

    open fun quickSyncParams() {}

    /**
     * Here super runs before recoverRequestParams, the reverse of the order in
     * BasePictureMonitorFragment.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        recoverRequestParams()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }

    fun showBatchOpWidgetV2() {
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        // With the default null pack the method returns without showing anything, and the listener
        // is replaced on every call.
        val generateBatchOpDataPack = generateBatchOpDataPackV2() ?: return
        mBatchOperateFragment.setBatchOpDataPack(generateBatchOpDataPack as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragment.setOnBatchOperateListener(object : OnBatchOperateListener<IBatchSelectable>{
            override fun onUpdateBatchOperate(
                status: BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                dataPack?.let {
                    restoreSourceListState(it)
                }
            }

        })
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    protected open fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        return null
    }

    protected open fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {

    }
}
