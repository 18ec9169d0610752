package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean

interface WorkTabInspirationContract {

    interface View : BaseContract.BaseView {
        /**
         * New delivers a first page and Add a later one. noMore tells whether paging can go on.
         */
        fun onNewListResult(data: ArrayList<InspirationBean>?, noMore: Boolean)
        fun onAddListResult(data: ArrayList<InspirationBean>?, noMore: Boolean)

        /**
         * First-page and next-page failures are reported separately.
         */
        fun onListResultEmptyError()

        fun onListResultNextError()

        fun onGetInspirationAmountSuccess(count: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun init(type: String)
        /**
         * showLoading defaults to true.
         */
        fun getFirstPictureList(showLoading: Boolean = true)
        fun getNextPictureList()

        fun changeType(type: String)
        fun changeStatus(sort: String)
    }

}
