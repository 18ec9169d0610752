/*
 * Shared base for the app's fragments, adding visibility-driven lazy loading, an optional filter
 * dialog, quick-access parameter recovery and sync-module wiring on top of CommonFragment.
 * NestFragmentStateManager is attached in onAttach and fed by setUserVisibleHint and
 * onHiddenChanged. It flips mIsFragmentVisible and calls lazyLoad, which runs lazyLoadData at most
 * once until shouldUpdateData becomes true again. initVariables reads the request params from
 * arguments, initWidget builds the filter, finishCreateView registers a sync page and
 * onDestroyView unregisters it. Subclasses change behaviour through the empty hooks and id
 * getters.
 */
package com.talravel.aidata.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.monitor.CommonMonitorDialogFragment
import com.talravel.aidata.common.frame.base.CommonFragment
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsFilterPresenter
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.IPagePath
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessPageRecover
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.login.view.activity.InvalidAccountState
import com.talravel.aidata.mvp.aidata.login.view.activity.LoginFirstActivity
import com.talravel.aidata.mvp.aidata.login.view.activity.tips.InvalidAccountActivity
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.aidata.selection.view.support.manager.NestFragmentStateManager
import com.talravel.aidata.mvp.aidata.shop.presenter.ShopMonitorPresenter
import com.talravel.aidata.mvp.aidata.trial.view.activity.TrialFinishOrExpiredActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.sync.contract.IPageSyncRecover
import com.talravel.aidata.utils.sync.manager.SyncModuleManager
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

