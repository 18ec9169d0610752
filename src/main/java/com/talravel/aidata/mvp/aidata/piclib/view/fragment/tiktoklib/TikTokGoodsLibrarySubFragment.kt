/*
 * Shows one tab of a two-column goods library, where the "title" argument decides the query type,
 * the sort menu, the filter panel and whether hourly time chips appear. User actions write into
 * presenter state: the rank popup, sale-type popup, hour chips, filter dialog and category picker
 * all change mPresenter.mMap, mOtherParams, the sort fields or mQueryType. Then getGoodsData or
 * the presenter requests a page, and the rows come back through onTiktokLibraryDetailSuc.
 * mChooseResultParams holds the filter panel result and is mirrored into mPresenter.mMap. The
 * recover and sync hooks rebuild both maps from saved parameters. On the "实时" tab, the update time
 * must load before goods, because onGetUpdateTimeSuc builds the hour chips that later restores
 * match against.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentTiktokGoodsTagBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutTiktokGoodsLibRankBinding
import com.talravel.aidata.databinding.PopWindowRankMenuListBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.ProxyHomeTikTokGoodsBeanPresenter
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTiktokGoodsAdapterV2
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokGoodsLibHourBean
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokGoodsLibHourAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.TiktokGoodsLibDataFetcher
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert.TiktokGoodsLibAllConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.convert.TiktokGoodsLibTodayConvert
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register.TiktokGoodsLibFilterItemRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.filter.register.TiktokGoodsLibTodayFilterItemRegister
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibAllRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibRecommendRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibTodayRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync.PicLibTiktokPageFactory
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.sync.recover.PicLibTiktokSyncRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokHomeGoodsBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Acts as the presenter's View, so the presenter reports results back through
 * onTiktokLibraryDetailSuc and onGetUpdateTimeSuc.
 */
class TikTokGoodsLibrarySubFragment : BaseInjectLazyLoadFragment<HomeTiktokLibraryDetailPresenter>(), HomeTiktokLibraryDetailContract.View {

    /**
     * Created only by initDateRangeList on the "实时" tab and stays null on every other tab, so the
     * safe calls on it do nothing there. Its selectPosition 0 is the whole-day entry, and the
     * other positions are hour windows.
     */
    private var mTiktokGoodsLibHourAdapter: TiktokGoodsLibHourAdapter? = null
    lateinit var mBinding: FragmentTiktokGoodsTagBinding
    var mTitle: String = ""
    /**
     * Page index sent to the presenter. Load-more increments it. It goes back to 1 on
     * pull-to-refresh, on hour chip changes and whenever getGoodsData is called with isShowLoading
     * true.
     */
    private var mPageNo: Int = 1
    private var mSecondAdapter: TiktokSecondAdapter? = null
    private var mGroupAdapter: TiktokFirstAdapter? = null
    /**
     * Created in initWidget before initTitleClick runs, because initRank and the hour chips set
     * its mType ("今日", "小时" or "昨日").
     */
    lateinit var mGoodsAdapter: BaseTiktokGoodsAdapterV2
    /**
     * Largest last-visible adapter position seen while scrolling. It is reset to 0 when page 1
     * arrives or a page comes back empty.
     */
    var mMaxLastPosition = 0

    /**
     * 已上报浏览记录的截止位置
     **/
    var mMinLastPosition = 0

    /**
     * Created on the first batch request in showBatchOpWidgetV2 and reused afterwards.
     */
    protected lateinit var mBatchOperateFragment: BatchOperateFragment<IBatchSelectable>

    /**
     * Selected category ids that feed DouyinCategoryRequestEncoder and the badge. They come from
     * saved state first, then from the "initialDouyinCategoryIds" argument, then from the
     * defaults. updateDouyinCategorySelection rewrites them with the normalized ids.
     */
    var mSelectedDouyinCategoryIds: ArrayList<String> = ArrayList()

    /**
     * 类目选择已从保存状态恢复或已初始化过时，不再用 Bundle 中的初始类目覆盖。
     */
    private var mHasRestoredDouyinCategory = false

    /**
     * 已上报浏览记录的商品id
     */
    val mViewIdHistory = ArrayList<String>()

    /**
     * Rank popup and its binding, both built once in initRankRv. While the binding is null,
     * initGroup returns without doing anything.
     */
    private var mRankWindow: PopupWindow? = null
    private var mRankWindowBinding: LayoutTiktokGoodsLibRankBinding? = null

    /**
     * Maps each first-level group name in mSortList to its second-level labels. initSort rebuilds
     * it. A label changes the sort only if initGroup's click handler has a branch for that exact
     * string.
     */
    private var mMapSort: HashMap<String, ArrayList<String>> = HashMap()

    /**
     * Label shown in mTvRank when the popup last opened or an item was last picked. Picking the
     * same label again only closes the popup.
     */
    private var mCurrentRank = ""

    /**
     * Ordered group names. An index here equals the row position in mGroupAdapter, and initGroup
     * relies on that to look up mFirstName.
     */
    private var mSortList = ArrayList<String>()

    /**
     * Sale-type popup, built lazily on first tap. mSaleTypeList is filled from a string array
     * resource in initTitleClick, and each position maps to a sale-type code in initSaleTypeRv.
     */
    private var mSaleTypeWindow: PopupWindow? = null
    private var mSaleTypeWindowBinding: PopWindowRankMenuListBinding? = null
    private var mSaleTypeAdapter = BaseRankAdapter()
    private var mSaleTypeList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the key's presence is checked, so a saved empty list still counts as restored and
        // initVariables will not replace it with the argument or default selection.
        mHasRestoredDouyinCategory = savedInstanceState?.containsKey("selectedDouyinCategoryIds") == true
        if (mHasRestoredDouyinCategory) {
            mSelectedDouyinCategoryIds = savedInstanceState?.getStringArrayList("selectedDouyinCategoryIds")
                ?: ArrayList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a copy, so later edits to the field do not change the saved bundle.
        outState.putStringArrayList(
            "selectedDouyinCategoryIds",
            ArrayList(mSelectedDouyinCategoryIds)
        )
    }

