/*
 * Shows a two-column grid of picture books for one content type ("品牌预售", "秀场" or "大片", stored in
 * mPresenter.mType) and opens the matching detail screen when an item is tapped. Loading starts
 * from loadData or loadFirstData, passes a per-type platform permission check, and asks the
 * presenter for the first page; the presenter answers through onNewListResult, onAddListResult and
 * the error callbacks, which fill the adapter and stop the parent's refresh. The filter dialog is
 * built from an item register, params convert and data fetcher picked by enterType and type. Its
 * result goes through onChooseTypeResult, which keeps the raw choice in mChooseResultParams and a
 * converted copy in the presenter's mParam for the next request. In "monitor" mode, saved
 * quick-access parameters can be restored into the filter, the presenter and the parent before the
 * first request.
 */
package com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBookDataAdapter
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainBrandFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainFashionShootsFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.HomeMainPublishFragment
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book.HomeBookBrandDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book.HomeBookBrandItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.brand.book.HomeBookBrandParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book.HomeBookFashionShootsDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book.HomeBookFashionShootsItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.fashion_shoots.book.HomeBookFashionShootsParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book.HomeBookRunwayDataFetcher
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book.HomeBookRunwayItemRegister
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.filter.zk.runway.book.HomeBookRunwayParamsConvert
import com.talravel.aidata.mvp.aidata.home.view.support.IFilterChangedObserver
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.BaseMonitorFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert.MonitorBrandBookParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.convert.MonitorFashionShootsBookParamsConvert
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher.MonitorBrandBookDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.datafetcher.MonitorBrandFashionShootsPicDataFetcher
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorBrandBookFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.filter.zk.brand.register.MonitorBrandFashionShootsBookFilterItemRegister
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandFashionShootsBookRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorBrandPublishBookRecover
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorBrandFragment
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan.MonitorPublishFragment
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.BrandMainParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book.BrandMainFashionShootsBookDataFetcher
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book.BrandMainFashionShootsBookFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.fashion_shoots.book.BrandMainFashionShootsBookParamsCovert
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainBrandBookFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.brand.view.fragment.filter.register.BrandMainRunwayBookFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.fashion_shoots.view.FashionShootsDetailActivity
import com.talravel.aidata.mvp.zhikuan.findpicture.impl.FindPictureBrandDetailContract
import com.talravel.aidata.mvp.zhikuan.findpicture.present.FindPictureBrandDetailPresent
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book.MagazineDetailDataFetcher
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book.MagazineDetailFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.magazine.view.filter.book.MagazineDetailParamCovert
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailActivity
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.filter.base.BaseDataFetcher
import com.talravel.filter_ease.core.base.FilterDialogFragment
import com.talravel.filter_ease.core.base.IFilterItemRegister
import com.talravel.filter_ease.core.base.impl.IParamsConvert
import org.greenrobot.eventbus.EventBus

/**
 * Open for subclasses, which can override loadFirstData and onPageSwitched and the empty hooks
 * onFilterSelect and onSubscribeTypeChangedByClick.
 */
