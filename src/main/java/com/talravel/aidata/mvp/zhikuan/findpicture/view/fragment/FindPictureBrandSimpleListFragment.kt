/*
 * Shows picture results in a two-column staggered grid; the data source and the filter set depend
 * on the "enterType" and "type" fragment arguments. A presenter does the fetching.
 * inflateChooseInitParams copies the arguments into the presenter. initFilterFragment and
 * getFilterName then pick a filter register, params converter, data fetcher and dialog name for
 * each enterType/type pair. Filter choices pass through onChooseTypeResult into both
 * mChooseResultParams and mPresenter.mParam, and then the first page is requested again. Loading
 * is gated by checkPermission and mIsLoad, and a category sent through setName before the
 * presenter exists is held in mNewCategoryName until the next load applies it.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainBrandFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFashionShootsFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainPublishFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list.HomeBrandListDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list.HomeBrandListItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.list.HomeBrandListParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.list.HomeFashionShootsListParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list.HomeRunwayListDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list.HomeRunwayListItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.list.HomeRunwayListParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BasePictureMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert.MonitorBrandDewuParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert.MonitorBrandSimplePicParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert.MonitorFashionShootsPicParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher.MonitorBrandDewuDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher.MonitorBrandFashionShootsPicDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher.MonitorBrandSimplePicDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorBrandDewuFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorBrandFashionShootsPicFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorBrandSimplePicFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorPublishSimplePicFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandDewuRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandFashionShootsPicRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandPublishRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorDewuFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorPublishFragment
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.list.BrandMainFashionShootsListDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.list.BrandMainFashionShootsListFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.list.BrandMainFashionShootsListParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainBrandSimpleFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainRunwaySimpleFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandSimpleListContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandSimpleListPresent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list.MagazineDetailListDataFetcher
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list.MagazineDetailListFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.list.MagazineDetailListParamsCovert
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert

import org.greenrobot.eventbus.EventBus

/**
 * An open picture-list fragment: subclasses can override loadFirstData, onPageSwitched,
 * onSubscribeTypeChangedByClick and onFilterSelect, and the presenter reports results back through
 * onNewListResult and startPictureDetail.
 */
open class FindPictureBrandSimpleListFragment: BasePictureMonitorFragment<FindPictureBrandSimpleListPresent>(),FindPictureBrandSimpleListContract.View, IChooseControlAbility {

    /**
     * Holds "home", "monitor", "brand" or "magazine" to pick a branch in initFilterFragment and
     * getFilterName; an empty value matches none of them, so only the "杂志" type branch of
     * initFilterFragment can still apply.
     */
    protected var enterType:String = ""
    /**
     * True lets loadData fetch at once; false defers the first request until loadFirstData runs.
     * setName with isReFresh false sets it back to false so the next loadFirstData fetches again.
     */
    private var mIsLoad: Boolean = true
    /**
     * Selects the monitor empty layout in setEmptyView and, in initWidget, copies the
     * subscribeType argument into the presenter.
     */
    private var mIsMonitor: Boolean = false
    /**
     * True only when the "trialLimit" argument is exactly "0"; enablePageTrialLimit returns its
     * inverse.
     */
    private var notLimit: Boolean = false

