/*
 * Declares the two sides of a paged helper item list: the first page comes back through
 * onNewListResult, later pages through onAddListResult, each with a no-more flag.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseHelperItemBean

interface ChooseHelperSubContract {

    interface View : BaseContract.BaseView {
        fun onListResultEmptyError()

        fun onNewListResult(data: MutableList<ChooseHelperItemBean>?, noMore: Boolean)

        fun onAddListResult(data: MutableList<ChooseHelperItemBean>?, noMore: Boolean)

        fun onListResultNextError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        /**
         * showLoading defaults to true, so callers pass false only to load without a loading
         * indicator.
         */
        fun getFirstGoodsList(showLoading: Boolean = true)

        fun getNextGoodsList()

        fun getPageNo(): Int
    }
}
