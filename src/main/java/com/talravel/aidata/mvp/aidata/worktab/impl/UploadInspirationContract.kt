/*
 * Declares the MVP contract for paged inspiration loading: the presenter fetches from a start
 * offset, and the view gets each page with a no-more flag.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean

interface UploadInspirationContract {
    interface View : BaseContract.BaseView {
        fun onAddInspirationListResult(list: List<InspirationBean>?, noMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getInspirationList(start: Int)
    }
}
