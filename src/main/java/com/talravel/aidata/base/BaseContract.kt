package com.talravel.aidata.base

interface BaseContract {

    interface BasePresenter<T> {
        fun attachView(view: T)

        fun detachView()
    }

    interface BaseView{

        fun hideLoading()

        fun showLoading()

        /**
         * type defaults to 0 when callers give none.
         */
        fun showInvalidAccount(type: Int = 0)

        fun complete()

        fun showError(msg: String)
    }

}
