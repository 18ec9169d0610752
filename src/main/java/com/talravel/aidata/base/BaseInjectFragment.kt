/*
 * Gives fragments a presenter injected from a Dagger fragment component and ties the collect
 * managers and presenter detachment to the view lifecycle. The managers are created, and
 * quick-collect receives onCreate, in onViewCreated; quick-collect receives onDestroy and the
 * presenter is detached in onDestroyView. Before data loads, the trial-limit decision may create a
 * view delegate and is passed to an RxPresenter only if the presenter was injected.
 */
package com.talravel.aidata.base

import android.os.Bundle
import android.view.View
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.di.component.DaggerFragmentComponent
import com.talravel.aidata.di.component.FragmentComponent
import com.talravel.aidata.di.module.FragmentModule
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.zhikuan.inspiration.view.manager.TikTokGalleryCollectManager
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.TrialLimitManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import javax.inject.Inject

abstract class BaseInjectFragment<T : BaseContract.BasePresenter<*>> : BaseFragment(), BaseContract.BaseView {

    @Inject
    lateinit var mPresenter: T

    /**
     * Unset until onViewCreated, so reading it earlier throws.
     */
    lateinit var mQuickCollectManager: QuickCollectManager
        protected set

    /**
     * Null before the first view exists; a new instance replaces it on every view creation.
     */
    protected var mTikTokGalleryCollectManager: TikTokGalleryCollectManager? = null

    /**
     * 是否需要重新加载数据
     */
    var mIsNeedFreshData = false

    /**
     * True once initPresenter has run, so callbacks that can come earlier (e.g. a search text
     * change from the host screen) know whether the presenter may be used yet.
     */
    var mIsInitPresenter = false

    override fun initPresenter() {
        super.initPresenter()
        // Set only after the base initPresenter has finished.
        mIsInitPresenter = true
    }
    protected var mTrialRestrictionViewDelegate: AbsTrialRestrictionViewDelegate? = null

    protected fun getFragmentModule(): FragmentModule {
        return FragmentModule(this)
    }

    protected fun getFragmentComponent(): FragmentComponent {
        return DaggerFragmentComponent.builder()
                .apiComponent(App.instance.mApiComponent)
                .fragmentModule(getFragmentModule())
                .build()
    }

    protected val fragmentComponent: FragmentComponent
        /**
         * Rebuilt on every read; JvmName avoids a JVM clash with getFragmentComponent().
         */
        @JvmName("fragmentComponent") get() = getFragmentComponent()

    override fun preProcessBeforeLoadData() {
        if (isTrialLimitEnable()) {
            mTrialRestrictionViewDelegate = createTrialRestrictionViewDelegate()
        }
        // Unlike the activity base, a missing presenter here just skips setting the flag.
        if (isPresenterInitialized()) {
            (mPresenter as? RxPresenter<*>)?.isTrialLimitEnable = isTrialLimitEnable()
        }
    }

    /**
     * 是否当前页面需要试用限制
     */
    protected fun isTrialLimitEnable(): Boolean {
        return TrialLimitManager.INSTANCE.isTrialUser() && enablePageTrialLimit()
    }

    /**
     * 当前页面是否支持试用限制
     */
    open fun enablePageTrialLimit(): Boolean {
        return false
    }

    /**
     * 创建试用限制视图代理
     */
    open fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return null
    }

    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets fresh managers, so a view recreated after onDestroyView does not
        // reuse the old ones; only quick-collect receives onCreate.
        mQuickCollectManager = QuickCollectManager(this)
        mTikTokGalleryCollectManager = TikTokGalleryCollectManager(this)
        mQuickCollectManager.onCreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached when the view goes, not in onDestroy, and only if it was
        // injected.
        if (isPresenterInitialized()) {
            mPresenter.detachView()
        }
        mQuickCollectManager.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The sync page id is the same string as the filter name.
     */
    override fun getSyncPageId(): String {
        return getFilterName()
    }

    fun isPresenterInitialized() = ::mPresenter.isInitialized

    override fun complete() {

    }

}
