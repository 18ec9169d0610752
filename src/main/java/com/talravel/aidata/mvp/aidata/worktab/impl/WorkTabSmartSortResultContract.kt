/*
 * Extends the picture-list contract for one smart sort result. Given a name, the presenter loads
 * its items, and the view gets their total and their list, which may be null.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean

interface WorkTabSmartSortResultContract {
    interface View : BasePictureContract.View {
        fun onGetItemTotalSuc(total: Int)
        fun onGetItemListSuc(list: ArrayList<WorkTabSmartSortBean.ItemBean>?)
    }

    interface Presenter<T> : BasePictureContract.Presenter<T> {
        fun getSubResult(name: String)

    }
}
