/*
 * Picture-library counterpart of BaseMonitorFragment, with the same non-blank parameter restore
 * and visibility sync but no batch-operation sheet.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.base.BasePictureLazyLoadFragment
import com.talravel.aidata.base.BasePicturePresenter

abstract class BasePictureMonitorFragment<T : BasePicturePresenter<*>> : BasePictureLazyLoadFragment<T>() {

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
     * Recovery runs before super.lazyLoadData here, so it comes before the inherited load step.
     */
    override fun lazyLoadData() {
        recoverRequestParams()
        super.lazyLoadData()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }
}
