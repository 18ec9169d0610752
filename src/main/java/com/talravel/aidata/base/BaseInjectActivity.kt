/*
 * Gives screens a presenter injected through a Dagger activity component, built from the app's API
 * component and an activity module, and adds shared filter, trial-limit and account-invalid
 * handling. In initWidget, an optional filter dialog is set up from defaults that the subclass
 * supplies, and those defaults also seed the result map. Before data loads, the trial-limit
 * decision may create a view delegate and is pushed into an RxPresenter. Teardown detaches the
 * presenter only if it was injected, calls onDestroy on the quick-collect manager, and calls
 * App.instance.removeActivity before the base onDestroy.
 */
package com.talravel.aidata.base

import android.content.Intent
import android.os.Bundle
import com.talravel.aidata.App
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.di.component.ActivityComponent
import com.talravel.aidata.di.component.DaggerActivityComponent
import com.talravel.aidata.di.module.ActivityModule
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.mvp.goodidea.inspiration.manager.QuickCollectManager
import com.talravel.aidata.mvp.zhikuan.inspiration.view.manager.TikTokGalleryCollectManager
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.TrialLimitManager
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import javax.inject.Inject

/**
 * Nothing in this class performs injection, so mPresenter stays unset until injection is run on
 * this instance; onDestroy checks for that case.
 */
abstract class BaseInjectActivity<T : BaseContract.BasePresenter<*>> : BaseActivity(), BaseContract.BaseView {

    @Inject
    lateinit var mPresenter: T

    /**
     * Built during construction and given onCreate in this class's onCreate. A replacement set
     * after super.onCreate never gets onCreate from here, though onDestroy is still called on
     * whatever instance is current.
     */
    var mQuickCollectManager: QuickCollectManager = QuickCollectManager(this)
        protected set

    protected  var mTikTokGalleryCollectManager: TikTokGalleryCollectManager = TikTokGalleryCollectManager(this)

    protected val mChooseInitParams = mutableMapOf<String, Any>()

    /**
     * Starts as a copy of mChooseInitParams in inflateFilterFunction; only the entries are copied,
     * so both maps share the same value objects.
     */
    protected val mChooseResultParams = mutableMapOf<String, Any>()

    /**
     * Assigned only when getFilterName is not blank; check isFilterInit first, because reading it
     * otherwise throws.
     */
    protected lateinit var mFilterFragment: FilterDialogFragment
    protected var mTrialRestrictionViewDelegate: AbsTrialRestrictionViewDelegate? = null

    protected fun getActivityModule(): ActivityModule {
        return ActivityModule(this)
    }

    protected fun getActivityComponent(): ActivityComponent {
        return DaggerActivityComponent.builder()
                .apiComponent(App.instance.mApiComponent)
                .activityModule(getActivityModule())
                .build()
    }

    /**
     * Each read builds a fresh component; JvmName keeps this getter from clashing on the JVM with
     * getActivityComponent().
     */
    protected val activityComponent: ActivityComponent
        @JvmName("activityComponent") get() = getActivityComponent()

    /**
     * 是否初始化筛选条件视图
     */
    fun isFilterInit() = ::mFilterFragment.isInitialized

    /**
     * 初始化筛选条件视图
     */
    open fun initFilterFragment(chooseFragment: FilterDialogFragment){

    }

    /**
     * 获取筛选条件名称
     */
    open fun getFilterName(): String {
        // A blank name means no filter dialog is created.
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mQuickCollectManager.onCreate()
    }

    override fun initWidget() {
        super.initWidget()
        inflateFilterFunction()
    }

    /**
     * 配置筛选默认值
     */
    open fun inflateChooseInitParams() {

    }

    /**
     * 初始化筛选条件视图
     */
    private fun inflateFilterFunction() {
        // The defaults are filled and copied into the result map even when there is no filter.
        // When there is a name, the subclass hook initFilterFragment sees the fragment before its
        // name and initial selection are applied.
        val filterName = getFilterName()
        inflateChooseInitParams()
        mChooseResultParams.putAll(mChooseInitParams)
        if (filterName.isNotBlank()) {
            mFilterFragment = BaseFilterDialogFragment.getFilterFragment(
                FilterDialogFragment::class.java,
                supportFragmentManager,
                filterName
            )
            initFilterFragment(mFilterFragment)
            mFilterFragment.setFilterName(filterName).setInitSelectParams(mChooseInitParams)
        }
    }

    override fun preProcessBeforeLoadData() {
        super.preProcessBeforeLoadData()
        // The delegate exists only for a trial user on a page that opts in. The flag, including
        // false, is written only to an RxPresenter, and mPresenter must already be injected at
        // this point.
        if (isTrialLimitEnable()) {
            mTrialRestrictionViewDelegate = createTrialRestrictionViewDelegate()
        }
        (mPresenter as? RxPresenter<*>)?.isTrialLimitEnable = isTrialLimitEnable()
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

    override fun onDestroy() {
        // Guards against a presenter that was never injected, which would otherwise throw on
        // access.
        if (isPresenterInitialized()) {
            mPresenter.detachView()
        }
        mQuickCollectManager.onDestroy()
        App.instance.removeActivity(this)
        super.onDestroy()
    }

    override fun finish() {
        // A finish call after destruction is ignored.
        if (isDestroyed) {
            return
        }
        super.finish()
    }

    override fun showError(msg: String?) {
        // A null message shows no toast; an empty string is still passed on.
        msg?.let {
            ToastUtils.showToast(msg)
        }
    }

    fun dialogShowInvalidAccount(type: Int){
        showInvalidAccount(type)
    }

    override fun showInvalidAccount(type: Int) {
        // Branches match in order, so the fixed codes 1 and 0 win over the state types if they
        // ever share a value. The login and invalid-account screens start in a cleared new task,
        // and only when App reports that no such activity already exists.
        when (type) {
            1 -> {
                if (!App.instance.activityIsExist(LoginFirstActivity::class.java.name)) {
                    startActivity(
                        Intent(this, LoginFirstActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            0 -> {
                if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                    startActivity(
                        Intent(this, InvalidAccountActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            InvalidAccountState.TRIAL_FINISH.type -> {
                TrialFinishOrExpiredActivity.start(this, 1)
            }
            InvalidAccountState.TEAM_EXPIRED.type -> {
                TrialFinishOrExpiredActivity.start(this, 2)
            }
            else -> {
                if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                    // Any other code is forwarded unchanged to InvalidAccountActivity.start, again
                    // only when no such activity is already open.
                    InvalidAccountActivity.start(this, type)
                }
            }
        }
    }

    /** The count of loads in progress (CommonActivity.mLoadingCount), for callers that read it by getter. */
    fun getMLoadingCount(): Int = mLoadingCount

    fun isPresenterInitialized() = ::mPresenter.isInitialized

    override fun complete() {

    }

}