    /**
     * The adapter is created as ZkBasePictureAdapter, which setFirstShow and setLongClick rely on
     * when they cast mPictureAdapter; the preload count is set to 10.
     */
    override fun createAdapter(): BasePictureAdapter =
        ZkBasePictureAdapter(requireActivity(),R.layout.item_base_zk_picture).apply {
            setPreLoadNumber(10)
        }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Defaults when an argument is absent: type "品牌预售", gender "女装", other strings "".
     * Bundle.getBoolean returns false for a missing key, so once arguments exist without "isLoad",
     * mIsLoad becomes false and loading waits for loadFirstData. The gender is also placed in
     * mChooseInitParams so the filter opens with it selected.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        enterType = arguments?.getString("enterType") ?: ""
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        mPresenter.init(arguments?.getString("type") ?: "品牌预售")
        mPresenter.mGender = arguments?.getString("title") ?: "女装"
        mPresenter.mArticleId = arguments?.getString("articleId") ?: ""
        mPresenter.mMagazineId = arguments?.getString("magazineId") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: true
        mIsMonitor = arguments?.getBoolean("isMonitor") ?: false
        mChooseInitParams["gender"] = mPresenter.mGender
    }

    /**
     * Two columns laid out vertically; item heights may differ per column.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    override fun createItemDecoration(): RecyclerItemDecoration =
        RecyclerItemDecoration(72, AppUtils.dp2px(5f))

    override fun getLayoutId(): Int = R.layout.layout_circle_recycler

    /**
     * Scrolls only when the adapter holds data, so an empty list or a null adapter does nothing.
     */
    fun scrollToTop(){
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
    }

    /**
     * Fetches only when the fragment was created for immediate loading and checkPermission passes.
     * A pending category from setName is applied before recoverRequestParams and the first request
     * so both see the new gender, and the flag is cleared so the category is not applied twice.
     */
    override fun loadData() {
        if (mIsLoad) {
            if (checkPermission()) {
                if (shouldProcessIndustrySync) {
                    mPresenter.mGender = mNewCategoryName
                    shouldProcessIndustrySync = false
                }
                recoverRequestParams()
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    /**
     * Only monitor entries restore saved page params, with one recover class per type. A type not
     * listed falls back to the same class as the first branch; every other enterType gets null,
     * meaning nothing is restored.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        return when (arguments?.getString("enterType")) {
            "monitor" -> when (mPresenter.mType) {
                "得物" -> MonitorBrandDewuRecover()
                "品牌预售" -> MonitorBrandRecover()
                "秀场" -> MonitorBrandPublishRecover()
                "大片" -> MonitorBrandFashionShootsPicRecover()
                else -> MonitorBrandDewuRecover()
            }
            else -> null
        }
    }

    /**
     * Parses the saved subscribe type, e.g. "2" → 2 with label "团队监控", "abc" or null → 1 with
     * label "我的监控". The label and value are pushed to the matching monitor parent along with the
     * restored choice map.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val subscribeType = getStringValue(recoverParams, "subscribeType")
        val s = if (subscribeType == "2") "团队监控" else "我的监控"
        mPresenter.mSubscribeType = subscribeType?.toIntOrNull() ?: 1
        // A missing or non-map choice entry becomes an empty map, so the filter is still
        // force-updated and ends up cleared.
        mFilterFragment.forceBatchUpdateFilterValue(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap<String, Any>())
        // Extra params replace mOtherParams only when the saved entry is a map; otherwise the
        // current extras stay as they are.
        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any>
        if (extraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extraParams)
        }
        // Each branch acts only when the parent is the expected monitor fragment type; with any
        // other parent the title label, subscribe type and choice are not forwarded. The second
        // argument to the parent's onChooseTypeResult is false in every branch.
        when (mPresenter.mType) {
            "得物", "SSENSE", "SHOPBOP", "发发奇", "N-A-P", "MUSINSA" -> {
                val parent = parentFragment
                if (parent is MonitorDewuFragment) {
                    parent.view?.findViewById<TextView>(R.id.mTvTypeRank)?.text = s
                    parent.setNewSubscribeType(mPresenter.mSubscribeType)
                    parent.onChooseTypeResult(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap<String, Any>(), false)
                }
            }
            "秀场", "大片" -> {
                (parentFragment as? MonitorPublishFragment)?.let {
                    it.view?.findViewById<TextView>(R.id.mTvTypeRank)?.text = s
                    it.setNewSubscribeType(mPresenter.mSubscribeType)
                    it.onChooseTypeResult(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap<String, Any>(), false)
                }
            }
            "品牌预售" -> {
                (parentFragment as? MonitorBrandFragment)?.let {
                    it.view?.findViewById<TextView>(R.id.mTvTypeRank)?.text = s
                    it.setNewSubscribeType(mPresenter.mSubscribeType)
                    it.onChooseTypeResult(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap<String, Any>(), false)
                }
            }
        }
    }

    /**
     * Claims the home guide slot only when the grandparent is HomeMainFragment and no guide is
     * assigned yet (empty string). The slot key is the auth key for this type: "品牌预售" and "秀场"
     * have their own keys, and every other type gets the fmp key. The adapter is then told to show
     * the guide.
     */
    fun setFirstShow(){
        if (parentFragment?.parentFragment is HomeMainFragment){
            if ((parentFragment?.parentFragment as HomeMainFragment).mCurrentShowGuideFragment == "") {
                (parentFragment?.parentFragment as HomeMainFragment).mCurrentShowGuideFragment =
                        if (mPresenter.mType == "品牌预售"){
                            "dl_mobile_platform_brand_selected"
                        } else if (mPresenter.mType == "秀场"){
                            "dl_mobile_platform_runway"
                        } else{
                            "dl_mobile_platform_fmp"
                        }
                (mPictureAdapter as ZkBasePictureAdapter).setIsShowGuide(true)
            }
        }
    }

    /**
     * On a long press, if the guide is showing, "guide_history_item," is appended once to the
     * stored guide string. guide is delegated to SpUserInfoUtils, so the += assignment goes
     * through the delegate's setter. The list is then redrawn, and the picture action dialog
     * opens.
     */
    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            (mPictureAdapter as? ZkBasePictureAdapter)?.let {
                if (it.isShowGuide) {
                    var guide by SpUserInfoUtils("guide", "")
                    if (!guide.contains("guide_history_item,")) {
                        guide += "guide_history_item,"
                        mPictureAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // Each dialog callback wraps an action object bound to this fragment. The show and
            // dismiss listeners report the dialog state through onOnDialogStatusChanged.
            mBasePictureDialog = BasePictureDialog(
                requireContext(),
                {
                    QuickCollectAction(it, this).invoke()
                },
                {
                    RequestStoragePermissionAction(this, it).invoke()
                },
                {},
                false
            ).apply {
                setOnPicSearch {
                    RequestCameraPermissionAction(this@FindPictureBrandSimpleListFragment, it).invoke()
                }
                setShowBatch {
                    ShowBatchOpWidgetAction(this@FindPictureBrandSimpleListFragment).invoke()
                }
                setOnShowListener {
                    onOnDialogStatusChanged(true)
                }
                setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
            }
            mBasePictureDialog?.show()
        }
    }

    /**
     * Maps each type to the platform auth key it needs; the five site types after "得物" share the
     * zk_site key. Any type not listed, such as "杂志", always passes. Example: type "秀场" without
     * the runway auth returns false, and neither loadData nor loadFirstData requests anything.
     */
    private fun checkPermission(): Boolean {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") && mPresenter.mType == "品牌预售"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mPresenter.mType == "秀场"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_dewu") && mPresenter.mType == "得物"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && mPresenter.mType == "发发奇"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && mPresenter.mType == "N-A-P"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && mPresenter.mType == "SHOPBOP"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && mPresenter.mType == "MUSINSA"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_zk_site") && mPresenter.mType == "SSENSE"){
            return false
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mPresenter.mType == "大片"){
            return false
        }
        return true
    }

    /**
     * The deferred counterpart of loadData. It runs only while mIsLoad is false and
     * checkPermission passes, then sets mIsLoad so later calls do nothing. Unlike loadData, it
     * also writes a pending category into the "ZhiKuan_item_gender" filter item and refreshes the
     * selected-filter count. If permission fails, mIsLoad stays false, so a later call tries
     * again.
     */
    open fun loadFirstData() {
        if (!mIsLoad) {
            if (checkPermission()) {
                mIsLoad = true
                if (shouldProcessIndustrySync) {
                    mPresenter.mGender = mNewCategoryName
                    mFilterFragment.updateFilterItemValue("ZhiKuan_item_gender",mapOf("gender" to mNewCategoryName))
                    notifySelectFilterNumChanged()
                    shouldProcessIndustrySync = false
                }
                recoverRequestParams()
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    /**
     * Empty by default; setSubscribeType calls it only for changes made by a click, after the new
     * subscribe type is stored and before the fetch.
     */
    protected open fun onSubscribeTypeChangedByClick() {}

    /**
     * Empty by default; called after each filter dialog result has been applied through
     * onChooseTypeResult.
     */
    protected open fun onFilterSelect() {}

    /**
     * Requests the first page with false, whereas every other request in this fragment passes
     * true.
     */
    fun refreshData() {
        mPresenter.getFirstPictureList(false)
    }

    /**
     * An unchanged value is ignored, so repeated selections cause no request. A click-driven
     * change in monitor mode also marks the access path for saving before the new type is stored
     * and fetched.
     */
    fun setSubscribeType(mSubscribeType: Int,updateByClick: Boolean = false) {
        if (mSubscribeType == mPresenter.mSubscribeType) {
            return
        }
        if (isEnableSaveAccessPathFunction() && updateByClick) {
            mPresenter.mShouldSavePath = true
        }
        mPresenter.mSubscribeType = mSubscribeType
        if (updateByClick) {
            onSubscribeTypeChangedByClick()
        }
        mPresenter.getFirstPictureList(true)
    }

    /**
     * Bundle.getInt returns 0 for a missing "subscribeType" key, so the fallback of 1 applies only
     * when arguments are null. The selected-filter count is reported once the widgets exist.
     */
    override fun initWidget() {
        super.initWidget()
        mRvList.setBackgroundColor(AppUtils.getColor(R.color.white))
        if (mIsMonitor) {
            mPresenter.mIsMonitor = mIsMonitor
            mPresenter.mSubscribeType = arguments?.getInt("subscribeType") ?: 1
        }
        notifySelectFilterNumChanged()
    }

    /**
     * Does nothing without an adapter. isEmptyFilter true, or the default, hides the title and
     * shows a plain empty tip; false or null shows the filter-empty title and detail instead. In
     * non-monitor mode, home brand and publish parents get empty_tips and all other parents get
     * recommend_empty_tips.
     */
    fun setEmptyView(isEmptyFilter: Boolean? = true) {
        if (mPictureAdapter == null) {
            return
        }
        if (mIsMonitor) {
            val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false)
            if (isEmptyFilter == true) {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.monitor_empty_tips)
            } else {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }
            mPictureAdapter?.emptyView = emptyView
        } else {
            val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
            if (isEmptyFilter == true) {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                if (parentFragment is HomeMainBrandFragment || parentFragment is HomeMainPublishFragment) {
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.empty_tips)
                } else {
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                }
            } else {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }
            mPictureAdapter?.emptyView = emptyView
        }
    }

    /**
     * Besides attaching the view, reads the trial-limit flag that enablePageTrialLimit later uses.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        notLimit = arguments?.getString("trialLimit") == "0"
    }

    /**
     * A null list starts nothing. An analytics event is sent only inside HomeActivity and only for
     * the three home parents listed. The list and index are posted as a sticky EventBus event
     * before the activity starts, so the detail screen can receive them once it subscribes.
     */
    override fun startPictureDetail(datas: MutableList<BasePictureBean>?, index: Int) {
        val data = datas ?: return
        if (activity is HomeActivity && parentFragment is HomeMainPublishFragment) {
            BuriedPointUtil.buriedPoint(context, "home_xiuchang_recommended_click", "首页_秀场_推荐内容点击")
        } else if (activity is HomeActivity && parentFragment is HomeMainBrandFragment) {
            BuriedPointUtil.buriedPoint(context, "home_pinpaijingxuan_recommended_click", "首页_品牌预售_推荐内容点击")
        } else if (activity is HomeActivity && parentFragment is HomeMainFashionShootsFragment) {
            BuriedPointUtil.buriedPoint(context, "home_blockbuster_recommended_click", "首页_大片_推荐内容点击")
        }
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    /**
     * Replaces the list with the first page and returns to the top when it is not empty. Load-more
     * is ended only when noMore is true and isNotTrueEmpty is exactly false; a null or true
     * isNotTrueEmpty leaves load-more open through loadMoreComplete.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMore: Boolean, isNotTrueEmpty: Boolean?) {
        mTrialRestrictionViewDelegate?.resetWrapper()
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        if (!mPictureAdapter?.data.isNullOrEmpty()) {
            mRvList?.scrollToPosition(0)
        }
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
    }

    /**
     * Written by setName when the presenter is not ready yet; loadData and loadFirstData apply it
     * to the presenter gender.
     */
    var mNewCategoryName = ""
    /**
     * True while mNewCategoryName still has to be applied; cleared by whichever of setName,
     * loadData or loadFirstData handles it first.
     */
    var shouldProcessIndustrySync = false

    /**
     * Before the presenter exists, only parks the category. Otherwise an unchanged gender does
     * nothing. A new gender clears the request params and choices, clears the brand unless the
     * entry is "brand" or "magazine", resets the filter (reapplying the gender only in monitor
     * mode) and shows the default empty view. It then either fetches or sets mIsLoad false so that
     * loadFirstData will fetch later.
     */
    fun setName(categoryName: String, isReFresh: Boolean? = true) {
        if (!isPresenterInitialized()) {
            mNewCategoryName = categoryName
            shouldProcessIndustrySync = true
            return
        }
        shouldProcessIndustrySync = false
        Log.d("setName", "${mPresenter.mType}:$categoryName")
        if (mPresenter.mGender == categoryName) {
            return
        } else {
            mPresenter.mGender = categoryName
            mPresenter.mParam.clear()
            mChooseResultParams.clear()
            if (enterType != "brand" && enterType != "magazine") {
                mPresenter.mBrand = ""
            }
            if (isFilterInit()) {
                mFilterFragment.resetAllFilterItemValue()
                if (isEnableSaveAccessPathFunction()) {
                    mFilterFragment.updateFilterItemValue("ZhiKuan_item_gender",mapOf("gender" to categoryName))
                }
            }
            setEmptyView(true)
            if (isReFresh == true) {
                mPresenter.getFirstPictureList(true)
            } else {
                mIsLoad = false
            }
        }
    }

    /**
     * The page is trial-limited unless the "trialLimit" argument was "0".
     */
    override fun enablePageTrialLimit(): Boolean {
        return !notLimit
    }

    /**
     * The type argument is the page path, or "" when absent.
     */
    override fun getPagePath() = arguments?.getString("type") ?: ""

    /**
     * Access-path saving and the gender filter re-set in setName apply only when entered from the
     * monitor.
     */
    private fun isEnableSaveAccessPathFunction(): Boolean {
        return arguments?.getString("enterType") == "monitor"
    }

    /**
     * Appends the chosen gender to the base path, using "不限" when none is chosen. Example: gender
     * "男装" gives "<base path>/男装", and a blank choice gives "<base path>/不限".
     */
    override fun getAbsolutePagePath(): String {
        val choose = mChooseResultParams["gender"] as? String
        val title = if (choose.isNullOrBlank()) "不限" else choose
        return if (title.isNotEmpty()) {
            "${super.getAbsolutePagePath()}/${title}"
        } else {
            super.getAbsolutePagePath()
        }
    }

    /**
     * Ignored until the presenter is injected; afterwards asks it to save the current access path.
     */
    open fun onPageSwitched() {
        if (!isPresenterInitialized()) {
            return
        }
        mPresenter.requestSaveAccessPath()
    }

    /**
     * The first matching branch wins. "杂志" matches for any enterType. Monitor "秀场" pairs the
     * publish register with the simple-pic converter and fetcher, and the five site types pass
     * mPresenter.mPlatformId to their fetcher. Brand "品牌预售" and "秀场" share a converter and fetcher
     * and differ only in the register. With no match the method returns before the filter fragment
     * receives a register, fetcher or converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        super.initFilterFragment(chooseFragment)
        val filterItemRegister: IFilterItemRegister
        val paramsCovert: IParamsConvert
        val dataFetcher: BaseDataFetcher

        when {
            enterType == "home" && mPresenter.mType == "品牌预售" -> {
                filterItemRegister = HomeBrandListItemRegister(supportActivity)
                paramsCovert = HomeBrandListParamsConvert()
                dataFetcher = HomeBrandListDataFetcher()
            }

            enterType == "home" && mPresenter.mType == "大片" -> {
                filterItemRegister = HomeFashionShootsListItemRegister()
                paramsCovert = HomeFashionShootsListParamsConvert()
                dataFetcher = HomeFashionShootsListDataFetcher()
            }

            enterType == "home" && mPresenter.mType == "秀场" -> {
                filterItemRegister = HomeRunwayListItemRegister(supportActivity)
                paramsCovert = HomeRunwayListParamsConvert()
                dataFetcher = HomeRunwayListDataFetcher()
            }

            enterType == "monitor" && mPresenter.mType == "秀场" -> {
                filterItemRegister = MonitorPublishSimplePicFilterItemRegister(supportActivity)
                paramsCovert = MonitorBrandSimplePicParamsConvert()
                dataFetcher = MonitorBrandSimplePicDataFetcher()
            }

            enterType == "monitor" && mPresenter.mType == "品牌预售" -> {
                filterItemRegister = MonitorBrandSimplePicFilterItemRegister(supportActivity)
                paramsCovert = MonitorBrandSimplePicParamsConvert()
                dataFetcher = MonitorBrandSimplePicDataFetcher()
            }

            enterType == "monitor" && mPresenter.mType == "得物" -> {
                filterItemRegister = MonitorBrandDewuFilterItemRegister(requireActivity())
                paramsCovert = MonitorBrandDewuParamsConvert()
                dataFetcher = MonitorBrandDewuDataFetcher()
            }

            enterType == "monitor" && (mPresenter.mType == "发发奇" ||
                                       mPresenter.mType == "N-A-P" ||
                                       mPresenter.mType == "SHOPBOP" ||
                                       mPresenter.mType == "SSENSE" ||
                                       mPresenter.mType == "MUSINSA") -> {
                filterItemRegister = MonitorBrandSimplePicFilterItemRegister(supportActivity)
                paramsCovert = MonitorBrandSimplePicParamsConvert()
                dataFetcher = MonitorBrandSimplePicDataFetcher(mPresenter.mPlatformId)
            }

            enterType == "monitor" && mPresenter.mType == "大片" -> {
                filterItemRegister = MonitorBrandFashionShootsPicFilterItemRegister(supportActivity)
                paramsCovert = MonitorFashionShootsPicParamsConvert()
                dataFetcher = MonitorBrandFashionShootsPicDataFetcher()
            }

            enterType == "brand" && mPresenter.mType == "大片" -> {
                filterItemRegister = BrandMainFashionShootsListFilterItemRegister()
                paramsCovert = BrandMainFashionShootsListParamsCovert()
                dataFetcher = BrandMainFashionShootsListDataFetcher()
            }

            enterType == "brand" && mPresenter.mType == "品牌预售" -> {
                filterItemRegister = BrandMainBrandSimpleFilterItemRegister()
                paramsCovert = BrandMainParamsCovert()
                dataFetcher = BrandMainDataFetcher()
            }

            enterType == "brand" && mPresenter.mType == "秀场" -> {
                filterItemRegister = BrandMainRunwaySimpleFilterItemRegister()
                paramsCovert = BrandMainParamsCovert()
                dataFetcher = BrandMainDataFetcher()
            }

            mPresenter.mType == "杂志" -> {
                filterItemRegister = MagazineDetailListFilterItemRegister(requireActivity())
                paramsCovert = MagazineDetailListParamsCovert()
                dataFetcher = MagazineDetailListDataFetcher()
            }
            else -> {
                return
            }
        }

        mFilterFragment.setFilterItemRegister(filterItemRegister)
            .setDataFetcher(dataFetcher)
            .setDataParamsConvert(paramsCovert)
    }

    /**
     * Re-reads enterType and re-runs mPresenter.init with the type argument, so this method gives
     * the right name even if it runs before inflateChooseInitParams. showFilter uses the result as
     * the dialog tag. Combinations not listed return "", and "magazine" matches on enterType
     * alone.
     */
    override fun getFilterName(): String {
        enterType = arguments?.getString("enterType") ?: ""
        val string = arguments?.getString("type") ?: "品牌预售"
        mPresenter.init(string)
        var filterName = ""
        when {
            enterType == "home" && mPresenter.mType == "品牌预售" -> {
                filterName = "首页-品牌预售"
            }

            enterType == "home" && mPresenter.mType == "秀场" -> {
                filterName = "首页-秀场"
            }

            enterType == "home" && mPresenter.mType == "大片" -> {
                filterName = "首页-大片"
            }

            enterType == "monitor" && mPresenter.mType == "品牌预售" -> {
                filterName = "监控台-品牌预售-单图"
            }

            enterType == "monitor" && mPresenter.mType == "秀场" -> {
                filterName = "监控台-秀场-单图"
            }

            enterType == "monitor" && mPresenter.mType == "得物" -> {
                filterName = "监控台-得物-单图"
            }

            enterType == "monitor" && mPresenter.mType == "发发奇" -> {
                filterName = "监控台-发发奇-单图"
            }

            enterType == "monitor" && mPresenter.mType == "N-A-P" -> {
                filterName = "监控台-NAP-单图"
            }

            enterType == "monitor" && mPresenter.mType == "SHOPBOP" -> {
                filterName = "监控台-SHOPBOP-单图"
            }

            enterType == "monitor" && mPresenter.mType == "SSENSE" -> {
                filterName = "监控台-SSENSE-单图"
            }

            enterType == "monitor" && mPresenter.mType == "MUSINSA" -> {
                filterName = "监控台-MUSINSA-单图"
            }

            enterType == "monitor" && mPresenter.mType == "大片" -> {
                filterName = "监控台-大片-单图"
            }

            enterType == "brand" && mPresenter.mType == "品牌预售" -> {
                filterName = "品牌详情-品牌预售-单图"
            }

            enterType == "brand" && mPresenter.mType == "秀场" -> {
                filterName = "品牌详情-秀场-单图"
            }

            enterType == "brand" && mPresenter.mType == "大片" -> {
                filterName = "品牌详情-大片-单图"
            }

            enterType == "magazine" -> {
                filterName = "杂志详情"
            }
        }
        return filterName
    }


    /**
     * Reports 0 until the filter fragment has been created.
     */
    override fun getFilterSelectCount(): Int {
        return if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else 0
    }

    /**
     * Does nothing before the filter exists. The current gender and a platform id chosen by type
     * are passed to the filter; types not listed, including the five site types and "得物", get -1.
     */
    override fun showFilter(constraintParams: Map<String, String>) {
        if (!isFilterInit()) {
            return
        }

        val paramsMap = mutableMapOf<String, Any>(
            "gender" to mPresenter.mGender,
            "platformId" to when(mPresenter.mType) {
                "得物" -> 38
                "大片" -> 47
                "秀场" -> 2
                "杂志" -> 47
                "品牌预售" -> 9
                else -> -1
            }
        )

        // Each confirmed choice runs through onChooseTypeResult with the default request flag, so
        // the list reloads before the onFilterSelect hook runs.
        val fragment = mFilterFragment.setFilterData(paramsMap)
        { it ->
            onChooseTypeResult(it)
            onFilterSelect()
        }

        fragment.show(childFragmentManager, getFilterName())
    }

    /**
     * The current filter choice as text, for the brand chooser panel of the find-picture screen.
     */
    fun getmMap(): HashMap<String, String> = HashMap(mChooseResultParams.mapValues { it.value.toString() })

    /**
     * A choice equal to the current one returns at once, so no request is sent. Otherwise
     * mChooseResultParams keeps the raw choice while mPresenter.mParam is rebuilt into the request
     * form. The brand is refreshed from the choice, the count is reported, and a fetch follows
     * only when requestData is true.
     */
    fun onChooseTypeResult(map: Map<String, Any>, requestData: Boolean = true) {
        if (map == mChooseResultParams) {
            return
        }
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(map)
        mChooseResultParams.putAll(map)
        // Under a monitor parent the gender is kept in step and announced through
        // BaseMonitorCategoryChangeEvent: a new gender in the choice is copied to the presenter,
        // and a choice without a gender sets the presenter gender to "" and posts the event.
        if (parentFragment is MonitorBrandFragment || parentFragment is MonitorDewuFragment || parentFragment is MonitorPublishFragment) {
            if (mChooseResultParams["gender"] != null) {
                if (mPresenter.mGender != (mChooseResultParams["gender"] as? String)) {
                    mPresenter.mGender = mChooseResultParams["gender"] as String
                    EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", mPresenter.mGender))
                }
            } else if (mPresenter.mGender != (mChooseResultParams["gender"] as? String)) {
                mPresenter.mGender = ""
                EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", mPresenter.mGender))
            }
        }
        // In monitor mode, mOtherParams, mParam and the keys "zy_post_time_v2" and "onlySuit" are
        // handed to replaceOtherParams. The access path is marked for saving only when this call
        // will also fetch, so a restore that passes false does not save it again.
        if (isEnableSaveAccessPathFunction()) {
            QuickAccessExtraParamsUtils.replaceOtherParams(
                mPresenter.mOtherParams,
                mPresenter.mParam,
                mutableListOf(
                    "zy_post_time_v2", "onlySuit"
                )
            )
            if (requestData) {
                mPresenter.mShouldSavePath = true
            }
        }
        // The label matrix is derived from the params already merged into mParam, so it must be
        // built after the quick-access step above.
        val labelMatrix = mutableListOf<Any>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        mPresenter.mParam["labelMatrix"] = labelMatrix
        // The category tree chosen in the filter is flattened into "categoryList" and the raw
        // "category_datas" entry is removed from mParam only; mChooseResultParams keeps it for the
        // equality check and getmMap.
        mPresenter.mParam.put("categoryList", CategoryUtils.convertZkMultiCategoryToList(mChooseResultParams["category_datas"] as? Map<String, List<Long>>?:emptyMap()))
        mPresenter.mParam.remove("category_datas")
        replaceQuickAccessData()

        // Brand and magazine pages keep the brand from their arguments; other pages take it from
        // the choice, using "" when it is missing.
        if (enterType != "brand" && enterType != "magazine") {
            mPresenter.mBrand = (map["brand"] ?: "")?.toString() ?: ""
        }

        notifySelectFilterNumChanged()
        if (requestData) {
            mPresenter.getFirstPictureList(true)
        }
    }


    /**
     * Drops the quick-access flag key from the request params before any request is made.
     */
    private fun replaceQuickAccessData() {
        mPresenter.mParam.remove("QUICK_ACCESS_MAP_FLAG")
    }

    /**
     * The parent is preferred as the observer; when a parent exists but does not implement
     * IFilterChangedObserver, nothing is reported and the activity is not tried.
     */
    private fun notifySelectFilterNumChanged() {
        if (parentFragment != null) {
            (parentFragment as? IFilterChangedObserver)?.onUpdateSelectFilterNum(getFilterSelectCount())
        } else {
            (activity as? IFilterChangedObserver)?.onUpdateSelectFilterNum(getFilterSelectCount())
        }
    }
}
