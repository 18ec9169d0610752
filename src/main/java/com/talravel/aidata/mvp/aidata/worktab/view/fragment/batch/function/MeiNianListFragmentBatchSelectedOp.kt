/*
 * Limits batch selection to items for which hasCheckAuth returns true, and caps selection at 100
 * instead of the base cap.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.ToastUtils

class MeiNianListFragmentBatchSelectedOp : ListFragmentBatchSelectedOp() {

    override var MAX_SELECT_COUT: Int = 100

    override fun selectAllItems() {
        resetAllSelectedState()
        // Items that are not BasePictureBean pass the filter, and the cap applies after filtering,
        // so items without permission don't use up the 100.
        mData.filter {
            if (it is BasePictureBean) {
                it.hasCheckAuth()
            } else true
        }.take(MAX_SELECT_COUT).forEach {
            it.isBatchOpSelected = true
            mTempSelectedData.add(it)
        }
    }

    override fun toggleItem(position: Int) {
        val bean = mData[position] as? BasePictureBean
        // A failed cast counts as no permission, so toggling any item that is not a
        // BasePictureBean only shows the toast.
        if (!(bean?.hasCheckAuth() ?: false)) {
            ToastUtils.showToast("该图无审核权限，暂不可操作")
            return
        }
        super.toggleItem(position)
    }

    override fun refreshSelectAllState() {
        isSelectAll = mData.filter {
            if (it is BasePictureBean) {
                it.hasCheckAuth()
            } else true
        }.take(MAX_SELECT_COUT).all { it.isBatchOpSelected }
    }
}