open class FindPictureBrandDetailFragment : BaseMonitorFragment<FindPictureBrandDetailPresent>(),
    FindPictureBrandDetailContract.View, IChooseControlAbility {

    /**
     * Created in initWidget and null before that, so every use goes through a safe call.
     */
    protected var mBrandTrendAdapter: ZkBookDataAdapter? = null
    /**
     * Read from the "isMonitor" argument in inflateChooseInitParams; it switches the empty-view
     * layout, takes the subscribe type from the arguments and turns on createPageParamsRecover.
     */
    private var mIsMonitor = false
    /**
     * True only when the "trialLimit" argument is exactly "0"; enablePageTrialLimit returns its
     * negation.
     */
    private var notLimit = false

    private var mPageId = ""
    /**
     * When true, loadData does the first fetch; when false, it is left to loadFirstData, which
     * sets it back to true. setGender with isFirstLoad not true sets it to false, so that fetch
     * waits for loadFirstData.
     */
    private var mIsLoad = true//记录该页面是否已经加载过数据，默认是需要加载数据的

    /**
     * Compared against "home", "monitor", "brand" and "magazine"; it picks the filter components
     * and filter name, and for "brand" and "magazine" it keeps the presenter's brand from being
     * cleared.
     */
    protected var enterType: String = ""

    /**
     * Does nothing while mIsLoad is true. If the permission check fails, it returns before mIsLoad
     * is set, so a later call can try again. Saved params are restored before getFirstPage so that
     * the first request already carries them.
     */
    open fun loadFirstData() {
        if (!mIsLoad) {
            // Each of the three types has its own platform permission key; a type other than these
            // three is never blocked by these checks.
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") && mPresenter.mType == "品牌预售") {
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mPresenter.mType == "秀场") {
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mPresenter.mType == "大片") {
                return
            }
            mIsLoad = true
            recoverRequestParams()
            mPresenter.getFirstPage()
        }
    }

    /**
     * Uses the same permission gate as loadFirstData, but calls getFirstPage with false where the
     * other callers use the default argument.
     */
    fun refreshData() {
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") && mPresenter.mType == "品牌预售") {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mPresenter.mType == "秀场") {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mPresenter.mType == "大片") {
            return
        }
        mPresenter.getFirstPage(false)
    }

    /**
     * Passing the current value returns before anything else, so nothing reloads. Example: current
     * type 1, call (2, true) with enterType "monitor": mSubscribeType becomes 2, mShouldSavePath
     * becomes true, the click hook runs, then the first page is fetched. If the permission check
     * fails, the stored type stays unchanged.
     */
    fun setSubscribeType(mSubscribeType: Int, updateByClick: Boolean = false) {
        if (mSubscribeType == mPresenter.mSubscribeType) {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") && mPresenter.mType == "品牌预售") {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mPresenter.mType == "秀场") {
            return
        }
        if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mPresenter.mType == "大片") {
            return
        }
        mPresenter.mSubscribeType = mSubscribeType
        if (isEnableSaveAccessPathFunction() && updateByClick) {
            mPresenter.mShouldSavePath = true
        }
        if (updateByClick) {
            onSubscribeTypeChangedByClick()
        }
        mPresenter.getFirstPage()
    }

    /**
     * With no adapter or an empty list, isNullOrEmpty is true and nothing scrolls.
     */
    fun scrollToTop() {
        if (!mBrandTrendAdapter?.data.isNullOrEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
    }

    /**
     * When the "type" argument is missing, the type falls back to the brand_select string
     * resource. The click-listener choice in initWidget compares against that same resource.
     */
    override fun initVariables() {
        super.initVariables()
        enterType = arguments?.getString("enterType") ?: ""
        mPresenter.mType = arguments?.getString("type") ?: getString(R.string.brand_select)
    }

    /**
     * Builds the list: white background, a two-column grid, the adapter with its empty view and
     * load-more listener, and a click handler chosen by type.
     */
    override fun initWidget() {
        super.initWidget()

        requireView().findViewById<RecyclerView>(R.id.mRvList).setBackgroundColor(AppUtils.getColor(R.color.white))

        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments is null.
        if (mIsMonitor) {
            mPresenter.mIsMonitor = mIsMonitor
            mPresenter.mSubscribeType = arguments?.getInt("subscribeType") ?: 1
        }

        // The first flag is true only for the brand_select type; every item uses the
        // item_book_data_base_picture layout.
        mBrandTrendAdapter = ZkBookDataAdapter(
            mPresenter.mType == getString(R.string.brand_select),
            R.layout.item_book_data_base_picture
        )
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager =
            GridLayoutManager(context, 2)
        // The adapter asks for the next page while this many items are still left below the
        // visible ones.
        mBrandTrendAdapter?.setPreLoadNumber(10)
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mBrandTrendAdapter
        requireView().findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(
            RecyclerItemDecoration(
                73, AppUtils.dp2px(5f)
            )
        )
        // The empty view is attached but kept hidden, so it does not flash before data arrives;
        // onNewListResult, onAddListResult and onListResultEmptyError turn it on.
        setEmptyView()
        mBrandTrendAdapter?.isUseEmpty(false)
        // Each load-more request goes to getNextPageSearch; its results come back through
        // onAddListResult or onListResultNextError.
        mBrandTrendAdapter?.setOnLoadMoreListener(
            { mPresenter.getNextPageSearch() },
            view?.findViewById(R.id.mRvList)
        )
        //点击单个品牌，进入品牌详情
        if (mPresenter.mType == getString(R.string.brand_select)) {
            // The analytics point is sent only when the host is HomeActivity and the parent is
            // HomeMainBrandFragment; the brand detail screen opens in every case.
            mBrandTrendAdapter?.setOnItemClickListener { adapter, view, position ->
                if (activity is HomeActivity && parentFragment is HomeMainBrandFragment) {
                    BuriedPointUtil.buriedPoint(
                        context,
                        "home_pinpaijingxuan_recommended_click",
                        "首页_品牌预售_推荐内容点击"
                    )
                }
                // Each list item is expected to be a BrandTrendBean; null fields are sent to the
                // next screen as "".
                val brand = (adapter.data[position] as BrandTrendBean).brand
                val season = (adapter.data[position] as BrandTrendBean).season
                val gender = (adapter.data[position] as BrandTrendBean).gender
                val selectBrandId = (adapter.data[position] as BrandTrendBean).selectBrandId

                val i = Intent(activity, BrandDetailActivity::class.java)
                i.putExtra("brand", brand ?: "")
                i.putExtra("season", season ?: "")
                i.putExtra("gender", gender ?: "")
                i.putExtra("selectBrandId", selectBrandId ?: "")
                activity?.startActivity(i)
            }
        } else if (mPresenter.mType == "秀场") {
            // The analytics point is sent only when the host is HomeActivity and the parent is
            // HomeMainPublishFragment.
            mBrandTrendAdapter?.setOnItemClickListener { adapter, view, position ->
                if (activity is HomeActivity && parentFragment is HomeMainPublishFragment) {
                    BuriedPointUtil.buriedPoint(
                        context,
                        "home_xiuchang_recommended_click",
                        "首页_秀场_推荐内容点击"
                    )
                }
                val bean = adapter.data[position] as BrandTrendBean
                val showId = bean.showId
                // A city of "其他" or an empty city is dropped from the title.
                val city =
                    if (bean.city == "其他" || bean.city.isNullOrEmpty()) "" else bean.city!!
                val showClassifyStyle = listOf("鞋靴", "童装", "男鞋", "女鞋", "男童", "女童")
                // The show classify is left out when the gender is one of the listed values or
                // when it is empty.
                val showClassify =
                    if (showClassifyStyle.contains(bean.gender) || bean.showClassify.isNullOrEmpty()) "" else bean.showClassify!!
                // The suffix is "发布会合集" only when brand, enName and cnName are all blank, and
                // "发布会" otherwise. Example: season "S", city "C", no classify, gender "G", brand
                // "X" gives "SCG发布会".
                val title =
                    if (!(bean.brand.isNullOrBlank() && bean.enName.isNullOrBlank() && bean.cnName.isNullOrBlank())) {
                        "${bean.season ?: ""}$city$showClassify${bean.gender ?: ""}发布会"
                    } else {
                        "${bean.season ?: ""}$city$showClassify${bean.gender ?: ""}发布会合集"
                    }

                val i = Intent(activity, PublishDetailActivity::class.java)
                i.putExtra("showId", showId ?: "")
                i.putExtra("brand", bean.brand ?: "")
                i.putExtra("title", title)
                activity?.startActivity(i)
            }
        } else {
            // Covers "大片" and any other type: it opens the fashion-shoots detail screen with the
            // brand and articleId.
            mBrandTrendAdapter?.setOnItemClickListener { adapter, view, position ->
                if (activity is HomeActivity && parentFragment is HomeMainFashionShootsFragment) {
                    BuriedPointUtil.buriedPoint(
                        context,
                        "home_blockbuster_recommended_click",
                        "首页_大片_推荐内容点击"
                    )
                }
                val bean = adapter.data[position] as BrandTrendBean
                val i = Intent(activity, FashionShootsDetailActivity::class.java)
                i.putExtra("brand", bean.brand ?: "")
                i.putExtra("articleId", bean.articleId ?: "")
                activity?.startActivity(i)
            }
        }
        // Reports the current filter count to the parent or activity right after setup.
        notifySelectFilterNumChanged()
    }

    /**
     * Runs only when mIsLoad is true, the counterpart of loadFirstData. It restores saved params
     * first and hides the empty view while the request runs.
     */
    override fun loadData() {
        if (mIsLoad) {
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_brand_selected") && mPresenter.mType == "品牌预售") {
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_runway") && mPresenter.mType == "秀场") {
                return
            }
            if (!AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_fmp") && mPresenter.mType == "大片") {
                return
            }
            recoverRequestParams()
            mBrandTrendAdapter?.isUseEmpty(false)
            mPresenter.getFirstPage()
        }
    }

    /**
     * Returns null outside monitor mode and for any other type; "品牌预售" and "秀场" share one recover
     * class.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        if (!mIsMonitor) return null
        return when (mPresenter.mType) {
            "品牌预售", "秀场" -> MonitorBrandPublishBookRecover()
            "大片" -> MonitorBrandFashionShootsBookRecover()
            else -> null
        }
    }

    /**
     * Restores a saved page state. Example: subscribeType "2" gives the label "团队监控" and type 2;
     * "abc" gives "我的监控" and type 1, because toIntOrNull fails.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val subscribeTypeStr = recoverParams.getStringValue("subscribeType")
        val type = if (subscribeTypeStr == "2") {
            "团队监控"
        } else {
            "我的监控"
        }
        mPresenter.mSubscribeType = subscribeTypeStr.toIntOrNull() ?: 1
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        // The extra params replace mOtherParams only when the saved map holds them; otherwise the
        // current ones are kept.
        val extraParams = recoverParams["recover_extra_params"] as? Map<String, Any?>
        if (extraParams != null) {
            mPresenter.mOtherParams.clear()
            mPresenter.mOtherParams.putAll(extraParams)
        }
        // The filter values are pushed into the dialog, then the parent is updated with
        // requestData false, so no request starts here; the calling load method fetches
        // afterwards.
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams)
        // Inside apply, view and setNewSubscribeType belong to the parent fragment, which is why
        // the presenter is reached through the qualified this. A type that matches neither branch
        // leaves the parent untouched.
        when (mPresenter.mType) {
            "品牌预售" -> (parentFragment as? MonitorBrandFragment)?.apply {
                view?.findViewById<TextView>(R.id.mTvTypeRank)?.text = type
                setNewSubscribeType(this@FindPictureBrandDetailFragment.mPresenter.mSubscribeType)
                onChooseTypeResult(chooseParams, false)
            }
            "秀场", "大片" -> (parentFragment as? MonitorPublishFragment)?.apply {
                view?.findViewById<TextView>(R.id.mTvTypeRank)?.text = type
                setNewSubscribeType(this@FindPictureBrandDetailFragment.mPresenter.mSubscribeType)
                onChooseTypeResult(chooseParams, false)
            }
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
        // Read here, before enablePageTrialLimit can be asked.
        notLimit = arguments?.getString("trialLimit") == "0"
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Only true counts as "no filter applied"; false and null both show the filter-empty texts. It
     * returns early when the fragment is not added, because layoutInflater and getString need an
     * attached fragment, or when the adapter does not exist yet.
     */
    fun setEmptyView(isEmptyFilter: Boolean? = true) {
        if (isAdded == false) return
        if (mBrandTrendAdapter == null) return
        if (mIsMonitor) {
            val inflate = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
            if (isEmptyFilter == true) {
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                inflate.findViewById<TextView>(R.id.mTvNoPicture).text =
                    getString(R.string.monitor_empty_tips)
            } else {
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
                    getString(R.string.filter_empty_tips)
                inflate.findViewById<TextView>(R.id.mTvNoPicture).text =
                    getString(R.string.filter_empty_detail_tips)
            }
            mBrandTrendAdapter?.setEmptyView(inflate)
        } else {
            val inflate = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
            // The base empty layout gets a 16dp top padding on its image; the monitor layout is
            // used as inflated.
            inflate.findViewById<ImageView>(R.id.mIvBg)
                .setPadding(
                    0,
                    AppUtils.dp2px(16f),
                    0, 0
                )
            if (isEmptyFilter == true) {
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                // Outside monitor mode, the plain empty text depends on the parent: empty_tips
                // under HomeMainBrandFragment, recommend_empty_tips otherwise.
                if (parentFragment is HomeMainBrandFragment) {
                    inflate.findViewById<TextView>(R.id.mTvNoPicture).text =
                        getString(R.string.empty_tips)
                } else {
                    inflate.findViewById<TextView>(R.id.mTvNoPicture).text =
                        getString(R.string.recommend_empty_tips)
                }
            } else {
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                inflate.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
                    getString(R.string.filter_empty_tips)
                inflate.findViewById<TextView>(R.id.mTvNoPicture).text =
                    getString(R.string.filter_empty_detail_tips)
            }
            mBrandTrendAdapter?.setEmptyView(inflate)
        }
    }

    /**
     * Clears the list and shows the empty view, ends load-more so no further page is asked for,
     * and stops the pull-to-refresh of the two home parents that have one.
     */
    override fun onListResultEmptyError() {
        hideLoading()
        mBrandTrendAdapter?.isUseEmpty(true)
        mBrandTrendAdapter?.loadMoreEnd()
        mBrandTrendAdapter?.setNewData(null)
        when ((parentFragment)) {
            is HomeMainPublishFragment -> (parentFragment as HomeMainPublishFragment).stopRefresh()
            is HomeMainBrandFragment -> (parentFragment as HomeMainBrandFragment).stopRefresh()
        }
    }

    /**
     * A failed next page just ends load-more; the items already shown stay.
     */
    override fun onListResultNextError() {
        mBrandTrendAdapter?.loadMoreEnd()
    }

    /**
     * Resets the trial-restriction wrapper before new data replaces the list, then turns on the
     * empty view for the case where the list is empty.
     */
    override fun onNewListResult(
        list: List<BrandTrendBean>?,
        noMore: Boolean
    ) {
        hideLoading()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mBrandTrendAdapter?.setNewData(list)
        mBrandTrendAdapter?.isUseEmpty(true)
        // Scrolls back to the top only when there is something to show.
        if (!list.isNullOrEmpty()) {
            view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
        }
        if (noMore) {
            mBrandTrendAdapter?.loadMoreEnd()
        } else {
            mBrandTrendAdapter?.loadMoreComplete()
        }
        when ((parentFragment)) {
            is HomeMainPublishFragment -> (parentFragment as HomeMainPublishFragment).stopRefresh()
            is HomeMainBrandFragment -> (parentFragment as HomeMainBrandFragment).stopRefresh()
        }
    }

    /**
     * An empty page leaves the data as it is and only allows the empty view.
     */
    override fun onAddListResult(
        list: List<BrandTrendBean>?,
        noMore: Boolean
    ) {
        if (!list.isNullOrEmpty()) {
            mBrandTrendAdapter?.addData(list)
        } else {
            mBrandTrendAdapter?.isUseEmpty(true)
        }
        if (noMore) {
            // On the last page, the trial delegate wraps the list and its result is passed to
            // loadMoreEnd; with no delegate, false is passed.
            val trialEnd = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            mBrandTrendAdapter?.loadMoreEnd(trialEnd)
        } else {
            mBrandTrendAdapter?.loadMoreComplete()
        }
    }

    fun getGender() = mPresenter.mGender

    /**
     * Fills the presenter and local flags from the arguments. Both init and mGender take the
     * "title" argument. Bundle.getBoolean returns false for a missing key, so mIsLoad defaults to
     * true only when arguments is null. The gender is also stored in mChooseInitParams as the
     * filter's starting value.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        mPresenter.mMagazineId = arguments?.getString("magazineId") ?: ""
        mPresenter.mBrand = arguments?.getString("brand") ?: ""
        mPresenter.init(arguments?.getString("title") ?: "")
        mPresenter.mGender = arguments?.getString("title") ?: ""
        mPageId = arguments?.getString("pageId") ?: ""
        mIsLoad = arguments?.getBoolean("isLoad") ?: true
        mIsMonitor = arguments?.getBoolean("isMonitor") ?: false
        Log.d(
            "mCategoryName",
            "${arguments?.getString("type")}/成册${mPresenter.mGender}"
        )
        mChooseInitParams["gender"] = mPresenter.mGender
    }

    /**
     * A gender equal to the current one returns at once. Otherwise both choice maps are cleared,
     * and the filter is reset if it exists; in "monitor" mode the new gender is written back into
     * the "ZhiKuan_item_gender" item so that it stays shown. isFirstLoad null counts like false
     * and only defers the fetch through mIsLoad.
     */
    fun setGender(gender: String, isFirstLoad: Boolean? = true) {
        if (mPresenter.mGender == gender) return
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        // 重置公用筛选条件
        if (isFilterInit()) {
            if (isEnableSaveAccessPathFunction()) {
                // 模式保存开启则性别需要保留不重置并回显到控件上
                mFilterFragment.resetAllFilterItemValue()
                mFilterFragment.updateFilterItemValue("ZhiKuan_item_gender", mapOf("gender" to gender))
            } else {
                mFilterFragment.resetAllFilterItemValue()
            }
        }

        mPresenter.init(gender)
        //如果是从品牌详情 || 杂志详情进入，不清空品牌
        if (enterType != "brand" && enterType != "magazine") {
            mPresenter.mBrand = ""
        }
        if (isFirstLoad == true) {
            mPresenter.getFirstPage()
        } else {
            mIsLoad = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_circle_recycler
    }

    override fun enablePageTrialLimit(): Boolean {
        return !notLimit
    }
    /**
     * Must be called after the view exists, since view!! throws otherwise.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        val activity = supportActivity
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.mRvList)
        return TrialRestrictionViewDelegate(activity, recyclerView)
    }

    /**
     * The page path is the raw "type" argument, or "" if it is missing.
     */
    override fun getPagePath(): String {
        return arguments?.getString("type") ?: ""
    }

    /**
     * Reads the argument directly, so it matches enterType == "monitor" even before initVariables
     * runs.
     */
    private fun isEnableSaveAccessPathFunction() = arguments?.getString("enterType") == "monitor"

    /**
     * Example: outer path "A" with gender "G" gives "A/G"; a missing or blank gender gives "A/不限".
     */
    override fun getAbsolutePagePath(): String {
        val outerPath = super.getAbsolutePagePath()
        val subPathName = (mChooseResultParams["gender"] as? String)
            ?.takeIf { it.isNotBlank() } ?: "不限"
        return "$outerPath/$subPathName"
    }

    /**
     * Returns before the presenter is initialized, so an early page switch saves nothing.
     */
    open fun onPageSwitched() {
        if (!isPresenterInitialized()) {
            return
        }
        // 保存上一次页面的浏览路径
        mPresenter.requestSaveAccessPath()
    }

    /**
     * The current filter choice as text, for the brand chooser panel of the find-picture screen.
     */
    val mParamMap: HashMap<String, String>
        get() = HashMap(mChooseResultParams.mapValues { it.value.toString() })

    /**
     * A map equal in content to the current choice returns without a request. Both the local
     * choice and the presenter's mParam are then replaced by the new map.
     */
    fun onChooseTypeResult(map: Map<String, Any>, requestData: Boolean = true) {
        if (map == mChooseResultParams) return
        mChooseResultParams.clear()
        mPresenter.mParam.clear()
        mPresenter.mParam.putAll(map)
        mChooseResultParams.putAll(map)

        // Under the two monitor parents, a changed gender in the choice is copied to the presenter
        // and posted on EventBus. When the choice has no "gender", a gender that differs is reset
        // to "" and posted.
        if (((parentFragment is MonitorBrandFragment) || parentFragment is MonitorPublishFragment) && mChooseResultParams["gender"] != null) {
            if (mPresenter.mGender != mChooseResultParams["gender"]) {
                mPresenter.mGender = mChooseResultParams["gender"] as String
                EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", mPresenter.mGender))
            }
        } else if (((parentFragment is MonitorBrandFragment) || parentFragment is MonitorPublishFragment) && mPresenter.mGender != mChooseResultParams["gender"]) {
            mPresenter.mGender = ""
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("", mPresenter.mGender))
        }

        //非品牌详情、杂志详情进入时，品牌取自筛选条件
        if (enterType != "brand" && enterType != "magazine") {
            // For other entry types, the brand comes from the filter, and a missing "brand" clears
            // it.
            mPresenter.mBrand = map["brand"]?.toString() ?: ""
        }
        if (isEnableSaveAccessPathFunction()) {
            QuickAccessExtraParamsUtils.replaceOtherParams(
                mPresenter.mOtherParams, mPresenter.mParam,
                mutableListOf(
                    "zy_post_time_v2",
                    "zy_root_category_all_list",
                    "zy_category_info"
                )
            )
            // A save of the access path is requested only when this change will also fetch, so
            // restoring with requestData false does not request one.
            if (requestData) {
                mPresenter.mShouldSavePath = true
            }
        }

        // labelMatrix and categoryList are derived for the request. The raw "category_datas" is
        // then removed from mParam only, so mChooseResultParams keeps the raw choice that the
        // equality check at the top compares against.
        val labelList = arrayListOf<Any?>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelList, mPresenter.mParam)
        mPresenter.mParam["labelMatrix"] = labelList

        val categoryList = CategoryUtils.convertZkMultiCategoryToList(
            mChooseResultParams["category_datas"] as? Map<String, Any?> ?: emptyMap()
        )
        mPresenter.mParam["categoryList"] = categoryList

        mPresenter.mParam.remove("category_datas")
        notifySelectFilterNumChanged()
        if (requestData) {
            mPresenter.getFirstPage()
        }
    }

    /**
     * The branches are checked in order, so "monitor" with "大片" must come before the general
     * "monitor" branch. Example: "monitor" with "秀场" gets the MonitorBrandBook triple. With no
     * match, it returns and the filter is left unconfigured.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        val itemRegister: IFilterItemRegister
        val paramsConvert: IParamsConvert
        val dataFetcher: BaseDataFetcher
        if (enterType == "home" && mPresenter.mType == "品牌预售") {
            itemRegister = HomeBookBrandItemRegister(supportActivity)
            paramsConvert = HomeBookBrandParamsConvert()
            dataFetcher = HomeBookBrandDataFetcher()
        } else if (enterType == "home" && mPresenter.mType == "大片") {
            itemRegister = HomeBookFashionShootsItemRegister()
            paramsConvert = HomeBookFashionShootsParamsConvert()
            dataFetcher = HomeBookFashionShootsDataFetcher()
        } else if (enterType == "home" && mPresenter.mType == "秀场") {
            itemRegister = HomeBookRunwayItemRegister(supportActivity)
            paramsConvert = HomeBookRunwayParamsConvert()
            dataFetcher = HomeBookRunwayDataFetcher()
        }
        // 监控台 - 大片 - 成册
        else if (enterType == "monitor" && mPresenter.mType == "大片") {
            itemRegister = MonitorBrandFashionShootsBookFilterItemRegister()
            paramsConvert = MonitorFashionShootsBookParamsConvert()
            dataFetcher = MonitorBrandFashionShootsPicDataFetcher()
        } else if (enterType == "monitor") {
            itemRegister = MonitorBrandBookFilterItemRegister()
            paramsConvert = MonitorBrandBookParamsConvert()
            dataFetcher = MonitorBrandBookDataFetcher()
        } else if (enterType == "brand" && mPresenter.mType == "品牌预售") {
            itemRegister = BrandMainBrandBookFilterItemRegister()
            paramsConvert = BrandMainParamsCovert()
            dataFetcher = BrandMainDataFetcher()
        } else if (enterType == "brand" && mPresenter.mType == "秀场") {
            itemRegister = BrandMainRunwayBookFilterItemRegister()
            paramsConvert = BrandMainParamsCovert()
            dataFetcher = BrandMainDataFetcher()
        } else if (enterType == "brand" && mPresenter.mType == "大片") {
            itemRegister = BrandMainFashionShootsBookFilterItemRegister()
            paramsConvert = BrandMainFashionShootsBookParamsCovert()
            dataFetcher = BrandMainFashionShootsBookDataFetcher()
        } else if (enterType == "magazine") {
            itemRegister = MagazineDetailFilterItemRegister()
            paramsConvert = MagazineDetailParamCovert()
            dataFetcher = MagazineDetailDataFetcher()
        } else {
            return
        }
        mFilterFragment.setFilterItemRegister(itemRegister)
            .setDataFetcher(dataFetcher)
            .setDataParamsConvert(paramsConvert)
    }

    /**
     * "magazine" wins over any type; any other unmatched combination of entry and type gives "".
     */
    override fun getFilterName(): String {
        if (enterType == "magazine") return "杂志详情"
        val key = when (mPresenter.mType) {
            "品牌预售" -> if (enterType == "home") "首页-品牌预售-成册" else if (enterType == "monitor") "首页-监控台-品牌预售-成册" else if (enterType == "brand") "品牌详情-品牌预售-成册" else ""
            "秀场" -> if (enterType == "home") "首页-秀场-成册" else if (enterType == "monitor") "首页-监控台-秀场-成册" else if (enterType == "brand") "品牌详情-秀场-成册" else ""
            "大片" -> if (enterType == "home") "首页-大片-成册" else if (enterType == "monitor") "首页-监控台-大片-成册" else if (enterType == "brand") "品牌详情-大片-成册" else ""
            else -> ""
        }
        return key
    }

    /**
     * Reports 0 until the filter fragment exists.
     */
    override fun getFilterSelectCount(): Int {
        return if (isFilterInit()) mFilterFragment.filterSelectedNum else 0
    }

    /**
     * Returns without showing anything when the filter does not exist yet or the type is not
     * listed. "大片" and "杂志" share platformId 47.
     */
    override fun showFilter(constraintParams: Map<String, String>) {
        if (isFilterInit().not()) {
            return
        }
        val platformConstraints = mutableMapOf<String, Any>()
        platformConstraints["gender"] = mPresenter.mGender
        val platformId = when(mPresenter.mType) {
            "大片" -> 47
            "杂志" -> 47
            "秀场" -> 2
            "品牌预售" -> 9
            else -> return
        }
        platformConstraints["platformId"] = platformId
        // On confirm, the choice is stored without a request, and then onFilterSelect runs. The
        // base onFilterSelect is empty, so any reload after a dialog choice is left to an
        // override.
        mFilterFragment.setFilterData(platformConstraints) {
            onChooseTypeResult(it, false)
            onFilterSelect()
        }.show(childFragmentManager, filterName)
    }

    /**
     * The parent takes precedence: if a parent exists but is not an observer, the activity is not
     * told either.
     */
    private fun notifySelectFilterNumChanged() {
        val parent = this.parentFragment
        if (parent != null) {
            if (parent is IFilterChangedObserver) {
                parent.onUpdateSelectFilterNum(getFilterSelectCount())
            }
        } else {
            val act = this.activity
            if (act is IFilterChangedObserver) {
                act.onUpdateSelectFilterNum(getFilterSelectCount())
            }
        }
    }

    protected open fun onFilterSelect() {

    }

    /**
     * Runs from setSubscribeType only for click changes, after the new type is stored and before
     * the first page is fetched.
     */
    protected open fun onSubscribeTypeChangedByClick() {

    }
}
