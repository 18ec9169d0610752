/*
 * Base for dialog fragments that wires in an MVP presenter and drives a loading view. The
 * presenter is created and attached when the view is created and detached in onDestroy.
 * showLoading and hideLoading move a counter that decides whether the view with id viewLoading is
 * shown. Subclasses supply initPresenter and initData.
 */
package com.talravel.filter_ease.frame

import android.os.Bundle
import android.view.View

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.common.widget.LoadingRootView
import com.talravel.filter_ease.R

abstract class BaseInjectFixDialogFragment<V : BaseContract.BaseView, P : BaseContract.BasePresenter<in V>>
    : BaseFixDialogFragment(), BaseContract.BaseView {

    lateinit var mPresenter:P

    protected var mViewLoading:LoadingRootView ?=null

    /**
     * 加载数量，防止状态错乱
     */
    var mLoadingCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        mPresenter = initPresenter()
        // The cast is unchecked, so the subclass must itself implement V.
        mPresenter.attachView(this as V)
        // The presenter is ready before the superclass's onViewCreated runs. initData runs last,
        // after the loading view has been looked up, so it can already call showLoading.
        super.onViewCreated(view, savedInstanceState)
        mViewLoading = view.findViewById(R.id.viewLoading)
        initData()
    }

    override fun showError(msg: String?) {

    }

    override fun showLoading() {
        // Example: two overlapping loads call showLoading twice, giving a count of 2. The first
        // hideLoading leaves 1, so the view stays visible until the second one.
        mLoadingCount++
        updateLoadingStatus()
    }

    override fun hideLoading() {
        // The count never drops below zero, so an extra hideLoading leaves it at 0.
        if(mLoadingCount > 0){
            mLoadingCount--
        }
        updateLoadingStatus()
    }

    open fun updateLoadingStatus(){
        if(mLoadingCount > 0){
            val viewLoading = mViewLoading
            // If the layout has no viewLoading the field stays null, and loading calls only change
            // the counter.
            if(viewLoading != null && viewLoading.visibility != View.VISIBLE){
                viewLoading.visibility = View.VISIBLE
            }
        }else{
            val viewLoading = mViewLoading
            if(viewLoading != null && viewLoading.visibility != View.GONE){
                viewLoading.visibility = View.GONE
            }
        }
    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun complete() {

    }

    abstract fun initPresenter():P

    abstract fun initData()

    override fun onDestroyView() {
        // Lowers the count by one and hides the view if nothing else is loading, before the view
        // goes away.
        hideLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // mPresenter is lateinit, so this relies on onViewCreated having run.
        mPresenter.detachView()
        super.onDestroy()
    }
}