    override fun createViewByViewBinding() {
        // Binds through the delegate once, then keeps the binding in the lateinit field used
        // everywhere else.
        val binding by viewBinding(FragmentTiktokGoodsTagBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Called when the tab is first shown. On the "实时" tab with no hour chips yet, only the update
     * time is requested, and onGetUpdateTimeSuc calls recoverLoadData once the chips exist. On any
     * other tab, or once the chips are loaded, goods load right away.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
//        如果子页面是实时页面且小时接口还没有请求过，则先请求小时接口，否则获取商品信息
        if (mTiktokGoodsLibHourAdapter?.data.isNullOrEmpty() && mTitle == "实时") {
            mPresenter.getTodayUpdateTime()
        } else {
            recoverLoadData()
        }
    }

    /**
     * 恢复加载数据
     *
     */
    private fun recoverLoadData() {
        // Restores the quick-access request parameters before the first page is requested with the
        // loading indicator shown.
        recoverRequestParams()
        getGoodsData(true)
    }

    override fun initVariables() {
        super.initVariables()
        // Falls back to "全部" when no title argument exists. Almost every tab-specific branch below
        // compares against this value.
        mTitle = arguments?.getString("title") ?: "全部"
        // Runs only when onCreate restored nothing. It takes the argument list, or
        // DouyinCategoryDefaults.initialSelection(null) when there is no such argument. The flag
        // is then set so that a later call cannot overwrite the user's choice.
        if (!mHasRestoredDouyinCategory) {
            mSelectedDouyinCategoryIds = arguments?.getStringArrayList("initialDouyinCategoryIds")
                ?: com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
                    .initialSelection(null)
            mHasRestoredDouyinCategory = true
        }
    }

    /**
     * Seeds the filter panel's initial parameters and the presenter. The category encoding is
     * written first. One-time sort dates taken from the arguments come next. Last, every tab
     * except "实时" gets a default date window.
     */
    override fun inflateChooseInitParams() {

        mPresenter.setDouyinCategorySelection(mSelectedDouyinCategoryIds)

        com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder.applyTo(
            mChooseInitParams,
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore.roots,
            mSelectedDouyinCategoryIds
        )

        // Sort dates passed in the arguments apply once. They are removed right after use so that
        // a rebuilt view does not apply them a second time. An empty start date leaves the
        // presenter untouched.
        arguments?.getString("sortStartDate")?.let {
            if (it.isNotEmpty()) {
                mPresenter.mSortStartDate = arguments?.getString("sortStartDate") ?: ""
                mPresenter.mSortEndDate = arguments?.getString("sortEndDate") ?: ""
                arguments?.remove("sortStartDate")
                arguments?.remove("sortEndDate")
            }
        }

        // Default window from DateUtils.getDate(-7) to DateUtils.getDate(-1). It is written both
        // to the filter's initial values and to mPresenter.mMap, so the first request and the
        // panel agree.
        if (mTitle != "实时") {
            mChooseInitParams.put("sortStartDate", com.talravel.aidata.utils.DateUtils.getDate(-7))
            mChooseInitParams.put("sortEndDate", com.talravel.aidata.utils.DateUtils.getDate(-1))
            mPresenter.mMap["sortEndDate"] = com.talravel.aidata.utils.DateUtils.getDate(-1)
            mPresenter.mMap["sortStartDate"] = com.talravel.aidata.utils.DateUtils.getDate(-7)
        }
    }

    /**
     * Sets up the horizontal hour chips, on the "实时" tab only. Chip 0 means the whole day: empty
     * sort dates and query type "GoodsLibraryToday". Every other chip uses its bean's start and
     * end time with "GoodsLibraryHour".
     */
    private fun initDateRangeList() {
        if (mTitle != "实时") return
        mBinding.mRvDateRangeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvDateRangeList.addItemDecoration(RecyclerItemDecoration(71, AppUtils.dp2px(6f)))
        mTiktokGoodsLibHourAdapter = TiktokGoodsLibHourAdapter()
        mBinding.mRvDateRangeList.adapter = mTiktokGoodsLibHourAdapter
        mTiktokGoodsLibHourAdapter?.setOnItemClickListener { _, _, position ->
            if (position == mTiktokGoodsLibHourAdapter?.selectPosition) return@setOnItemClickListener
            mTiktokGoodsLibHourAdapter?.selectPosition = position
            val bean = mTiktokGoodsLibHourAdapter!!.data[position]
            // Sort fields that only exist for the other time mode are switched to that mode's
            // volume sort, together with the label. For example, "saleAmountToday" followed by an
            // hour chip becomes "saleVolumeHour" with the label "小时销量降序". A field valid in both
            // modes is kept.
            if (position == 0) {
                mPresenter.mQueryType = "GoodsLibraryToday"
                if (mPresenter.mSortField == "saleVolumeHour" || mPresenter.mSortField == "saleAmountHour") {
                    mPresenter.mSortField = "saleVolumeToday"
                    mBinding.mTvRank.text = "今日销量降序"
                }
                mGoodsAdapter.mType = "今日"
                mPresenter.mSortEndDate = ""
                mPresenter.mSortStartDate = ""
            } else {
                if (mPresenter.mSortField == "saleVolumeToday" || mPresenter.mSortField == "viewNumToday"
                        || mPresenter.mSortField == "streamerNumToday" || mPresenter.mSortField == "saleAmountToday") {
                    mPresenter.mSortField = "saleVolumeHour"
                    mBinding.mTvRank.text = "小时销量降序"
                }
                mGoodsAdapter.mType = "小时"
                mPresenter.mQueryType = "GoodsLibraryHour"
                mPresenter.mSortEndDate = bean.sortEndTime
                mPresenter.mSortStartDate = bean.sortStartTime
            }
            // Rebuilds the popup adapters so they show the current label. The hour and day label
            // lists themselves are regenerated by initSort the next time the popup opens.
            initGroup()
            mPageNo = 1
            // Calls the presenter directly for page 1 with loading shown, instead of going through
            // getGoodsData.
            mPresenter.getTiktokLibraryDetail(1, true)
        }
    }

    /**
     * Picks the quick-access recover type by tab title. A title outside these lists gets no
     * recover and returns null.
     */
    override fun createPageParamsRecover(): IQuickAccessRecover? {
        when (mTitle) {
            "推荐" -> {
                return TikTokLibRecommendRecover()
            }
            "全部", "预售", "小众", "低价" -> {
                return TikTokLibAllRecover()
            }
            "实时" -> {
                return  TikTokLibTodayRecover()
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        val sortField = recoverParams.getStringValue("sortField")
        val sortType = recoverParams.getStringValue("sortType")
        val sortStartDate = recoverParams.getStringValue("sortStartDate")
        val sortEndDate = recoverParams.getStringValue("sortEndDate")
        initGroup()
        when(mTitle) {
            "全部"-> {
                val firstRankName = recoverParams.getStringValue(ApiConstants.FIRST_RANK_NAME)
                val secondRankName = recoverParams.getStringValue(ApiConstants.SECOND_RANK_NAME)
                // A blank second rank name means no saved sort, so the defaults stay. If
                // firstRankName is not in mSortList, indexOf gives -1 for the group position.
                if (!secondRankName.isNullOrBlank()) {
                    mBinding.mTvRank.text = secondRankName
                    mGroupAdapter?.mPosition = mSortList.indexOf(firstRankName)
                    mSecondAdapter?.mGroupId = secondRankName
                    mSecondAdapter?.setNewData(mMapSort[firstRankName])
                    mRankWindowBinding?.mRvListSecond?.scrollToPosition(mSecondAdapter?.getSelectPosition() ?: 0)
                    mPresenter.setSort(sortType, sortField, sortStartDate, sortEndDate, false)
                }
            }
            "实时" -> {
                val rankName = recoverParams.getStringValue("rank_name")
                if (!rankName.isNullOrBlank()) {
                    mBinding.mTvRank.text = rankName
                    if (mTitle == "实时") {
                        // 时间段已不在列表中时，回到今日
                        if (mTiktokGoodsLibHourAdapter?.data?.none { it.sortStartTime == sortStartDate && it.sortEndTime == sortEndDate } == true) {
                            mTiktokGoodsLibHourAdapter?.selectPosition = 0
                            mPresenter.setSort(sortType, sortField, "", "", false)
                        } else {
                            mPresenter.setSort(sortType, sortField, sortStartDate, sortEndDate, false)
                        }
                    } else {
                        mPresenter.setSort(sortType, sortField, sortStartDate, sortEndDate, false)
                    }
                }
            }
        }
        // A missing or wrongly typed CHOOSE_PARAMS entry becomes an empty map, which clears every
        // filter value.
        val mChooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(mChooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        // mMap is replaced completely, so keys set earlier are gone unless the saved filter map
        // holds them again. That includes the default sort dates from inflateChooseInitParams.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mChooseResultParams)
        processChooseParams(mChooseResultParams)
        setFilterNum()
        quickSyncParams()
    }

    /**
     * Runs after a 100 ms delay so the horizontal scroller and its child have been measured. The
     * edge shadow is shown only when the content is wider than the view. For example, a view of
     * 360 with content of 420 shows it, and 420 with 360 hides it.
     */
    private fun checkScrollViewStatus() {
        AppUtils.runOnUIDelayed({
            val filterViewWidth = mBinding.mHsv?.measuredWidth ?: 0
            val filterContentWidth = mBinding.mHsv?.getChildAt(0)?.measuredWidth ?: 0
            if (filterViewWidth >= filterContentWidth) {
                mBinding.mViewShadow?.visibility = View.GONE
            } else {
                mBinding.mViewShadow?.visibility = View.VISIBLE
            }
        }, 100)
    }

    /**
     * Order matters here. The goods adapter must exist before initTitleClick, because initRank
     * sets its mType. initSort inside initTitleClick must fill mSortList before initRankRv calls
     * initGroup.
     */
    override fun initWidget() {
        super.initWidget()
        checkScrollViewStatus()
        mGoodsAdapter = BaseTiktokGoodsAdapterV2()
        initTitleClick()
        initRankRv()
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        //        是否显示进度条
        mBinding.mSwList.isRefreshing = false
        // Pull-to-refresh reloads page 1 without the loading dialog. Because isShowLoading is
        // false, getGoodsData will not reset the page, so it is reset here.
        mBinding.mSwList.setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)
        }
        initCategory()
        initGoodsAdapter()
    }

    /**
     * 初始化类目，类目弹窗由TiktokGoodsLibFragment展示
     */
    private fun initCategory() {
        // Shows the stored selection on the label and badge without sending a request.
        updateDouyinCategorySelection(
            mSelectedDouyinCategoryIds,
            refreshCurrent = false,
        )
        mBinding.mViewSubCategoryType.setOnClickListener {
            // Closes the rank popup before the category dialog opens. The dialog opens only when
            // the parent is a TiktokGoodsLibFragment, and otherwise the tap does nothing.
            vanishRank()
            (parentFragment as? TiktokGoodsLibFragment)
                ?.showDouyinCategoryDialog(mBinding.mTvSubCategory, mBinding.mIvSubCategoryDown)
        }
    }

    private fun initTitleClick() {
        initDateRangeList()
        //        初始化排序栏
        initRank()
        initSort()
        // The sale-type control is hidden on "实时" and "推荐", and only the other tabs get its click
        // handler.
        if (mTitle == "实时" || mTitle == "推荐") {
            mBinding.mViewSaleType.visibility = View.GONE
            mBinding.mIconSaleTypeDown.visibility = View.GONE
            mBinding.mTvSaleType.visibility = View.GONE
        } else {
            mBinding.mViewSaleType.visibility = View.VISIBLE
            mBinding.mIconSaleTypeDown.visibility = View.VISIBLE
            mBinding.mTvSaleType.visibility = View.VISIBLE
            mBinding.mViewSaleType.setOnClickListener {
                showSaleTypePopWindow()
            }
        }
        mSaleTypeList.addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_sale_type))
        mBinding.mViewChoose.setOnClickListener {
            // Works on a copy, so cancelling the dialog leaves the current filter result
            // unchanged. The category encoding and a "title" are added for the panel. The title is
            // "今日" when the "实时" tab has no hour window, and the tab title otherwise.
            val chooseParams = mChooseResultParams.toMutableMap()
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder.applyTo(
                chooseParams,
                com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore.roots,
                mSelectedDouyinCategoryIds
            )
            chooseParams["title"] = if (mTitle == "实时" && mPresenter.mSortStartDate == "" && mPresenter.mSortEndDate == "")
                "今日" else mTitle
            mFilterFragment.forceBatchUpdateFilterValue(chooseParams)
            mFilterFragment
                    .setFilterData(chooseParams) { resultParams ->
                        mChooseResultParams.clear()
                        mChooseResultParams.putAll(resultParams)
                        mPresenter.mMap.clear()
                        mPresenter.mMap.putAll(mChooseResultParams)
                        processChooseParams(mChooseResultParams)
                        getGoodsData(true, true)
                        quickSyncParams()
                    }
                    .show(childFragmentManager, filterName)
        }
    }

