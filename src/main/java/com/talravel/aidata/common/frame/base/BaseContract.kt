package com.talravel.aidata.common.frame.base

/**
 * MVP contract roots: a screen implements BaseView, its presenter implements BasePresenter and is
 * attached to the view while the screen lives.
 */
interface BaseContract {

    /**
     * T is only taken in (attachView), so a presenter for a wider view type can serve a narrower one.
     */
    interface BasePresenter<in T> {
        fun attachView(view: T)

        fun detachView()
    }

    /**
     * A presenter interface that contracts extend when they need nothing beyond attach and detach.
     */
    interface IPresenter<in T> : BasePresenter<T>

    interface BaseView {

        fun hideLoading()

        fun showLoading()

        /**
         * type defaults to 0 when callers give none.
         */
        fun showInvalidAccount(type: Int = 0)

        fun complete()

        fun showError(msg: String?)
    }
}
