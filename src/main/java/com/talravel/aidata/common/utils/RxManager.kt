package com.talravel.aidata.common.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Collects the subscriptions of one owner, so they can all be cancelled when the owner goes away.
 */
class RxManager {
    private val mCompositeDisposable = CompositeDisposable()

    fun add(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * Cancels every subscription added so far; the manager can be used again afterwards.
     */
    fun dispose() {
        mCompositeDisposable.clear()
    }
}