    /**
     * Reads the title from the arguments, not from mTitle. "实时" with no hour window is treated as
     * "今日", and both get the today register and convert. Every other title gets the general pair.
     * All tabs share the same fetcher and category display converter.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        var title = arguments?.getString("title") ?: "全部"
        if (title == "实时" && mPresenter.mSortStartDate == "" && mPresenter.mSortEndDate == "") {
            title = "今日"
        }
        val register = if (title == "今日" || title == "实时") {
            TiktokGoodsLibTodayFilterItemRegister(supportActivity)
        } else {
            TiktokGoodsLibFilterItemRegister(supportActivity)
        }
        val convert = if (title == "今日" || title == "实时") {
            TiktokGoodsLibTodayConvert()
        } else {
            TiktokGoodsLibAllConvert()
        }
        mFilterFragment.setFilterItemRegister(register)
            .setDataFetcher(TiktokGoodsLibDataFetcher())
            .setDataConvert(com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryFilterDisplayConvert())
            .setDataParamsConvert(convert)
    }

    /**
     * Copies "sort_date_type" from the current filter result into the "zy_statistics_time" extra
     * parameter, as null when it is absent. On "实时", hour mode is chosen only when both sort dates
     * are non-empty, and day mode otherwise.
     */
    internal fun processChooseParams(mMap: Map<String, Any?>) {
        mPresenter.mOtherParams["zy_statistics_time"] = mChooseResultParams["sort_date_type"]
        if (mTitle == "实时") {
            //时间筛选恢复的时候
            if (mPresenter.mSortStartDate != "" && mPresenter.mSortEndDate != "") {
                mGoodsAdapter.mType = "小时"
                mPresenter.mQueryType = "GoodsLibraryHour"
            } else {
                mGoodsAdapter.mType = "今日"
                mPresenter.mQueryType = "GoodsLibraryToday"
            }
        }
    }

