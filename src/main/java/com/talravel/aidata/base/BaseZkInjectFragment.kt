/*
 * Adds presenter injection and the MVP view callbacks to the page base class. onViewCreated runs
 * initInject and initPresenter before the base's initWidget and initRootBottomBar. loadData waits
 * for the first lazy init that Fragmentation triggers, and onDestroyView detaches the presenter if
 * one was injected. The BaseView methods toggle a loading view, toast errors, and route account
 * states to the login, invalid-account or trial screens.
 */
package com.talravel.aidata.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.di.component.DaggerFragmentComponent
import com.talravel.aidata.di.component.FragmentComponent
import com.talravel.aidata.di.module.FragmentModule
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.utils.ToastUtils
import javax.inject.Inject

/**
 * [BaseZkFragment] with an injected presenter: [initInject] and [initPresenter] run before
 * initWidget, [loadData] once the page is first shown, and the presenter is detached with the view.
 */
abstract class BaseZkInjectFragment<T : BaseContract.BasePresenter<*>> : BaseZkFragment(), BaseContract.BaseView {

    /**
     * A subclass's initInject fills this through the component; until then any access throws,
     * which is why onDestroyView checks isInitialized.
     */
    @Inject
    lateinit var mPresenter: T

    /**
     * Builds a new component on every call, linked to the app's API component and to this fragment
     * through FragmentModule.
     */
    protected fun getFragmentComponent(): FragmentComponent {
        return DaggerFragmentComponent.builder()
            .apiComponent(App.instance.mApiComponent)
            .fragmentModule(FragmentModule(this))
            .build()
    }

    protected val fragmentComponent: FragmentComponent
        /**
         * JvmName keeps this getter from clashing on the JVM with getFragmentComponent(); each
         * read still builds a new component.
         */
        @JvmName("fragmentComponent") get() = getFragmentComponent()

    protected open fun initInject() {

    }

    protected open fun initPresenter() {

    }

    protected open fun loadData() {

    }

    /**
     * Injection comes before super.onViewCreated because that call runs initWidget, which may use
     * mPresenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initInject()
        initPresenter()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        // Fragmentation calls onLazyInitView once, when the page is first shown, so a page that is
        // never opened does not load.
        super.onLazyInitView(savedInstanceState)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
    }

    override fun showLoading() {
        // Only a view with the id viewLoading in this page's layout is toggled; a layout without
        // one ignores the call.
        view?.findViewById<View>(R.id.viewLoading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.viewLoading)?.visibility = View.GONE
    }

    override fun showError(msg: String?) {
        // A null message shows no toast.
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }

    override fun showInvalidAccount(type: Int) {
        // Returns when the fragment is not attached, since every branch needs an activity to start
        // from.
        val activity = activity ?: return
        // Branches are tested in order, so codes 1 and 0 are handled before the
        // InvalidAccountState types are compared. activityIsExist keeps a second login or
        // invalid-account screen from starting, and both of those clear the task.
        when (type) {
            1 -> {
                if (!App.instance.activityIsExist(LoginFirstActivity::class.java.name)) {
                    startActivity(
                        Intent(activity, LoginFirstActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            0 -> {
                if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                    startActivity(
                        Intent(activity, InvalidAccountActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            InvalidAccountState.TRIAL_FINISH.type -> {
                TrialFinishOrExpiredActivity.start(activity, 1)
            }
            InvalidAccountState.TEAM_EXPIRED.type -> {
                TrialFinishOrExpiredActivity.start(activity, 2)
            }
            else -> {
                if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                    InvalidAccountActivity.start(activity, type)
                }
            }
        }
    }

    override fun complete() {

    }
}