abstract class BaseFragment : CommonFragment(), IPagePath,
    IQuickAccessPageRecover, IPageSyncRecover {
    /**
     * 是否已经被自动填充了数据
     */
    protected var isRecovered = false
    /**
     * Created on the first recovery from createPageParamsRecover and reused afterwards.
     */
    protected var mRecover: IQuickAccessRecover? = null
    private var mSyncRecover: BaseSyncRecover? = null

    /**
     * A blank value means the path has not been computed yet; getAbsolutePagePath fills it on
     * first call.
     */
    private var mAbsolutePagePath: String = ""

    /*
        恢复请求参数
    */
    override fun recoverRequestParams() {
        // Runs at most once per fragment instance; null or blank params leave isRecovered false so
        // a later call can still recover. If createPageParamsRecover returns null, the apply block
        // is skipped but isRecovered is still set, so no recovery is attempted again.
        val requestParams = getRecoverRequestParams()
        if (requestParams == null || requestParams.isBlank()) {
            return
        }
        if (!isRecovered) {
            if (this.mRecover == null) {
                this.mRecover = createPageParamsRecover()
            }
            this.mRecover?.apply {
                onRecoverRequestParams(this.recover(requestParams))
            }
            isRecovered = true
        }
    }

    /*
        接收从activity或者bundle传入的requestParams
    */
    protected var mRequestParams = ""

    /**
     * Lazy so the manager exists the first time any of onAttach, setUserVisibleHint or
     * onHiddenChanged touches it.
     */
    private val mNestFragmentStateManager: NestFragmentStateManager by lazy {
        NestFragmentStateManager(
            listener = object : NestFragmentStateManager.OnFragmentVisibleStateChangeListener {
                override fun onFragmentVisible() {
                    // The flag must be set before lazyLoad, because lazyLoad does nothing while
                    // mIsFragmentVisible is false.
                    mIsFragmentVisible = true
                    this@BaseFragment.onFragmentVisible()
                    lazyLoad()
                }

                override fun onFragmentInVisible() {
                    mIsFragmentVisible = false
                    this@BaseFragment.onFragmentInVisible()
                }
            }
        )
    }

    /**
     * 允许被重新请求
     */
    protected var shouldUpdateData = true
    /**
     * Java-style accessor for the flag, so callers outside subclasses can read whether the next
     * visible load will run.
     */
    fun shouldUpdateData() = shouldUpdateData

    /**
     * mChooseInitParams is filled by inflateChooseInitParams; mChooseResultParams starts as a copy
     * of it in inflateFilterFunction.
     */
    val mChooseInitParams: MutableMap<String, Any> = mutableMapOf()
    val mChooseResultParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Only initialized when getFilterName is non-blank; check isFilterInit before reading it, or
     * access throws.
     */
    lateinit var mFilterFragment: FilterDialogFragment
        protected set

    fun getNestFragmentStateManager() = mNestFragmentStateManager

    fun isFilterInit() = this::mFilterFragment.isInitialized

    override fun initWidget() {
        super.initWidget()
        inflateFilterFunction()
    }

    private fun inflateFilterFunction() {
        val filterName = getFilterName()
        // Runs before putAll so the result map starts with the same selections as the initial one,
        // even when no filter name is set.
        inflateChooseInitParams()
        mChooseResultParams.putAll(mChooseInitParams)
        if (filterName.isNotBlank()) {
            mFilterFragment = BaseFilterDialogFragment.getFilterFragment(
                FilterDialogFragment::class.java,
                childFragmentManager,
                filterName
            )
            // The subclass hook sees the fragment before the name and initial selections are
            // applied to it.
            initFilterFragment(mFilterFragment)
            mFilterFragment.setFilterName(filterName)
                .setInitSelectParams(mChooseInitParams)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hooks the manager to this fragment before any visibility callbacks arrive.
        mNestFragmentStateManager.attach(this)
    }

    protected var mIsFragmentVisible = false

    protected open fun onFragmentVisible() {

    }

    protected open fun onFragmentInVisible() {

    }

    override fun initVariables() {
        super.initVariables()
        // A missing argument becomes an empty string, which recoverRequestParams treats as nothing
        // to recover.
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
    }

    override fun finishCreateView(state: Bundle?) {
        super.finishCreateView(state)
        // A page is registered only when both sync ids are non-blank and createSyncPage returns
        // non-null; onDestroyView removes it again.
        if (checkSyncFunctionId()) {
            val page = createSyncPage()
            if (page != null) {
                SyncModuleManager.getModule(getSyncModuleId())?.registerPage(page)
            }
        }
    }

    override fun initDatas() {
        // Gives subclasses a step that runs before the superclass data initialization.
        preProcessBeforeLoadData()
        super.initDatas()
    }

    open fun getFilterName() = ""

    /**
     * getFilterName() read as a property.
     */
    val filterName: String
        /**
         * The JvmName is needed because the default JVM getter name for this property would clash
         * with the getFilterName() function.
         */
        @JvmName("filterNameValue") get() = getFilterName()

    open fun inflateChooseInitParams() {

    }

    open fun initFilterFragment(chooseFragment: FilterDialogFragment) {

    }

    override fun lazyLoadData() {

    }

    override fun lazyLoad() {
        // Example: visible with shouldUpdateData true loads data once and clears the flag, so
        // hiding and showing again does not reload until notifyDataChanged or onDestroyView sets
        // it back to true.
        if (shouldUpdateData && mIsFragmentVisible) {
            lazyLoadData()
            shouldUpdateData = false
        }
    }

    open fun notifyDataChanged() {
        // If the fragment is hidden, the flag stays true and the load happens on the next visible
        // callback.
        shouldUpdateData = true
        lazyLoad()
    }

    fun showInvalidAccount(type: Int) {
        // Types 1 and 0 clear stored preferences and in-memory caches and then restart on the
        // login or invalid-account screen, but only if that activity is not already open. The
        // trial and team-expired states open TrialFinishOrExpiredActivity with mode 1 or 2. Any
        // other type opens InvalidAccountActivity with the type and clears nothing.
        if (type == 1) {
            if (!App.instance.activityIsExist(LoginFirstActivity::class.java.name)) {
                SpUserInfoUtils.clearPreference()
                clearMemoryCache()
                val intent = Intent(supportActivity, LoginFirstActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                supportActivity.startActivity(intent)
            }
        } else if (type == 0) {
            if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                SpUserInfoUtils.clearPreference()
                clearMemoryCache()
                val intent = Intent(supportActivity, InvalidAccountActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                supportActivity.startActivity(intent)
            }
        } else if (type == InvalidAccountState.TRIAL_FINISH.type) {
            TrialFinishOrExpiredActivity.start(supportActivity, 1)
        } else if (type == InvalidAccountState.TEAM_EXPIRED.type) {
            TrialFinishOrExpiredActivity.start(supportActivity, 2)
        } else {
            if (!App.instance.activityIsExist(InvalidAccountActivity::class.java.name)) {
                InvalidAccountActivity.start(supportActivity, type)
            }
        }
    }

    private fun clearMemoryCache() {
        // Resets list and map state held statically on presenters, which otherwise outlives this
        // fragment.
        HomePresenter.mMyList.clear()
        HomePresenter.mTeamList.clear()
        HomePresenter.mMemberList.clear()
        HomePresenter.mTiktokHostMyList.clear()
        HomePresenter.mTiktokHostTeamList.clear()
        GoodsFilterPresenter.mCategoryListData = null
        ShopMonitorPresenter.mCanMonitorCount = 0
        GoodsFilterPresenter.mPropertyMap.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The manager combines this with the hidden state to decide when to fire the visible and
        // invisible callbacks.
        mNestFragmentStateManager.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mNestFragmentStateManager.onHiddenChanged(hidden)
    }

    /*
        获取页面路径
     */
    override fun getPagePath(): String{
        return ""
    }

    /*
            获取页面的绝对路径
         */
    override fun getAbsolutePagePath(): String {
        if (mAbsolutePagePath.isBlank()) {
            // Computed once per instance and then served from mAbsolutePagePath.
            mAbsolutePagePath = QuickAccessManager.getPagePath(this)
        }
        return mAbsolutePagePath
    }

    /*
        重新设置请求参数
     */
    override fun setRecoverParams(requestParams: String) {

    }

    /*
        从哪些页面进入就从哪些页面回去所需的返回参数
     */
    override fun getRecoverRequestParams(): String? {
        // By default this is the raw argument string read in initVariables.
        return mRequestParams
    }

    /*
        恢复的参数
     */
    protected open fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
    }

    /**
     * 创建恢复器
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return null
    }

    protected open fun preProcessBeforeLoadData(){

    }

    /**
     * 恢复请求参数，由子类实现恢复方案
     */
    override fun recoverSyncParams() {
        // Needs both ids and a registered page. Empty stored values fall back to
        // readLocalFilterInfo. Otherwise the values are converted by the recoverer, the page is
        // marked finished and data reloads through notifyDataChanged. A null recoverer returns
        // before syncFinish.
        if (!checkSyncFunctionId()) {
            return
        }
        val page = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId())
        if (page == null) {
            return
        }
        val params = SyncModuleManager.getModule(getSyncModuleId())?.getSyncFilterItemValues(getSyncPageId())
        if (params == null || params.isEmpty()) {
           readLocalFilterInfo()
            return
        }
        onSyncRecoverParams((getPageSyncRecover() ?: return).recover(params))
        page.syncFinish()
        notifyDataChanged()
    }

    protected fun checkSyncFunctionId(): Boolean {
        // Both ids must be non-blank; every sync path in this class goes through this check first.
        if (getSyncPageId().isBlank()) {
            KhLog.d("pageId为null")
            return false
        }
        if (getSyncModuleId().isBlank()) {
            KhLog.d("syncModuleId为null")
            return false
        }
        return true
    }

    open fun readLocalFilterInfo() {
    }

    /**
     * 恢复的参数
     *
     * @param params 恢复的选中参数
     */
    protected open fun onSyncRecoverParams(params: Map<String, Any?>) {
    }

    /**
     * 创建恢复器
     */
    override fun createPageSyncRecover(): BaseSyncRecover? {
        return null
    }

    protected open fun createSyncPage(): SyncPage? {
        return null
    }

    protected open fun getSyncPageId(): String {
        return ""
    }

    protected open fun getSyncModuleId(): String {
        return ""
    }

    override fun syncParams(params: Map<String, Any?>) {
        // Mirrors recoverSyncParams in the other direction: local selections are converted by
        // reverse and written to the module in one batch.
        if (!checkSyncFunctionId()) {
            return
        }
        val page = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId())
        if (page == null) {
            return
        }

        SyncModuleManager.getModule(getSyncModuleId())?.apply {
            this.batchUpdateFilterItemValue(
                getSyncPageId(),
                (getPageSyncRecover() ?: return).reverse(params)
            )
        }
    }

    protected fun getPageSyncRecover(): BaseSyncRecover? {
        // Falls back to createPageSyncRecover on each call while mSyncRecover is null.
        if (mSyncRecover != null) {
            return mSyncRecover
        }
        return createPageSyncRecover()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the page registered in finishCreateView and re-arms shouldUpdateData so a
        // recreated view loads again when it becomes visible.
        if (checkSyncFunctionId()) {
            val page = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId())
            if (page != null) {
                SyncModuleManager.getModule(getSyncModuleId())?.unRegisterPage(page)
            }
        }
        shouldUpdateData = true
    }

    override fun getLoadingViewId(): Int? {
        return R.layout.loading_view
    }

    fun onGetBloggerInGroup(bloggerId: String, sourceType: Int) {
        // The dialog takes the source type as a string.
        BloggerGroupSettingDialog(requireActivity(), bloggerId, sourceType.toString()).show()
    }

    /*
    * 关注按钮点击事件处理 添加关注的功能点打开添加关注的弹出框
    * */
    open fun onBaseSubscribeItemClick(
        type: String,
        id: String?,
        isSubscribe: Boolean,
        showTag: String,
        sourceType:Int? = null,
        fromPage:String = ""
    ) {
        // A null or empty id only logs and returns, so no dialog opens.
        if (id.isNullOrEmpty()) {
            Log.e("onSubscribeItemClick", "id为空，无法监控")
            return
        }
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("id", id)
        bundle.putBoolean("subscribeType", isSubscribe)
        // sourceType is added only when non-null and fromPage only when non-empty, so the dialog
        // can tell an absent key from a value.
        sourceType?.apply { bundle.putInt("sourceType",this) }
        if(fromPage.isNotEmpty()) bundle.putString("fromPage",fromPage)
        val fragment = CommonMonitorDialogFragment()
        fragment.arguments = bundle
        // Shown through childFragmentManager under showTag, so its lifetime is tied to this
        // fragment.
        fragment.show(childFragmentManager, showTag)
    }
}
