/*
 * Hosts a presenter that each dialog builds through initPresenter rather than by injection; it is
 * attached in onViewCreated and detached in onDestroy. A load counter drives an optional
 * LoadingRootView, which is shown while the count is above zero.
 */
package com.talravel.aidata.base

import android.os.Bundle
import android.view.View
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.widget.LoadingRootView

abstract class BaseInjectFixDialogFragment<V : BaseContract.BaseView, P : BaseContract.BasePresenter<in V>> : BaseFixDialogFragment(), BaseContract.BaseView {

    protected var mViewLoading: LoadingRootView? = null

    lateinit var mPresenter : P

    abstract fun initPresenter(): P

    abstract fun initData()

    override fun showError(msg: String?) {

    }

    override fun complete() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is created and attached before the base onViewCreated, and initData runs
        // last so that both the presenter and the loading view are ready.
        mPresenter = initPresenter()
        // Every subclass implements its own V.
        @Suppress("UNCHECKED_CAST")
        mPresenter.attachView(this as V)
        super.onViewCreated(view, savedInstanceState)
        mViewLoading = view.findViewById(R.id.viewLoading)
        initData()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Assumes onViewCreated has run, since mPresenter is only set there.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun showInvalidAccount(type: Int) {

    }

    var mLoadingCount = 0

    override fun showLoading() {
        mLoadingCount++
        updateLoadingStatus()
    }

    override fun hideLoading() {
        // The count never drops below zero: two showLoading calls followed by three hideLoading
        // calls leave 0, and the view is gone.
        if (mLoadingCount > 0) {
            mLoadingCount--
        }
        updateLoadingStatus()
    }

    open fun updateLoadingStatus() {
        if (mLoadingCount > 0) {
            if (mViewLoading?.visibility != View.VISIBLE) {
                mViewLoading?.visibility = View.VISIBLE
            }
        } else {
            if (mViewLoading?.visibility != View.GONE) {
                mViewLoading?.visibility = View.GONE
            }
        }
    }
}
