package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean

interface WorkTabInspirationContract {

    /**
     * Also gets the progress of pictures uploaded into an inspiration; pages that show no upload
     * ignore it.
     */
    interface View : WorkTabInspirationSubContract.View {
        override fun onChangeText(number: Int, total: Int) {}
        override fun onChangeEnd() {}
        override fun onChangeTextError(filePath: String, inspirationId: String, position: Int, number: Int, total: Int) {}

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

        /** The number of inspirations; pages that show no count ignore it. */
        fun onGetInspirationAmountSuccess(count: Int) {}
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
