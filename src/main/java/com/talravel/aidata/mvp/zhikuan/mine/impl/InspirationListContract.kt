/*
 * Contract for a paged inspiration list. After init(type), the presenter loads a first or next
 * page. The view gets either a replacing or an appended list with a noMore flag, or an error
 * callback.
 */
package com.talravel.aidata.mvp.zhikuan.mine.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.mine.model.InspirationBean

interface InspirationListContract {

    interface View : BaseContract.BaseView {
        fun onListResultNextError()

        fun onListResultEmptyError()

        fun onAddListResult(data: MutableList<InspirationBean>?, noMore: Boolean)

        fun onNewListResult(data: MutableList<InspirationBean>?, noMore: Boolean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun init(type: String?)
        fun getFirstPictureList(showLoading: Boolean = true)

        fun getNextPictureList()

        fun changeStatus(sort: String?)
    }
}
