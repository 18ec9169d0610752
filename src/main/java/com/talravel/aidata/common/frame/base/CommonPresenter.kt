package com.talravel.aidata.common.frame.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter base: holds the attached view and the requests it started. Detaching drops the view
 * and disposes every request still running, so no result reaches a dead screen.
 */
open class CommonPresenter<T> : BaseContract.BasePresenter<T> {

    /**
     * Null while no view is attached.
     */
    var mView: T? = null

    private val mCompositeDisposable = CompositeDisposable()

    override fun attachView(view: T) {
        mView = view
    }

    override fun detachView() {
        mView = null
        mCompositeDisposable.clear()
    }

    /**
     * Keeps the request until it ends or the view detaches.
     */
    fun addSubscribe(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * The request last kept by addSubscribeWithCancel; a new one cancels it.
     */
    private var mCancelableDisposable: Disposable? = null

    /**
     * Cancels the request this method kept before, then keeps this one, so only the latest
     * result (a newer page, a newer filter) reaches the view.
     */
    fun addSubscribeWithCancel(disposable: Disposable) {
        mCancelableDisposable?.let {
            if (!it.isDisposed) it.dispose()
            mCompositeDisposable.remove(it)
        }
        mCancelableDisposable = disposable
        mCompositeDisposable.add(disposable)
    }
}