    /**
     * Each tap closes the popup first, and re-picking the selected row sends no request. The
     * chosen label maps to a sale-type code. Any label outside the three listed resets the text to
     * "销售方式" and the code to an empty string. Page 1 is then reloaded with loading shown and
     * savePath true.
     */
    private fun initSaleTypeRv(view: PopWindowRankMenuListBinding) {
        view.mRvRank.layoutManager = LinearLayoutManager(activity)
        mSaleTypeAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mSaleTypeAdapter
        mSaleTypeAdapter.setOnItemClickListener { _, _, position ->
            mSaleTypeWindow?.dismiss()
            if (position == mSaleTypeAdapter.mSelectedPosition) return@setOnItemClickListener
            mBinding.mTvSaleType.text = mSaleTypeList[position]
            mPresenter.mShopMainSaleType = when(mSaleTypeList[position]) {
                "有商品卡销售" -> {
                    "cardSale"
                }
                "有作品销售" -> {
                    "videoSale"
                }
                "有直播销售" -> {
                    "liveSale"
                }
                else -> {
                    mBinding.mTvSaleType.text = "销售方式"
                    ""
                }
            }
            getGoodsData(true, true)
        }
        mSaleTypeAdapter.setNewData(mSaleTypeList)
    }

    /**
     * 显示排序的pop
     */
    private fun showRankPopWindow() {
        // The popup fills the screen, so its top padding is set to the list's on-screen y position
        // minus the status bar height, which puts the menu just below the filter bar. For example,
        // a list at y 300 with an 80-pixel status bar gives a padding of 220.
        val location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        mRankWindowBinding?.mClRankBg?.setPadding(0, location[1] - StatusBarUtil.getStatusBarHeight(requireContext()), 0, 0)
        AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRankDown, true)
        mCurrentRank = mBinding.mTvRank.text.toString()
        // On "实时" the labels depend on whether an hour window is set, so the lists are rebuilt on
        // each open.
        if (mTitle == "实时") {
            initSort()
        }
        // Finds the group whose label list contains the current label. If none does, parentRank
        // stays empty, the group position becomes -1 and the second list gets null data.
        var parentRank = ""
        mSortList.forEach { rank ->
            val secondList = mMapSort[rank]
            if (secondList?.contains(mCurrentRank) == true) {
                parentRank = rank
                return@forEach
            }
        }
        mGroupAdapter?.setSelectPosition(mSortList.indexOf(parentRank))
        mSecondAdapter?.mGroupId = mCurrentRank
        mSecondAdapter?.setNewData(mMapSort[parentRank])
        mRankWindowBinding?.mRvListSecond?.scrollToPosition(mSecondAdapter?.getSelectPosition() ?: 0)
        mRankWindow?.showAtLocation(mBinding.mRvDataList, Gravity.TOP, 0,0)
    }

    /**
     * Builds the rank popup once, and later calls return at once. With outside touch and focus on,
     * taps outside the popup or the back key close it. Tapping the dimmed background closes it
     * too, and the dismiss listener turns the arrow back.
     */
    private fun initRankRv() {
        if (mRankWindow != null) return
        val popView = layoutInflater.inflate(R.layout.layout_tiktok_goods_lib_rank, null)
        mRankWindowBinding = LayoutTiktokGoodsLibRankBinding.bind(popView)
        mRankWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initGroup()
        mRankWindow?.setOnDismissListener {
            AnimationUtil.setRankAnimation(mBinding.mTvRank, mBinding.mIconRankDown, false)
        }
        mRankWindowBinding?.mClRankBg?.setOnClickListener {
            mRankWindow?.dismiss()
        }
        mRankWindow?.isOutsideTouchable = true
        mRankWindow?.isFocusable = true
    }

    /**
     * Builds the sale-type popup on first use and positions it like the rank popup, this time
     * through the list's top margin. The placeholder text "销售方式" selects row 0. Any other text
     * selects its index in mSaleTypeList, which is -1 if the text is not found.
     */
    private fun showSaleTypePopWindow() {
        if (mSaleTypeWindow == null) {
            val saleTypeView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mSaleTypeWindowBinding = PopWindowRankMenuListBinding.bind(saleTypeView)
            mSaleTypeWindow = PopupWindow(saleTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initSaleTypeRv(mSaleTypeWindowBinding!!)
            mSaleTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mBinding.mTvSaleType, mBinding.mIconSaleTypeDown, false)
            }
            mSaleTypeWindowBinding?.mRankCl?.setOnClickListener {
                mSaleTypeWindow?.dismiss()
            }
            mSaleTypeWindow?.isOutsideTouchable = true
            mSaleTypeWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mBinding.mSwList.getLocationOnScreen(location)
        (mSaleTypeWindowBinding?.mRvRank?.layoutParams as ConstraintLayout.LayoutParams).topMargin = location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(mBinding.mTvSaleType, mBinding.mIconSaleTypeDown, true)
        mSaleTypeAdapter.mSelectedPosition = if (mBinding.mTvSaleType.text == "销售方式") 0 else mSaleTypeList.indexOf(mBinding.mTvSaleType.text)
        mSaleTypeAdapter.notifyDataSetChanged()
        mSaleTypeWindow?.showAtLocation(mBinding.mRvDataList, Gravity.TOP, 0,0)
    }

    /**
     * "推荐" has no sort menu, so the lists are left as they are. The other tabs always get these
     * five groups in this order. Each group is given a list, which may be empty, such as "更多" on
     * "今日".
     */
    private fun initSort() {
        if (mTitle == "推荐") return
        mSortList.clear()
        mSortList.add("销量")
        mSortList.add("销售额")
        mSortList.add("价格")
        mSortList.add("时间")
        mSortList.add("更多")
        mMapSort.clear()
        mSortList.forEach {
            var list: ArrayList<String>? = null
            when (it) {
                "销量" -> {
                    list = getSaleRankList()
                }
                "销售额" -> {
                    list = getSaleAmountRankList()
                }
                "时间" -> {
                    list = ArrayList()
                    list.add("收录时间降序")
                    list.add("收录时间升序")
                }
                "价格" -> {
                    list = ArrayList()
                    list.add("当前售价降序")
                    list.add("当前售价升序")
                    list.add("历史最低价降序")
                    list.add("历史最低价升序")
                }
                "更多" -> {
                    list = getMoreRankList()
                }
            }
            if (list != null) {
                mMapSort[it] = list
            }
        }
    }

    /**
     * On "今日" and "实时", hour labels are used when both sort dates are set, and today labels
     * otherwise. The period tabs get four "本期" labels, and any other title gets an empty list.
     */
    private fun getSaleAmountRankList(): ArrayList<String> {
        val list = ArrayList<String>()
        when (mTitle) {
            "今日", "实时" -> {
                if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != "") {
                    list.add("小时销售额降序")
                    list.add("小时销售额升序")
                    return list
                }
                list.add("今日销售额降序")
                list.add("今日销售额升序")
            }
            "低价", "全部", "小众", "预售" -> {
                list.add("本期销售额降序")
                list.add("本期直播销售额降序")
                list.add("本期作品销售额降序")
                list.add("本期商品卡销售额降序")
            }
        }
        return list
    }

    /**
     * Same rule as getSaleAmountRankList, but for the volume labels.
     */
    private fun getSaleRankList(): ArrayList<String> {
        val list = ArrayList<String>()
        when (mTitle) {
            "今日", "实时" -> {
                if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != "") {
                    list.add("小时销量降序")
                    list.add("小时销量升序")
                    return list
                }
                list.add("今日销量降序")
                list.add("今日销量升序")
            }
            "低价", "全部", "小众", "预售" -> {
                list.add("本期销量降序")
                list.add("本期直播销量降序")
                list.add("本期作品销量降序")
                list.add("本期商品卡销量降序")
            }
        }
        return list
    }

    /**
     * Only "实时" and the period tabs get labels, so "今日" gets an empty "更多" group.
     */
    private fun getMoreRankList(): ArrayList<String> {
        val list = ArrayList<String>()
        when (mTitle) {
            "实时" -> {
                list.add("带货达人数降序")
                list.add("带货达人数升序")
            }
            "低价", "全部", "小众", "预售" -> {
                list.add("评论数降序")
                list.add("评论数升序")
                list.add("带货达人数降序")
                list.add("带货达人数升序")
            }
        }
        return list
    }

    /**
     * Builds the final request pieces and asks the presenter for a page. It refreshes the filter
     * badge, copies the first-record date bounds (an empty string when unset), then stores the
     * selected categories' display paths or removes the key when none are selected. Passing
     * isShowLoading true restarts at page 1, so load-more must pass false to keep its incremented
     * page.
     */
    fun getGoodsData(isShowLoading : Boolean, savePath: Boolean = false) {
        setFilterNum()
        mPresenter.mMap["minFirstRecordDate"] = mChooseResultParams["minFirstRecordDate"] ?: ""
        mPresenter.mMap["maxFirstRecordDate"] = mChooseResultParams["maxFirstRecordDate"] ?: ""
        val douyinCategorySelection = com.talravel.aidata.mvp.tiktok.category.model
            .DouyinCategorySelection(
                com.talravel.aidata.mvp.tiktok.category.model
                    .DouyinCategoryStore.roots,
                mSelectedDouyinCategoryIds,
            )
        if (douyinCategorySelection.selectedNodes().isNotEmpty()) {
            mPresenter.mOtherParams["zy_root_category_name"] =
                douyinCategorySelection.selectedNodes().map(douyinCategorySelection::displayPath)
        } else {
            mPresenter.mOtherParams.remove("zy_root_category_name")
        }
        if (isShowLoading) {
            mPageNo = 1
        }
        mPresenter.getTiktokLibraryDetail(mPageNo, isShowLoading, savePath)
    }

    private fun initGoodsAdapter() {
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val baseGoodsBean = adapter.data[position] as MonitorTiktokGoodsBean
            val picUrl = baseGoodsBean.picUrl
            val itemId = baseGoodsBean.itemId
            val goodsPrice = baseGoodsBean.goodsPrice
            val shopName = baseGoodsBean.shopName
            val title = baseGoodsBean.title
            val saleTime = baseGoodsBean.latestSaleDate
            // A row without an itemId cannot open anything, so only a toast is shown.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            //已收录的商品进入详情页
            if (baseGoodsBean.isRecorded == true) {
                // Recorded goods open an in-app detail screen. Goods types "101" and "102" open
                // TaoBaoGoodsDetailActivity, and anything else, including a null type, opens
                // TiktokGoodsDetailActivity.
                val intent = when (baseGoodsBean.goodsType ?: "") {
                    //淘宝
                    "101", "102" -> {
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    }
                    else -> {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                }
                val mGson = GsonUtil.mGson
                KhLog.e(mGson.toJson(baseGoodsBean))
                intent.apply {
                    putExtra("itemId", itemId)
                    putExtra("picUrl", picUrl)
                    putExtra("price", goodsPrice)
                    putExtra("shopName", shopName)
                    putExtra("title", title)
                    putExtra("saleTime", saleTime)
                }
                startActivity(intent)
                BuriedPointUtil.buriedPoint(
                    activity, "warehouse_click", "款式库_内容点击",
                    mapOf("dataSource" to "抖音")
                )
            } else {
                //淘宝
                when (baseGoodsBean.goodsType ?: "") {
                    "101", "102" -> {
                        AppUtils.startJumpPage(requireActivity(), itemId, true)
                    }
                    else -> {
                        val goodsUrl = "https://haohuo.jinritemai.com/views/product/item2?id=$itemId"
                        AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), goodsUrl, itemId)
                    }
                }
            }
        }
        mGoodsAdapter.setOnItemLongClickListener { _, _, position ->
            val baseGoodsBean = mGoodsAdapter.data[position] as MonitorTiktokGoodsBean
            // The buy-to-collect action appears only when the stored "isWhalePick" preference is
            // true and the goods type is "101" or "102". The remove action is hidden and its
            // callback is empty.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            val dialog = BasePictureDialog(
                requireContext(),
                onCollect = QuickCollectAction(baseGoodsBean, this),
                onDownLoad = DownloadPictureAction(baseGoodsBean, this),
                onRemove = { },
                isShowRemove = false,
                //isWhalePick为true且为淘宝商品时才显示加入购物车
                isShowCollectBuy = isWhalePick && (baseGoodsBean.goodsType == "101" || baseGoodsBean.goodsType == "102"),
                isGoodsDownload = true,
            )
            dialog.setOnPicSearch(CameraPermissionAction(this, baseGoodsBean))
            dialog.setShowBatch { showBatchOpWidgetV2() }
            dialog.setShowCollectBuy(AddItemToInspirationAction(baseGoodsBean, this))
            dialog.show()

            // Returning true consumes the long press, so the normal click does not fire as well.
            true
        }
        mBinding.mRvDataList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvDataList.adapter = mGoodsAdapter
        mBinding.mRvDataList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Load-more moves to the next page and records the last loaded item's id in mLastItemId
        // before requesting without the loading dialog.
        val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            mPageNo++
            mPresenter.mLastItemId = mGoodsAdapter.data.last().itemId ?: ""
            getGoodsData(false)
        }
        mGoodsAdapter.setOnLoadMoreListener(requestLoadMoreListener, mBinding.mRvDataList)
        mBinding.mRvDataList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Starting a drag closes the rank popup.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        vanishRank()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = mBinding.mRvDataList.layoutManager as GridLayoutManager?
                val lastItemPosition = layoutManager!!.findLastVisibleItemPosition()
                // Keeps the furthest position reached, so scrolling back up never lowers it.
                mMaxLastPosition = Math.max(mMaxLastPosition, lastItemPosition)
            }
        })
    }

    /**
     * Sets the per-tab query type, default sort and label, which later restores and rank picks may
     * override. "推荐" hides the rank controls, shows the rule info button and marks the adapter
     * "昨日". Every other tab defaults to a descending volume sort for its time mode.
     */
    private fun initRank() {
        mBinding.mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        when (mTitle) {
            "推荐" -> {
                mBinding.mTvInfo.visibility = View.VISIBLE
                //推荐规则说明
                mBinding.mTvInfo.setOnClickListener {
                    RecommendInfoDialog(requireActivity()) { }.show()
                }
                mPresenter.mQueryType = "GoodsLibraryRecommend"
                mBinding.mViewRank.visibility = View.GONE
                mBinding.mIconRankDown.visibility = View.GONE
                mBinding.mTvRank.visibility = View.GONE
                mGoodsAdapter.mType = "昨日"
            }
            "今日", "实时" -> {
                mGoodsAdapter.mType = "今日"
                mPresenter.mQueryType = "GoodsLibraryToday"
                mBinding.mTvRank.text = "今日销量降序"
                mPresenter.setSort("desc", "saleVolumeToday", false)
            }
            "低价", "全部", "小众", "预售" -> {
                when (mTitle) {
                    "低价" -> {
                        mPresenter.mQueryType = "GoodsLibrarySpecialLowPriceHotSale"
                    }
                    "全部" -> {
                        mPresenter.mQueryType = "GoodsLibraryAll"
                    }
                    "小众" -> {
                        mPresenter.mQueryType = "GoodsLibrarySpecialNicheHot"
                    }
                    "预售" -> {
                        mPresenter.mQueryType = "GoodsLibrarySpecialFullPresell"
                    }
                }
                mBinding.mTvRank.text = "本期销量降序"
                mPresenter.setSort("desc", "saleVolumeDaily", false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTiktokLibraryDetailSuc(
        pageNo: Int,
        list: ArrayList<Any>
    ) {
        // Stops the pull-to-refresh spinner for both refresh and load-more results.
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        if (pageNo == 1) {
            // A first page resets the trial-restriction wrapper, so a limit shown on an earlier
            // list does not carry over.
            mTrialRestrictionViewDelegate?.let {
                it.resetWrapper()
            }
        }
        // An empty first page clears the list and shows the empty view. An empty later page asks
        // the trial delegate to wrap its restriction view, and that result goes to loadMoreEnd.
        // The view-report positions are reset in both cases.
        if (list.isNullOrEmpty()) {
            var isBuyGoodsMemberDialogShow = false
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
            }else {
                isBuyGoodsMemberDialogShow = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mMaxLastPosition = 0
            mMinLastPosition = 0
            mGoodsAdapter.isUseEmpty(true)
            mGoodsAdapter.loadMoreEnd(isBuyGoodsMemberDialogShow)
            return
        }
        val goodsList = list as ArrayList<MonitorTiktokGoodsBean>
        // A new first page replaces the data, resets the reported range and jumps to the top.
        // Later pages are appended.
        if (pageNo == 1) {
            mMaxLastPosition = 0
            mMinLastPosition = 0
            mGoodsAdapter.setNewData(goodsList)
            mGoodsAdapter.notifyDataSetChanged()
            mBinding.mRvDataList.scrollToPosition(0)
            // Reports views only on the "推荐" tab, and only while the parent's current page is 2.
            if (mTitle == "推荐" && (parentFragment as TiktokGoodsLibFragment).getCurrentPage() == 2) {
                // 上报首屏可见商品的浏览记录
                AppUtils.runOnUIDelayed({
                    mViewIdHistory.clear()
                    mMinLastPosition = 0
                    mMaxLastPosition = (mBinding.mRvDataList.layoutManager as GridLayoutManager)
                        .findLastCompletelyVisibleItemPosition()
                    val viewIds = ArrayList<String>()
                    for (position in mMinLastPosition..mMaxLastPosition) {
                        if (mGoodsAdapter.data.size > position) {
                            val itemId = mGoodsAdapter.data[position].itemId
                            if (!mViewIdHistory.contains(itemId) && itemId != null) {
                                viewIds.add(itemId)
                            }
                        }
                    }
                    if (viewIds.size > 0) {
                        mPresenter.sendViewHistory(viewIds, 2.toString())
                        mViewIdHistory.addAll(viewIds)
                        mMinLastPosition = mMaxLastPosition
                    }
                }, 1000)
            }
        } else {
            mGoodsAdapter.addData(goodsList)
        }
        mGoodsAdapter.isUseEmpty(false)
        mGoodsAdapter.loadMoreComplete()
    }

    override fun onGetUpdateTimeSuc(time: String) {
        mBinding.mRvDateRangeList.visibility = View.VISIBLE
        var startZhYmdHTime : String
        var endZhYmdHTime : String
        val list = ArrayList<TiktokGoodsLibHourBean>()
        list.add(TiktokGoodsLibHourBean("今日", "", ""))
        // Builds the "今日" entry followed by 24 hour windows, one for each index from 1 to 24, so
        // the list holds 25 entries. Each window's start comes from offset index and its end from
        // offset index - 1, both through DateUtils.formatDateHourFromStr.
        var index = 1
        while (true) {
            if (index > 24) break
            val calendarStart = DateUtils.formatDateHourFromStr(time, index)
            val calendarEnd = DateUtils.formatDateHourFromStr(time, index - 1)
            // Turns the 12-hour clock into a 24-hour start by adding 12 in the afternoon, so HOUR
            // 3 PM gives 15. For the end, a start of 10 AM with an end HOUR of 11 keeps 11, giving
            // "10-11时". An end HOUR of 0 adds 12, so 11 AM to noon gives "11-12时". A start of 23
            // forces the end to 24.
            val startHour = calendarStart[Calendar.HOUR] + if (calendarStart[Calendar.AM_PM] == 1) 12 else 0
            var endHour = calendarEnd[Calendar.HOUR] + if (calendarStart[Calendar.AM_PM] == 0 && calendarEnd[Calendar.HOUR] != 0) 0 else 12
            endHour = if (startHour == 23) 24 else endHour
            val hour = "$startHour-$endHour" + "时"
            // These formatted strings are what restores compare against sortStartTime and
            // sortEndTime, so they must match the format the presenter stores.
            startZhYmdHTime = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(calendarStart.time)
            endZhYmdHTime = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(calendarEnd.time)
            list.add(TiktokGoodsLibHourBean(hour, startZhYmdHTime, endZhYmdHTime))
            index++
        }
        mTiktokGoodsLibHourAdapter?.setNewData(list)
        //时间筛选恢复的时候
        if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != "") {
            val originTimeRange = list.filter {
                it.sortStartTime == mPresenter.mSortStartDate && it.sortEndTime == mPresenter.mSortEndDate
            }
            var rangeIndex = list.indexOf(originTimeRange.getOrNull(0))
            if (rangeIndex < 0) {
                mPresenter.setSort(mPresenter.mSortType, mPresenter.mSortField, "", "")
                mPresenter.mQueryType = "GoodsLibraryToday"
                mPresenter.setSort("desc", "saleVolumeToday", false)
                mGoodsAdapter.mType = "今日"
                mBinding.mTvRank.text = "今日销量降序"
                rangeIndex = 0
            } else {
                mGoodsAdapter.mType = "小时"
                mBinding.mTvRank.text = "小时销量降序"
                mPresenter.mQueryType = "GoodsLibraryHour"
                mPresenter.setSort("desc", "saleVolumeHour", false)
            }
            mTiktokGoodsLibHourAdapter?.selectPosition = rangeIndex
            initGroup()
        }
        // Goods for the "实时" tab are loaded only after the chips exist, which finishes the chain
        // started in lazyLoadData.
        recoverLoadData()
    }

    /**
     * 更新抖音类目选择，同步到筛选参数与请求参数
     * refreshCurrent：是否立即刷新列表，syncFilter：是否同步到筛选面板
     */
    fun updateDouyinCategorySelection(
        ids: Collection<String>,
        refreshCurrent: Boolean = false,
        syncFilter: Boolean = true,
    ) {
        // Normalizes the given ids through DouyinCategorySelection, so the stored list holds
        // exactly the ids it reports as selected.
        val selection = com.talravel.aidata.mvp.tiktok.category.model
            .DouyinCategorySelection(
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
                .roots,
            ids,
        )
        mSelectedDouyinCategoryIds = ArrayList(selection.selectedIds())
        // Called from initCategory and from outside, so the label is updated only once the binding
        // exists. A single selected node shows its name. No selection, or several, shows the
        // default category title, and the text color switches on whether anything is selected.
        if (this::mBinding.isInitialized) {
            val selectedNodes = selection.selectedNodes()
            mBinding.mTvSubCategory.text = selectedNodes.singleOrNull()?.name
                ?: getString(R.string.douyin_category_title)
            mBinding.mTvSubCategory.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (selectedNodes.isEmpty()) R.color.black_4d else R.color.blue_2f54eb,
                )
            )
            updateCategoryBadge(selection.deepSelectedCount())
        }
        // Before the presenter is ready, only the stored ids and the label change.
        if (!mIsInitPresenter) return
        mPresenter.setDouyinCategorySelection(mSelectedDouyinCategoryIds)
        // Old category keys are removed from both maps before encoding, so keys the encoder no
        // longer writes cannot linger from an earlier selection.
        listOf(
            "newRootCategoryId",
            "newCategoryIdList",
            "rootCategoryId",
            "categoryId",
            "categoryIdList",
            "zy_douyin_category_info",
        ).forEach { key ->
            mChooseResultParams.remove(key)
            mPresenter.mMap.remove(key)
        }
        com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder.applyTo(
            mChooseResultParams,
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore.roots,
            mSelectedDouyinCategoryIds,
        )
        com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder.applyTo(
            mPresenter.mMap,
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore.roots,
            mSelectedDouyinCategoryIds,
        )
        // The filter item gets a fresh encoding. Listed keys the encoder did not write are set to
        // an empty string, so the panel clears stale values instead of keeping them.
        if (syncFilter && isFilterInit()) {
            val categoryParams = mutableMapOf<String, Any>()
            com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder.applyTo(
                categoryParams,
                com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore.roots,
                mSelectedDouyinCategoryIds,
            )
            listOf(
                "newRootCategoryId",
                "newCategoryIdList",
                "rootCategoryId",
                "categoryIdList",
                "zy_douyin_category_info",
            ).forEach { key -> categoryParams.putIfAbsent(key, "") }
            mFilterFragment.updateFilterItemValue(
                "TikTok_item_tiktok_category",
                categoryParams,
            )
        }
        // Reloads page 1 with loading shown and savePath true only when the caller asks for it.
        if (refreshCurrent) {
            getGoodsData(true, true)
        }
    }

    private fun updateCategoryBadge(chooseNum: Int) {
        mBinding.mTvCategoryChooseNum.text = chooseNum.toString()
        // The badge is hidden when the count is zero.
        if (chooseNum == 0) {
            mBinding.mTvCategoryChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvCategoryChooseNum.visibility = View.VISIBLE
        }
    }

    /**
     * Builds new group and label adapters each time it runs: after initRankRv, after an hour chip
     * change and during restores. It does nothing until the popup binding exists. The label list
     * starts with the first group's labels and highlights the text currently shown in mTvRank.
     */
    private fun initGroup() {
        if (mRankWindowBinding == null) return
        mRankWindowBinding!!.mRvListFirst.visibility = View.VISIBLE
        mRankWindowBinding!!.mRvListSecond.visibility = View.VISIBLE
        mRankWindowBinding!!.mRvListFirst.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mGroupAdapter = TiktokFirstAdapter(R.layout.item_home_team)
        mRankWindowBinding!!.mRvListFirst.adapter = mGroupAdapter
        mSecondAdapter = TiktokSecondAdapter(R.layout.item_home_team)
        // Tapping a group only swaps the label list, and the sort stays the same until a label is
        // picked.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.setSelectPosition(position)
            mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
        }
        mGroupAdapter?.setNewData(mSortList)
        mSecondAdapter?.setNewData(mMapSort[mSortList.getOrNull(0)])
        mSecondAdapter?.setGroupId(mBinding.mTvRank.text.toString())
        mRankWindowBinding!!.mRvListSecond.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRankWindowBinding!!.mRvListSecond.adapter = mSecondAdapter
        val empty = LayoutInflater.from(context).inflate(R.layout.empty_team_group, mRankWindowBinding!!.mRvListSecond, false)
        mSecondAdapter?.setEmptyView(empty)
        mSecondAdapter?.isUseEmpty(false)
        // Picking a new label updates the text, scrolls to the top and maps the label to a sort
        // through its group name. A label without a branch below changes the text but not the
        // sort.
        mSecondAdapter?.setOnItemClickListener { baseQuickAdapter, _, position ->
            val rankName = baseQuickAdapter.data[position] as String
            mRankWindow?.dismiss()
            if (rankName == mCurrentRank) {
                return@setOnItemClickListener
            }
            mSecondAdapter?.setGroupId(rankName)
            mBinding.mRvDataList.scrollToPosition(0)
            mBinding.mTvRank.text = mSecondAdapter?.mGroupId
            mCurrentRank = rankName
            // Uses the group the user last highlighted. mSortList and the group adapter share
            // order, so the position maps straight to a group name.
            val mFirstName = mSortList[mGroupAdapter?.mPosition!!]
            when(mFirstName) {
                "销量" -> {
                    when(rankName) {
                        "本期直播销量降序" -> { mPresenter.setSort("desc", "liveSaleVolumeDaily") }
                        "本期销量降序" -> { mPresenter.setSort("desc", "saleVolumeDaily") }
                        "今日销量升序" -> { mPresenter.setSort("asc", "saleVolumeToday") }
                        "今日销量降序" -> { mPresenter.setSort("desc", "saleVolumeToday") }
                        "小时销量升序" -> { mPresenter.setSort("asc", "saleVolumeHour") }
                        "小时销量降序" -> { mPresenter.setSort("desc", "saleVolumeHour") }
                        "本期作品销量降序" -> { mPresenter.setSort("desc", "videoSaleVolumeDaily") }
                        "本期商品卡销量降序" -> { mPresenter.setSort("desc", "cardSaleVolumeDaily") }
                    }
                }
                "销售额" -> {
                    when(rankName) {
                        "本期直播销售额降序" -> { mPresenter.setSort("desc", "liveSaleAmountDaily") }
                        "本期销售额降序" -> { mPresenter.setSort("desc", "saleAmountDaily") }
                        "今日销售额升序" -> { mPresenter.setSort("asc", "saleAmountToday") }
                        "今日销售额降序" -> { mPresenter.setSort("desc", "saleAmountToday") }
                        "小时销售额升序" -> { mPresenter.setSort("asc", "saleAmountHour") }
                        "小时销售额降序" -> { mPresenter.setSort("desc", "saleAmountHour") }
                        "本期作品销售额降序" -> { mPresenter.setSort("desc", "videoSaleAmountDaily") }
                        "本期商品卡销售额降序" -> { mPresenter.setSort("desc", "cardSaleAmountDaily") }
                    }
                }
                else -> {
                    when(rankName) {
                        "评论数降序" -> { mPresenter.setSort("desc", "commentNum") }
                        "评论数升序" -> { mPresenter.setSort("asc", "commentNum") }
                        "收录时间降序" -> { mPresenter.setSort("desc", "firstRecordTime") }
                        "收录时间升序" -> { mPresenter.setSort("asc", "firstRecordTime") }
                        "带货达人数降序" -> { mPresenter.setSort("desc", "hasGoodsStreamerNum") }
                        "带货达人数升序" -> { mPresenter.setSort("asc", "hasGoodsStreamerNum") }
                        "当前售价降序" -> { mPresenter.setSort("desc", "goodsPrice") }
                        "当前售价升序" -> { mPresenter.setSort("asc", "goodsPrice") }
                        "历史最低价升序" -> { mPresenter.setSort("asc", "minPrice") }
                        "历史最低价降序" -> { mPresenter.setSort("desc", "minPrice") }
                    }
                }
            }
            mGoodsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Closes the rank popup when the fragment stops, so it is not left showing over another
     * screen.
     */
    override fun onStop() {
        super.onStop()
        vanishRank()
    }

    private fun vanishRank() {
        if (mRankWindow != null && mRankWindow!!.isShowing) {
            mRankWindow!!.dismiss()
        }
    }

    /**
     * Updates the category badge from the presenter's category ids and the filter badge from the
     * panel's selected count.
     */
    private fun setFilterNum() {
        val filterNum = mFilterFragment.getFilterSelectedNum()
        updateCategoryBadge(mPresenter.mCategoryIds.size)
        if (filterNum == 0) {
            mBinding.mTvLibChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvLibChooseNum.visibility = View.VISIBLE
            mBinding.mTvLibChooseNum.text = filterNum.toString()
        }

        // After 200 ms, once views are measured, it caps the rank label's width to the room left
        // on the bar. For example, with a screen of 1080, a choose button of 150, a category view
        // of 300, the info button hidden, the count shown and 1dp equal to 3px: 1080-150-96-72
        // gives 762, minus 300 and 96 gives 366, minus 63 gives 303.
        AppUtils.runOnUIDelayed({
            if (mBinding.mTvRank == null) return@runOnUIDelayed
            val maxChooseWidth = AppUtils.getScreenWidth() - mBinding.mViewChoose.measuredWidth - AppUtils.dp2px(32F) - AppUtils.dp2px(12f) * 2
            // mTvInfo 显示时需要减去其宽度及间距
            val infoViewWidth = if (mBinding.mTvInfo.visibility == View.VISIBLE) AppUtils.dp2px(20F) + mBinding.mTvInfo.measuredWidth else 0
            val maxCategoryTextWidth = maxChooseWidth - infoViewWidth - mBinding.mViewSubCategoryType.measuredWidth - AppUtils.dp2px(16F) * 2
            val chooseNumWidth = if (mBinding.mTvLibChooseNum.visibility == View.VISIBLE) AppUtils.dp2px(16F) + AppUtils.dp2px(5F) else 0
            mBinding.mTvRank.maxWidth = maxCategoryTextWidth - chooseNumWidth
        }, 200)
        setEmptyView()
    }

    /**
     * Inflates a new empty view on each call. Without an active filter count it shows the plain
     * empty tip. With one, it shows the filter-specific title and detail.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val emptyBinding = LayoutBaseEmptyBinding.bind(emptyView)
        if (mBinding.mTvLibChooseNum.visibility == View.GONE) {
            emptyBinding.mTvNoPictureTitle.visibility = View.GONE
            emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyBinding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mGoodsAdapter.setEmptyView(emptyView)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_goods_tag
    }

    override fun getSyncModuleId(): String {
        return "pic_lib_tiktok"
    }

    fun getGenderView(): View {
        return mBinding.mTvSubCategory
    }

    /**
     * Trial limits apply to every tab except "推荐".
     */
    override fun enablePageTrialLimit(): Boolean {
        return mTitle != "推荐"
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvDataList)
    }

    // 子页面的title
    override fun getPagePath(): String {
        return mTitle
    }

    /**
     * Appends the category label to the parent's path only when a real category name is shown, not
     * the default title or blank text.
     */
    override fun getAbsolutePagePath(): String {
        val text = mBinding.mTvSubCategory.text
        return  if (text.isBlank()
            || text == getString(R.string.douyin_category_title)
        ) super.getAbsolutePagePath() else super.getAbsolutePagePath() + "/$text"
    }

    /**
     * Differs per tab and is also the tag the filter dialog is shown under.
     */
    override fun getFilterName(): String {
        return "款式库抖音$mTitle"
    }

    override fun createSyncPage(): SyncPage {
        return PicLibTiktokPageFactory.getTiktokSyncPage(getSyncPageId())
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        return PicLibTiktokSyncRecover()

    }

    /**
     * 直接拿当前面板的参数同步
     */
    internal fun quickSyncParams() {
        syncParams(mChooseResultParams.toMutableMap())
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Applies any synced parameters each time the tab becomes visible.
        recoverSyncParams()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        val recoverExtraParams = params["recover_extra_params"] as? Map<String, Any> ?: emptyMap()
        mPresenter.mOtherParams.putAll(recoverExtraParams)
        Log.d("onSyncRecoverParams", getSyncModuleId())
        val chooseParams = params[ApiConstants.CHOOSE_PARAMS] as? Map<String, Any> ?: emptyMap()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams)
        mPresenter.mMap.clear()
        for (key in mChooseResultParams.keys) {
            val value = mChooseResultParams[key] ?: continue
            mPresenter.mMap[key] = value
        }
        setFilterNum()
    }

    @Suppress("UNCHECKED_CAST")
    fun showBatchOpWidgetV2() {
        if (!this::mBatchOperateFragment.isInitialized) {
            mBatchOperateFragment = BatchOperateFragment()
        }
        val dataPack = generateBatchOpDataPackV2() as? BatchOpDataPack<IBatchSelectable> ?: return
        mBatchOperateFragment.setBatchOpDataPack(dataPack)
        mBatchOperateFragment.setOnBatchOperateListener(BatchOperateUpdateListener(this))
        mBatchOperateFragment.show(childFragmentManager, "batchOperate")
    }

    /**
     * 恢复批量操作前的列表状态
     *
     */
    fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>, true)
        mGoodsAdapter.setNewData(
            dataPack.currentData.map { it as MonitorTiktokGoodsBean }
        )
        mBinding.mRvDataList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    /**
     * Packs the current rows, the first visible position and the final request parameters, so
     * batch mode can act on them and restoreSourceListState can rebuild the list. Only collect and
     * download are offered, and each has its own transform.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectTransform = TiktokHomeGoodsBeanCollectTransform()
        val downLoadTransform = TiktokHomeGoodsBeanDownLoadTransform()
        return BatchOpDataPack(
            TikTokGoodsLibListFragment::class.java,
            ProxyHomeTikTokGoodsBeanPresenter::class.java,
            mGoodsAdapter.data ?: emptyList(),
            mBinding.mRvDataList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downLoadTransform,
            ),
            true,
        )
    }

    /**
     * Starts with the adapter's mType as "title", then overlays the presenter's cached final
     * parameters. A "title" in the cache wins, and a null cache leaves only the title.
     */
    fun getFinalRequestParams(): Map<String, Any?> {
        return hashMapOf<String, Any?>().apply {
            this["title"] = mGoodsAdapter.mType
            putAll(
                mPresenter.mFinalRequestParamsCached ?: emptyMap()
            )
        }
    }
}
