/*
 * Shows one tab of a two-column, paged TikTok goods list and turns that tab's sort, record-date,
 * hour, category and filter choices into request state. Each choice writes into this fragment's
 * mMap, which holds raw filter values, and into the presenter's mMap, mOtherParams, query type,
 * sort field and sort or record dates. getGoodsData then sends a page request, and
 * onTiktokLibraryDetailSuc replaces or appends the results. Setup runs in initWidget, and the
 * first request waits in loadData until this tab is the visible one and its sort data is ready.
 * The "实时" tab first fetches an update time to build its hour strip.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.home.model.TiktokLibraryActivityBean
import com.talravel.aidata.mvp.aidata.home.view.adapter.BaseTikTokGoodsAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokFirstAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.TiktokSecondAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IRecover
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokLibraryDetailContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokGoodsLibHourAdapter
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibAllRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibHotSaleRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibRecommendRecover
import com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib.recover.TikTokLibTodayRecover
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.IconFontTextView
import androidx.core.content.ContextCompat
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.ext.getStringValue
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.dialog.RecommendInfoDialog
import com.talravel.aidata.mvp.aidata.piclib.model.TiktokGoodsLibHourBean
import kotlinx.android.synthetic.main.fragment_home_tiktok_goods_library_sub.*
import java.text.SimpleDateFormat
import java.util.Calendar
import android.view.LayoutInflater
import android.annotation.SuppressLint
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate

// Sub tab of the TikTok goods library (全部 / 实时 / 推荐 / 热销), chosen by mTitle.
class HomeTikTokGoodsLibrarySubFragment : BaseInjectFragment<HomeTiktokLibraryDetailPresenter>(),
        HomeTiktokLibraryDetailContract.View, OnSearchTextChangeListener, OnFirstLoadListener {

    /**
     * Starts true on every tab except "全部". That tab's sort groups also need the activity entries
     * that initLibraryActivity adds, and loadData will not make the first request while this flag
     * is false.
     */
    private var isSortDataPrepared = false
    /**
     * mType is set on every sort change and tells the adapter what to show. It holds a sort label,
     * a label with a tab or period suffix, "4" for hourly sorts, or "推荐".
     */
    lateinit var mGoodsAdapter: BaseTikTokGoodsAdapter
    private lateinit var mGroupAdapter: TiktokFirstAdapter
    /**
     * Set once loadData starts the first request, so later loadData calls do nothing. setmMap
     * clears it when the presenter is not initialised, so a later loadData tries again.
     */
    private var mIsFirstLoad = false
    /**
     * The last grid position already reported as viewed. It and mMinLastPosition are reset to 0
     * whenever page 1 or an empty page arrives.
     */
    var mMaxLastPosition = 0
    var mMinLastPosition = 0
    /**
     * Created lazily in initRankRv and reused. mRecordDateWindow is created the first time
     * showDateRangePopWindow runs.
     */
    private lateinit var mRankWindow: PopupWindow
    private lateinit var mRecordDateWindow: PopupWindow
    private lateinit var mSecondAdapter: TiktokSecondAdapter
    private lateinit var mTiktokGoodsLibHourAdapter: TiktokGoodsLibHourAdapter
    /**
     * Only initHotGroup initialises this, so it exists only on tabs whose rank popup shows the
     * flat list ("热销", "实时"). Other code touches it only on those tabs.
     */
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    private var mSearchStr = ""
    var mTitle = ""
    private var mPageNo = 1
    /**
     * Item ids already sent by onTiktokLibraryDetailSucLambda, used to skip ids seen before within
     * one pass.
     */
    val mViewIdHistory = ArrayList<String>()
    private var mRootCategoryId = ""
    /**
     * Filter values as the UI holds them: unscaled amounts, dates and category ids. The
     * presenter's own mMap holds what is sent, and processChooseParams scales the money fields
     * into it.
     */
    var mMap = HashMap<String, String>()
    /**
     * Maps a first-level sort group name to its second-level entries. putSortName and initSort
     * fill it, and initLibraryActivity appends activity entries to the "销量", "销售额" and "浏览量"
     * groups.
     */
    private var mMapSort = HashMap<String, ArrayList<TiktokLibraryActivityBean>>()
    /**
     * Label of the last applied second-level sort. Clicking that same entry again skips the sort
     * change and only refreshes and closes the popup.
     */
    private var mCurrentRank = ""
    /**
     * Order of the first-level groups. A position in mGroupAdapter indexes this list, and so does
     * the mPosition lookup in the second-level click handler.
     */
    private var mSortList = ArrayList<String>()
    private var mRecordAdapter = BaseRankAdapter()
    /**
     * Preset labels for the record-date popup, loaded from a string array in initTitleClick. Their
     * indices match the 0–6 positions used in showDateRangePopWindow and setRecordDate, where 6
     * means a custom range.
     */
    private var mRecordDateList = ArrayList<String>()

    override fun initPresenter() {
        // Attaches this fragment as the view, so the presenter's callbacks such as
        // onTiktokLibraryDetailSuc and onGetUpdateTimeSuc reach it.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // Sort dates passed in as arguments are read only once. They are removed after being
        // copied into the presenter, so a later loadData does not overwrite dates the user has
        // changed since.
        if (!arguments?.getString("sortStartDate").isNullOrEmpty()) {
            mPresenter.mSortStartDate = arguments?.getString("sortStartDate") ?: ""
            mPresenter.mSortEndDate = arguments?.getString("sortEndDate") ?: ""
            arguments?.remove("sortStartDate")
            arguments?.remove("sortEndDate")
        }
        if (!mIsFirstLoad) {
            // load only once, when this tab is the visible one and the sort data is ready
            if ((parentFragment as TiktokGoodsLibFragment).checkIsCurrentFragment(this) && isSortDataPrepared) {
                mIsFirstLoad = true
                // initData seeds the "热销" default sort dates, so they are in place before the
                // first request.
                initData()
                // The "实时" tab asks for the update time first. onGetUpdateTimeSuc builds the hour
                // chips and then calls recoverLoadData, so the list request waits for that reply.
                if (mTitle == "实时") {
                    mPresenter.getTodayUpdateTime()
                } else {
                    recoverLoadData()
                }
            }
        }
    }

    private fun recoverLoadData() {
        // Runs the inherited recovery step and then requests page 1 with the loading indicator,
        // since getGoodsData(true) resets mPageNo to 1.
        recoverRequestParams()
        getGoodsData(true)
    }

    private fun initDateRangeList(){
        // Only "实时" has the hour strip. On other tabs mTiktokGoodsLibHourAdapter stays
        // uninitialised, so any code that reads it must check mTitle first, as
        // onRecoverRequestParams does.
        if (mTitle != "实时") return
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).addItemDecoration(RecyclerItemDecoration(71, AppUtils.dp2px(6f)))
        mTiktokGoodsLibHourAdapter = TiktokGoodsLibHourAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvDateRangeList).adapter = mTiktokGoodsLibHourAdapter
        mTiktokGoodsLibHourAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == mTiktokGoodsLibHourAdapter.selectPosition) return@setOnItemClickListener
            mTiktokGoodsLibHourAdapter.selectPosition = position
            val bean = mTiktokGoodsLibHourAdapter.data[position]
            // Position 0 is the "今日" chip built in onGetUpdateTimeSuc. Hourly sort fields have no
            // meaning for the whole day, so they fall back to today's sales volume. Price and
            // record-time sorts are kept, and the sort dates are cleared.
            if (position == 0) {
                mPresenter.mQueryType = "GoodsLibraryToday"
                if (mPresenter.mSortField == "saleVolumeHour" || mPresenter.mSortField == "saleAmountHour") {
                    mPresenter.mSortField = "saleVolumeToday"
                    requireView().findViewById<TextView>(R.id.mTvRank).text = "今日销量降序"
                    mWorkTabTypeAdapter.select("今日销量降序")
                }
                mPresenter.mSortEndDate = ""
                mPresenter.mSortStartDate = ""
                val s = requireView().findViewById<TextView>(R.id.mTvRank).text.toString()
                // A price label gets the tab name added for the adapter, for example "价格降序"
                // becomes "价格降序实时". Any other label is used as it is.
                mGoodsAdapter.mType = if (s.contains("价格")) s + mTitle else s
            } else {
                // An hour chip turns today-only sort fields into hourly sales volume, sets mType
                // to "4" and copies the chip's two times into the presenter's sort dates.
                if (mPresenter.mSortField == "saleVolumeToday" || mPresenter.mSortField == "viewNumToday" ||
                        mPresenter.mSortField == "streamerNumToday" || mPresenter.mSortField == "saleAmountToday") {
                    mPresenter.mSortField = "saleVolumeHour"
                    requireView().findViewById<TextView>(R.id.mTvRank).text = "小时销量降序"
                    mWorkTabTypeAdapter.select("小时销量降序")}
                mPresenter.mQueryType = "GoodsLibraryHour"
                mGoodsAdapter.mType = "4"
                mPresenter.mSortEndDate = bean.sortEndTime
                mPresenter.mSortStartDate = bean.sortStartTime
            }
            // Rebuilds the rank list, because the "实时" options depend on whether sort dates are
            // set, and then asks the presenter for page 1 directly.
            initHotGroup()
            mPresenter.getTiktokLibraryDetail(1, true)
        }
    }
    //恢复默认参数
    private fun restoreDefaultLocalParams(){
        // On "热销" the default statistics window "30" goes into both mMap and mOtherParams.
        // Category changes call this after clearing mMap, so the default comes back.
        if (mTitle == "热销") {
            mMap["sort_date_type"] = "30"
            mPresenter.mOtherParams["zy_statistics_time"] = mMap["sort_date_type"]
        }
    }

    override fun createPageParamsRecover(): IRecover? {
        // Picks the recovery handler that matches the tab. Any other title gets null.
        return when(mTitle){
             "全部" -> TikTokLibAllRecover()
             "实时" -> TikTokLibTodayRecover()
             "推荐" -> TikTokLibRecommendRecover()
             "热销" -> TikTokLibHotSaleRecover()
            else -> null
        }
    }

    private fun showDateRangePopWindow() {
        // The popup is built on first use only. Later calls just reposition it, reselect an entry
        // and show it again.
        if (!::mRecordDateWindow.isInitialized) {
            val contentView =
                layoutInflater.inflate(com.talravel.aidata.R.layout.pop_window_rank_menu_list, null)
            mRecordDateWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            initRecordDateRv(contentView)
            mRecordDateWindow?.apply {
                // On dismiss the record-date label and arrow are animated back to their closed
                // state.
                setOnDismissListener {
                    AnimationUtil.setRankAnimation(
                        view?.findViewById<View>(R.id.mTvRecordDate) as TextView,
                        view?.findViewById<View>(R.id.mIconRecordDateDown) as IconFontTextView,
                        false
                    )
                }

                // The full-screen content has a background layout, and tapping it closes the
                // popup.
                contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.let {
                    it.setOnClickListener {
                        mRecordDateWindow?.dismiss()
                    }
                }
                isOutsideTouchable = true
                isFocusable = true
            }

        }
        // The list is placed just under the header. For example, if the refresh layout starts at
        // screen y 300 and the status bar is 60 px tall, the popup list gets a top margin of 240.
        val location = IntArray(2)
        (view?.findViewById<View>(R.id.mSwList) as SwipeRefreshLayout).getLocationOnScreen(location)
        val mRv = mRecordDateWindow?.contentView?.findViewById<MaxHeightRecyclerView>(R.id.mRvRank)

        val lp = mRv?.layoutParams
        (lp as ConstraintLayout.LayoutParams).topMargin =
            location[1] - StatusBarUtil.getStatusBarHeight(requireContext())
        AnimationUtil.setRankAnimation(
            view?.findViewById<View>(R.id.mTvRecordDate) as TextView,
            view?.findViewById<View>(R.id.mIconRecordDateDown) as IconFontTextView,
            true
        )

        // Select the preset item matching the presenter's record date range
        if ((view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text == "收录时间") {
            mRecordAdapter.mSelectedPosition = 0
        } else {
            var mStartDate = mPresenter.mRecordStartDate ?: ""
            var mEndDate = mPresenter.mRecordEndDate ?: ""
            if (mStartDate == "" && mEndDate == "") {
                mRecordAdapter.mSelectedPosition = 0
            } else {
                // Each preset ends yesterday. For example, a start of getDate(-7) with an end of
                // getDate(-1) selects position 3. Any other non-empty pair counts as custom,
                // position 6.
                if (mStartDate == DateUtils.getDate(-1) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 1
                } else if (mStartDate == DateUtils.getDate(-3) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 2
                } else if (mStartDate == DateUtils.getDate(-7) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 3
                } else if (mStartDate == DateUtils.getDate(-15) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 4
                } else if (mStartDate == DateUtils.getDate(-30) && mEndDate == DateUtils.getDate(-1)) {
                    mRecordAdapter.mSelectedPosition = 5
                } else {//自定义
                    mRecordAdapter.mSelectedPosition = 6
                }
            }
        }

        // The header label shows the preset name. A custom range (6) keeps the "start至end" text
        // that setRecordDate wrote.
        if (mRecordAdapter.mSelectedPosition == 0) {
            (view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text = "收录时间"
        } else if (mRecordAdapter.mSelectedPosition != 6) {
            (view?.findViewById<View>(R.id.mTvRecordDate) as TextView).text =
                mRecordDateList.getOrNull(mRecordAdapter.mSelectedPosition)
        }
        mRecordAdapter.notifyDataSetChanged()
        // The popup is full-screen and anchored to the top, so the topMargin above decides where
        // its list appears.
        mRecordDateWindow?.showAtLocation(
            view?.findViewById<View>(R.id.mRvDataList),
            Gravity.TOP, 0, 0
        )

    }

    private fun initSort() {
        // "推荐" has no rank popup (initRank hides it), so no sort groups are built.
        if (mTitle == "推荐") {
            return
        }
        // This order sets the first-level positions: "销量" is 0, "价格" is 3 and "更多" is 5. initGroup
        // opens on position 0.
        mSortList.add("销量")
        mSortList.add("销售额")
        mSortList.add("浏览量")
        mSortList.add("价格")
        mSortList.add("时间")
        mSortList.add("更多")

        // Each of these three groups gets six period presets, and activities may be appended
        // later.
        putSortName("销量")
        putSortName("销售额")
        putSortName("浏览量")

        // The price, time and more entries are built with empty dates, so the second-level click
        // handles them in its else branch by label alone.
        val priceList = ArrayList<TiktokLibraryActivityBean>()
        priceList.add(TiktokLibraryActivityBean("价格降序", "", ""))
        priceList.add(TiktokLibraryActivityBean("价格升序", "", ""))
        mMapSort["价格"] = priceList

        val timeList = ArrayList<TiktokLibraryActivityBean>()
        timeList.add(TiktokLibraryActivityBean("收录时间降序", "", ""))
        timeList.add(TiktokLibraryActivityBean("收录时间升序", "", ""))
        mMapSort["时间"] = timeList

        val moreList = ArrayList<TiktokLibraryActivityBean>()
        moreList.add(TiktokLibraryActivityBean("评论数降序", "", ""))
        moreList.add(TiktokLibraryActivityBean("带货达人数降序", "", ""))
        mMapSort["更多"] = moreList

    }

    /**
     * For example, "销量" produces "昨日销量降序", "近3天销量降序" … "总销量降序". These labels must match the
     * strings in initGroup's second-level click handler, or the click sets no sort.
     */
    private fun putSortName(name: String) {
        val nameList = ArrayList<TiktokLibraryActivityBean>().apply {
            add(TiktokLibraryActivityBean("昨日${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近3天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近7天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近15天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("近30天${name}降序", "", ""))
            add(TiktokLibraryActivityBean("总${name}降序", "", ""))
        }
        mMapSort[name] = nameList
    }

    /**
     * Single entry point for list requests. It refreshes the badges, copies the record dates and
     * category names into the presenter and then asks for mPageNo.
     */
    fun getGoodsData(isShowLoading: Boolean, savePath: Boolean = false) {
        setFilterNum()
        // A missing record date is sent as an empty string rather than dropped.
        mPresenter.mMap["minFirstRecordDate"] = mMap["minFirstRecordDate"] ?: ""
        mPresenter.mMap["maxFirstRecordDate"] = mMap["maxFirstRecordDate"] ?: ""

        // Category names are resolved from the selected ids and the root id and stored in
        // mOtherParams. The key is removed when no category is chosen, so a stale name is not
        // sent.
        if (mPresenter.mCategoryIds.isNotEmpty()) {
            val categories = CategoryUtils.getCategoryNameListByIds(
                mPresenter.mCategoryIds,
                mPresenter.mRootCategoryId,
                "tiktok"
            )
            mPresenter.mOtherParams["zy_root_category_name"] = categories
        } else {
            mPresenter.mOtherParams.remove("zy_root_category_name")
        }

        // A new query restarts at page 1. Load-more passes false, which keeps the page number it
        // has just incremented.
        if (isShowLoading) {
            mPageNo = 1
        }
        mPresenter.getTiktokLibraryDetail(mPageNo, isShowLoading, savePath)

    }

    private fun initGoodsAdapter() {

        mGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val itemDetail = adapter.data[position] as MonitorTiktokGoodsBean
            val picUrl = itemDetail.picUrl
            val itemId = itemDetail.itemId
            val goodsPrice = itemDetail.goodsPrice
            val shopName = itemDetail.shopName
            val title = itemDetail.title
            val saleTime = itemDetail.latestSaleDate
            // A row without an item id cannot be opened, so only a system error toast is shown.
            if (null == itemId) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
                return@setOnItemClickListener
            }
            val goodsType = itemDetail.goodsType ?: ""

            // Goods not yet recorded open outside the detail screens. Types "101" and "102" go
            // through startJumpPage, and the rest go to a Douyin product page URL built from
            // itemId.
            if (itemDetail.isRecorded != true) {
                if (goodsType == "101" || goodsType == "102") {
                    AppUtils.startJumpPage(requireActivity(), itemId, true)
                } else {
                    val url = "https://haohuo.jinritemai.com/views/product/item2?id=${itemId}"
                    AppUtils.startJumpToDouyinGoodsDetail(requireActivity(), url)
                }
                return@setOnItemClickListener
            }
            // The whole bean is logged as JSON before the detail screen opens.
            val json = GsonUtil.mGson.toJson(itemDetail)
            KhLog.e(json)
            // Recorded goods open GoodsDetailActivity for types "101"/"102" and
            // TiktokGoodsDetailActivity otherwise, with the same extras in both cases.
            val intent = if (goodsType == "101" || goodsType == "102") {
                Intent(activity, GoodsDetailActivity::class.java)
            } else {
                Intent(activity, TiktokGoodsDetailActivity::class.java)
            }
            intent.putExtra("itemId", itemId)
            intent.putExtra("picUrl", picUrl)
            intent.putExtra("price", goodsPrice)
            intent.putExtra("shopName", shopName)
            intent.putExtra("title", title)
            intent.putExtra("saleTime", saleTime)
            startActivity(intent)

            // A click event tagged with data source "抖音" is recorded after the screen is launched.
            BuriedPointUtil.buriedPoint(activity,"warehouse_click","款式库_内容点击", mapOf("dataSource" to "抖音"))
        }
        // Returning true consumes long presses, so nothing else handles them.
        mGoodsAdapter.setOnItemLongClickListener { _, _, _ ->
            true
        }



        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).layoutManager = GridLayoutManager(context, 2)
        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).adapter = mGoodsAdapter
        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Load-more moves to the next page and requests it without the loading indicator.
        // getGoodsData(false) keeps the incremented page.
        mGoodsAdapter.setOnLoadMoreListener({
            mPageNo++
            getGoodsData(false)
        }, view?.findViewById<RecyclerView>(R.id.mRvDataList))

        (view?.findViewById<View>(R.id.mRvDataList) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // Saved sort state. The start and end dates are needed to match activity entries and hour
        // chips.
        val sortType = recoverParams.getStringValue("sortType")
        val sortField = recoverParams.getStringValue("sortField")
        val mSortStartDate = recoverParams.getStringValue("sortStartDate")
        val mSortEndDate = recoverParams.getStringValue("sortEndDate")

        when (mTitle) {
            "全部" -> {
                // The grouped rank popup is rebuilt first, so the restored selection is applied to
                // fresh adapters.
                initGroup()
                val firstActivity = recoverParams.getStringValue(ApiConstants.FIRST_RANK_NAME)
                var secondActivity = recoverParams.getStringValue(ApiConstants.SECOND_RANK_NAME)

                // 活动排序时按起止日期找回对应的活动名
                if (sortField.contains("Festival")) {
                    // Example: firstActivity "销量" with the saved dates of an activity entry
                    // changes secondActivity to that entry's name, for example "X销量降序".
                    mMapSort[firstActivity]?.also { secondList ->
                        secondList.find {
                            DateUtils.formatToYMD(it.startDate) == mSortStartDate
                                    && DateUtils.formatToYMD(it.endDate) == mSortEndDate
                        }?.also {
                            secondActivity = it.activity
                        }
                    }
                }
                // If no second-level label was saved, the defaults from initRank stay in place.
                if (secondActivity.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.mTvRank).text = secondActivity
                    mGroupAdapter?.mPosition = mSortList.indexOf(firstActivity)
                    mSecondAdapter?.mGroupId = secondActivity
                    mSecondAdapter?.setNewData(mMapSort[firstActivity])
                    mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)
                        ?.scrollToPosition(mSecondAdapter?.getSelectPosition() ?: 0)
                    // Activity sorts use "活动" plus the group, for example "活动销量", which is what
                    // the second-level click sets for the same choice.
                    mGoodsAdapter.mType =
                        if (sortField.contains("Festival")) "活动$firstActivity" else secondActivity
                    mPresenter.setSort(sortType, sortField, mSortStartDate, mSortEndDate, false)
                }

            }
            "热销", "实时" -> {
                initHotGroup()
                // "rank_name" is the saved label of the flat rank list on these tabs.
                val rankName = recoverParams.getStringValue("rank_name")
                if (rankName.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.mTvRank).text = rankName
                    mWorkTabTypeAdapter.select(rankName)
                    mGoodsAdapter.mType =
                        if (rankName.contains("价格")) rankName + mTitle else rankName
                    // True on "实时" when no hour chip matches the saved dates, for example when the
                    // saved hour is no longer among the chips. In that case the tab falls back to
                    // "今日" (position 0) with empty sort dates.
                    val isSelectStartTime = mTitle == "实时" &&
                        !mTiktokGoodsLibHourAdapter.data.any {
                            it.sortStartTime == mSortStartDate && it.sortEndTime == mSortEndDate
                        }
                    if (isSelectStartTime && mTitle == "实时") {
                        mTiktokGoodsLibHourAdapter.selectPosition = 0
                        mPresenter.setSort(sortType, sortField, "", "", false)
                    } else {
                        if (mTitle == "实时") {
                            // A saved hour range that still matches a chip keeps hourly display
                            // mode ("4").
                            mGoodsAdapter.mType = "4"
                        }

                        mPresenter.setSort(sortType, sortField, mSortStartDate, mSortEndDate, false)
                    }

                    // The rank list is rebuilt again, because its "实时" options depend on the sort
                    // dates just set.
                    initHotGroup()
                }
            }
        }

        // Saved filter choices, or an empty map when they are missing or of another type.
        val chooseParams = recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String>
            ?: emptyMap()

        // Both maps are replaced by the saved values. processChooseParams then writes scaled money
        // values over the raw copies in the presenter map.
        mMap.clear()
        mMap.putAll(chooseParams)
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)
        processChooseParams(mMap)

        setFilterNum()

        // The recovered root category is saved for the "tiktok" category selection.
        CategoryUtils.changeSavedId(mPresenter.mRootCategoryId, "tiktok")
    }

    override fun initWidget() {
        super.initWidget()
        // A missing title argument means the "全部" tab. Only that tab waits for activity data
        // before its first load.
        mTitle = arguments?.getString("title") ?: "全部"
        isSortDataPrepared = mTitle != "全部"

        // The adapter must exist before initTitleClick, because initRank writes mType.
        mGoodsAdapter = BaseTikTokGoodsAdapter(requireActivity(), R.layout.item_tiktok_goods)
        initTitleClick()
        // This must come after initTitleClick. initGroup reads mSortList, which initSort fills,
        // and the rank text, which initRank sets.
        initRankRv()

        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).also {
            it.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        }.isRefreshing = false
        // Pull-to-refresh goes back to page 1 without the loading dialog. The spinner stops in
        // onTiktokLibraryDetailSuc.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwList).setOnRefreshListener {
            mPageNo = 1
            getGoodsData(false)

        }
        initCategory()
        initGoodsAdapter()
    }

    private fun initCategory() {
        // The root category comes from the arguments, or else from the currently saved "tiktok"
        // category.
        mPresenter.mRootCategoryId =
            arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId(
                "tiktok"
            )
        mRootCategoryId =
            arguments?.getString("rootCategoryId") ?: CategoryUtils.getCurrentCategoryId(
                "tiktok"
            )
        // A category id list takes precedence over a single "categoryId" argument. A list with one
        // id also fills mMap["categoryId"], which the filter sheet reads.
        val tempList = arguments?.getStringArrayList("categoryIdList")
        if (tempList.isNullOrEmpty().not()) {
            mPresenter.mCategoryIds.addAll(tempList as ArrayList<String>)
            if (tempList.size == 1) {
                mMap["categoryId"] = tempList.first()
            }
        } else {
            val tempId = arguments?.getString("categoryId") ?: ""

            if (tempId.isNotEmpty()) {
                mPresenter.mCategoryIds.clear()
                mPresenter.mCategoryIds.add(tempId)
                mMap["categoryId"] = tempId
            }
        }

        requireView().findViewById<TextView>(R.id.mTvCategory).visibility = View.VISIBLE
        requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.mTvCategory).text =
            CategoryUtils.getTransCategoryName(
                "tiktok",
                true,
                mPresenter.mRootCategoryId
            )

        // Any open rank popup is closed before the parent shows its category popup.
        requireView().findViewById<View>(R.id.mViewCategoryType).setOnClickListener {
            vanishRank()
            (parentFragment as TiktokGoodsLibFragment).showSingleCategoryPopWindow(
                requireView().findViewById<TextView>(R.id.mTvCategory),
                requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown)
            )
        }

        requireView().findViewById<View>(R.id.mViewSubCategoryType).setOnClickListener {
            vanishRank()
            (parentFragment as TiktokGoodsLibFragment).showTiktokSingleSubCategoryPopWindow(
                requireView().findViewById<TextView>(R.id.mTvSubCategory),
                requireView().findViewById(R.id.mIvSubCategoryDown),
                mPresenter.mCategoryIds
            )
        }

    }

    private fun initTitleClick() {
        initDateRangeList()
        initRank()
        initSort()
        // Preset labels for the record-date popup. Their positions must line up with the 0–6
        // mapping used in the popup code.
        val recordDateList = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date)
        mRecordDateList.addAll(recordDateList)


        requireView().findViewById<View>(R.id.mViewRecordDate).setOnClickListener {
            vanishRank()
            showDateRangePopWindow()
        }

        // The filter sheet receives mMap with the root and category added. "Sell_type" is "今日" on
        // "实时" when no hour is selected, and the tab title otherwise.
        requireView().findViewById<View>(R.id.mViewChoose).setOnClickListener {
            mMap["rootCategoryId"] = mPresenter.mRootCategoryId
            if (mPresenter.mCategoryIds.size == 1) {
                mMap["categoryId"] = mPresenter.mCategoryIds.first()
            }
            this.mMap["Sell_type"] =
                if (mTitle == "实时") {
                    if (mPresenter.mSortStartDate == "" && mPresenter.mSortEndDate == "")
                        "今日"
                    else mTitle
                } else mTitle
            (activity as PicLibManageActivity).showTiktokGoodsFilter(
                mMap, mTitle != "推荐"
            ) { params ->
                processChooseParams(params as? HashMap<String, String> ?: hashMapOf())
                // A changed filter restarts paging from the first page; getGoodsData(true) resets
                // mPageNo and refreshes the filter count.
                getGoodsData(true)
            }
        }
    }

    /**
     * Copies the time choices into mOtherParams and scales money fields into the presenter map.
     * For example, maxPrice "12" is sent as "1200". A value that is not an integer, such as
     * "12.5", becomes "0".
     */
    internal fun processChooseParams(mMap: HashMap<String, String>) {
        mPresenter.mOtherParams["zy_include_time"] = mMap["first_record_type"]
        mPresenter.mOtherParams["zy_statistics_time"] = mMap["sort_date_type"]

        // "热销" and "实时" take their sort dates from the filter. On "实时", when both dates are set it
        // switches to hourly mode, and empty dates do not switch it back here.
        if (mTitle == "热销" || mTitle == "实时") {
            mPresenter.mSortStartDate = mMap.getStringValue("sortStartDate")
            mPresenter.mSortEndDate = mMap.getStringValue("sortEndDate")
            if (mTitle == "实时" && mPresenter.mSortStartDate != "" && mPresenter.mSortEndDate != "") {
                mPresenter.mQueryType = "GoodsLibraryHour"
                mGoodsAdapter.mType = "4"
            }
        }

        // Amounts and prices are sent to the server multiplied by 100
        if (!mMap["maxPrice"].isNullOrEmpty()) {
            mPresenter.mMap["maxPrice"] = ((mMap["maxPrice"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minSaleAmount"].isNullOrEmpty()) {
            mPresenter.mMap["minSaleAmount"] =
                ((mMap["minSaleAmount"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["maxSaleAmount"].isNullOrEmpty()) {
            mPresenter.mMap["maxSaleAmount"] =
                ((mMap["maxSaleAmount"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minSaleAmountTotal"].isNullOrEmpty()) {
            mPresenter.mMap["minSaleAmountTotal"] =
                ((mMap["minSaleAmountTotal"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["maxSaleAmountTotal"].isNullOrEmpty()) {
            mPresenter.mMap["maxSaleAmountTotal"] =
                ((mMap["maxSaleAmountTotal"]?.toIntOrNull() ?: 0) * 100).toString()
        }
        if (!mMap["minPrice"].isNullOrEmpty()) {
            mPresenter.mMap["minPrice"] = ((mMap["minPrice"]?.toIntOrNull() ?: 0) * 100).toString()
        }
    }

    private fun initRecordDateRv(view: View) {
        // The popup list shows the preset labels in a single column.
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(activity)
        mRecordAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRecordAdapter
        // The popup closes before any handling, so a repeat or custom pick also closes it.
        mRecordAdapter.setOnItemClickListener { _, _, index ->
            mRecordDateWindow?.dismiss()

            val startDate = mPresenter.mRecordStartDate ?: ""
            val endDate = mPresenter.mRecordEndDate ?: ""

            // Position 6 opens DatePickerActivity with the current range and request code 216
            // through the host activity. No request is made here.
            if (index == 6) {
                val intent = Intent(mActivity, DatePickerActivity::class.java)
                intent.putExtra("isTiktok", true)
                intent.putExtra("startDate", startDate)
                intent.putExtra("endDate", endDate)
                activity?.startActivityForResult(intent, 216)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
                return@setOnItemClickListener
            } else {
                // Picking the preset that is already selected changes nothing.
                if (index == mRecordAdapter.mSelectedPosition) {
                    return@setOnItemClickListener
                } else {
                    this.view!!.findViewById<TextView>(R.id.mTvRecordDate).text = mRecordDateList[index]
                    // The match is on the label text, so the branch names must equal the array's
                    // strings. For "不限" the keys are removed but then rewritten as empty strings,
                    // which setFilterNum ignores.
                    when (mRecordDateList[index]) {
                        "不限" -> {
                            mPresenter.mRecordStartDate = ""
                            mPresenter.mRecordEndDate = ""
                            mMap.remove("minFirstRecordDate")
                            mMap.remove("maxFirstRecordDate")
                        }
                        "昨日" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-1)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近3天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-3)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近7天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-7)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近15天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-15)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                        "近30天" -> {
                            mPresenter.mRecordStartDate = DateUtils.getDate(-30)
                            mPresenter.mRecordEndDate = DateUtils.getDate(-1)
                        }
                    }
                    mMap["minFirstRecordDate"] = mPresenter.mRecordStartDate
                    mMap["maxFirstRecordDate"] = mPresenter.mRecordEndDate
                    // The second true asks the presenter to save the access path for this change.
                    getGoodsData(true, true)
                }
            }
        }
        mRecordAdapter.setNewData(mRecordDateList)
    }

    //选择日期后改变“收录时间”
    fun setRecordDate(startDate: String, endDate: String) {
        // An unchanged range does nothing, which avoids a repeat request.
        if (mMap["minFirstRecordDate"] == startDate && mMap["maxFirstRecordDate"] == endDate) {
            return
        }
        mMap["minFirstRecordDate"] = startDate
        mMap["maxFirstRecordDate"] = endDate
        mPresenter.mRecordStartDate = startDate
        mPresenter.mRecordEndDate = endDate

        // Same preset mapping as the popup: ("", "") is 0, yesterday only is 1, the last 3, 7, 15
        // and 30 days ending yesterday are 2–5, and anything else is 6.
        var index = 0
        if (startDate == "" && endDate == "") {
            index = 0
        } else if (startDate == DateUtils.getDate(-1) && endDate == DateUtils.getDate(-1)) {
            index = 1
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getDate(-1)) {
            index = 2
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getDate(-1)) {
            index = 3
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getDate(-1)) {
            index = 4
        } else if (startDate == DateUtils.getDate(-30) && endDate == DateUtils.getDate(-1)) {
            index = 5
        } else {
            index = 6
        }
        when (index) {
            0 -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text = "收录时间"
            // A custom range is shown as "start至end", for example "2020-01-01至2020-01-05".
            6 -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text = "$startDate" + "至" + endDate
            else -> view!!.findViewById<TextView>(R.id.mTvRecordDate).text =
                mRecordDateList.getOrNull(index) ?: "收录时间"
        }

        getGoodsData(true, true)
    }

    private fun showRankPopWindow() {
        // Same alignment as the record-date popup, but done with top padding on the background
        // layout.
        val location = IntArray(2)
        view!!.findViewById<SwipeRefreshLayout>(R.id.mSwList).getLocationOnScreen(location)
        mRankWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mClRankBg)
            ?.setPadding(
                0,
                location[1] - StatusBarUtil.getStatusBarHeight(requireContext()),
                0,
                0
            )
        AnimationUtil.setRankAnimation(
            view!!.findViewById<TextView>(R.id.mTvRank),
            view!!.findViewById<IconFontTextView>(R.id.mIconRankDown),
            true
        )
        // Only these tabs have mWorkTabTypeAdapter. Selecting by the current label keeps the
        // highlight in step with changes made elsewhere.
        if (mTitle == "热销" || mTitle == "实时") {
            mWorkTabTypeAdapter.select(view!!.findViewById<TextView>(R.id.mTvRank).text.toString())
        }
        mRankWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvDataList), Gravity.TOP, 0, 0)
    }

    private fun initRankRv() {
        // The window and its lists are built once. initLibraryActivity calls this again, but it
        // then changes nothing.
        if (!::mRankWindow.isInitialized) {
            val view = layoutInflater.inflate(R.layout.layout_tiktok_goods_lib_rank, null)

            mRankWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // "热销" and "实时" use the flat list, and the other tabs use the two-level group lists.
            if (mTitle == "热销" || mTitle == "实时") {
                initHotGroup()
            } else {
                initGroup()
            }

            // Closing the popup by any path animates the rank arrow back.
            mRankWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(
                    this.view!!.findViewById<TextView>(R.id.mTvRank),
                    this.view!!.findViewById<IconFontTextView>(R.id.mIconRankDown),
                    false
                )
            }
            // Tapping the dim background closes the popup.
            view?.findViewById<ConstraintLayout>(R.id.mClRankBg)?.setOnClickListener {
                mRankWindow?.dismiss()
            }
            mRankWindow?.isOutsideTouchable = true
            mRankWindow?.isFocusable = true
        }

    }

    private fun initRank() {
        // mViewRank is the header area that opens the rank popup.
        mViewRank.setOnClickListener {
            showRankPopWindow()
        }
        when (mTitle) {
            TITLE_ALL -> {
                // Each tab sets its query type, default label and default sort. mType copies the
                // label, except on "推荐".
                mPresenter.mQueryType = "GoodsLibraryAll"
                mTvRank.text = "昨日销量降序"
                mPresenter.setSort("desc", "saleVolumeYesterday", false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "实时" -> {
                mPresenter.mQueryType = "GoodsLibraryToday"
                mTvRank.text = "今日销量降序"
                mPresenter.setSort("desc", "saleVolumeToday", false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "热销" -> {
                // "热销" defaults to the window from last month's date to yesterday, both in mMap
                // for the filter sheet and in the sort dates.
                mMap["sortStartDate"] = DateUtils.getLastMonthDate()
                mMap["sortEndDate"] = DateUtils.getYesterdayDate()
                mPresenter.mQueryType = "GoodsLibraryHotSale"
                mTvRank.text = "本期销量降序"
                mPresenter.setSort("desc", "saleVolumeDaily", DateUtils.getDate(-30), DateUtils.getYesterdayDate(), false)
                mGoodsAdapter.mType = mTvRank.text.toString()
            }
            "推荐" -> {
                // "推荐" hides the rank controls and shows an info icon that opens
                // RecommendInfoDialog.
                mTvInfo.visibility = View.VISIBLE
                mTvInfo.setOnClickListener {
                    RecommendInfoDialog(requireActivity()) {

                    }.show()
                }
                mPresenter.mQueryType = "GoodsLibraryRecommend"
                mViewRank.visibility = View.GONE
                mIconRankDown.visibility = View.GONE
                mTvRank.visibility = View.GONE
                mGoodsAdapter.mType = "推荐"
            }
        }


    }

    private fun initHotGroup(){
        // The adapter is created and attached once. Later calls only replace its data and click
        // listener.
        if (!::mWorkTabTypeAdapter.isInitialized) {

            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.layoutManager = LinearLayoutManager(activity)
            mWorkTabTypeAdapter = BaseRankAdapter()
            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.visibility = View.VISIBLE//显示列表
            mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvRankList)?.adapter = mWorkTabTypeAdapter
        }
        // "热销" lists period sorts. On "实时" the list shows hourly options when both sort dates are
        // set and today options otherwise. All tabs add the price and record-time sorts.
        val datas = ArrayList<String>().apply {
            when (mTitle) {
                "热销" -> {
                    add("本期销量降序")
                    add("本期销售额降序")
                    add("本期浏览量降序")
                }
                "实时"->{
                    if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != ""){
                        add("小时销量降序")
                        add("小时销售额降序")
                    }else{
                        add("今日销量降序")
                        add("今日销售额降序")
                        add("今日浏览量降序")
                        add("带货达人数降序")
                    }

                }
            }

            add("价格降序")
            add("价格升序")
            add("收录时间降序")
            add("收录时间升序")
        }
        // The click listener is set again on every rebuild. It hands off to initHotGroupLambda20.
        mWorkTabTypeAdapter.setNewData(datas)
        mWorkTabTypeAdapter.setOnItemClickListener { adapter, view, i ->
            initHotGroupLambda20(this, adapter, view, i)
        }
    }

    override fun onTiktokLibraryDetailSuc(pageNo: Int, list: ArrayList<Any>) {
        val rootView = view
        // Ends a pull-to-refresh spinner, if one is showing.
        if (rootView?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.isRefreshing) {
            rootView?.findViewById<SwipeRefreshLayout>(R.id.mSwList)!!.setRefreshing(false)
        }
        if (pageNo == 1) {
            // A new first page resets the trial-restriction wrapper.
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        val collection = list as Collection<*>?
        if (collection == null || collection.isEmpty()) {
            val loadMoreGone: Boolean
            if (pageNo == 1) {
                mGoodsAdapter.setNewData(null)
                loadMoreGone = false
            } else {
                loadMoreGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            // The viewed-range bounds start over, since there is nothing new to report.
            mMaxLastPosition = 0
            mMinLastPosition = 0
            mGoodsAdapter.isUseEmpty(true)
            mGoodsAdapter.loadMoreEnd(loadMoreGone)
            return
        }
        // A non-empty reply is treated as a list of MonitorTiktokGoodsBean.
        val goodsList = list as ArrayList<MonitorTiktokGoodsBean>
        if (pageNo == 1) {
            mMaxLastPosition = 0
            mMinLastPosition = 0
            // Page 1 replaces the data and scrolls to the top. Later pages are appended.
            mGoodsAdapter.setNewData(goodsList)
            mGoodsAdapter.notifyDataSetChanged()
            rootView?.findViewById<RecyclerView>(R.id.mRvDataList)!!.scrollToPosition(0)
            // On "推荐", when the parent's currentPage is 2, viewed items are reported after 1000
            // ms, once the grid has laid out.
            if (mTitle == "推荐") {
                if ((parentFragment as TiktokGoodsLibFragment).currentPage == 2) {
                    val fragment = this
                    AppUtils.runOnUIDelayed({ onTiktokLibraryDetailSucLambda(fragment) }, 1000L)
                }
            }
        } else {
            mGoodsAdapter.addData(goodsList)
        }
        mGoodsAdapter.isUseEmpty(false)
        mGoodsAdapter.loadMoreComplete()
    }

    override fun onTextChange(string: String) {
        // The same non-empty text is ignored. An empty string always triggers a reload.
        if (string == mSearchStr && string != ""){
            // 搜索内容没有发生变化不刷新页面
            return
        }
        // Before the presenter is ready the text is not stored either, so a later identical search
        // still reloads.
        if (!mIsInitPresenter) {
            return
        }
        // The list is cleared and scrolled to the top before page 1 is requested.
        val mAdapter = mRvDataList.adapter as BaseTikTokGoodsAdapter
        mAdapter.isUseEmpty(false)
        mAdapter.setNewData(null)
        mSearchStr = string
        mRvDataList.scrollToPosition(0)
        getGoodsData(true)
    }

    private fun initData() {
        // Same defaults that initRootCategoryId and initSubCategoryId apply after clearing the
        // maps.
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
    }

    /**
     * Copies every non-null value from map into the presenter map. It then requests page 1, or
     * defers when the presenter is not initialised.
     */
    private fun setmMap(map: HashMap<String, String>, saveAccessPath: Boolean = false) {
        map.keys.map {
            map[it]?.let { it1 ->
                mPresenter.mMap[it] = it1
            }
        }
        // Clearing mIsFirstLoad lets a later loadData make the first request instead.
        if (!mPresenter.isInitialized()) {
            mIsFirstLoad = false
            return
        }

        getGoodsData(isShowLoading = true, savePath = saveAccessPath)

    }

    override fun onGetUpdateTimeSuc(time: String) {
        // The strip has 25 chips: "今日", then 24 hourly chips, each holding two formatted times
        // from DateUtils.formatDateHourFromStr for offsets it and it - 1.
        mRvDateRangeList.visibility = View.VISIBLE
        val list = ArrayList<TiktokGoodsLibHourBean>()
        list.add(TiktokGoodsLibHourBean("今日", "", ""))
        for (it in 1..24) {
            val formatDateHourFromStr = DateUtils.formatDateHourFromStr(time, it)
            val formatDateHourFromStr2 = DateUtils.formatDateHourFromStr(time, (it - 1))
            // Converts the 12-hour field to 0–23, for example 3 PM gives 3 + 12 = 15.
            val startHour = formatDateHourFromStr.get(Calendar.HOUR) + if (formatDateHourFromStr.get(Calendar.AM_PM) == Calendar.PM) 12 else 0
            val endHour = formatDateHourFromStr2.get(Calendar.HOUR) + if (formatDateHourFromStr.get(Calendar.AM_PM) == Calendar.AM && formatDateHourFromStr2.get(Calendar.HOUR) != 0) 0 else 12
            val sortDate = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(formatDateHourFromStr.time)
            val sortDate2 = SimpleDateFormat(DateUtils.YMDHMS_BREAK).format(formatDateHourFromStr2.time)
            // The label is "start-end时". When startHour is 23 the end is shown as 24.
            list.add(TiktokGoodsLibHourBean("$startHour-${if (startHour == 23) 24 else endHour}时", sortDate, sortDate2))
        }
        mTiktokGoodsLibHourAdapter.setNewData(list)
        // Restores the selected hour. A matching chip is selected and the tab goes to hourly mode.
        // With no match, the dates are cleared and the tab falls back to today's volume on chip 0.
        if (mPresenter.mSortEndDate != "" && mPresenter.mSortStartDate != ""){
            list.filter {
                it.sortStartTime == mPresenter.mSortStartDate && it.sortEndTime == mPresenter.mSortEndDate
            }.firstOrNull().apply {
                val element = list.indexOf(this)
                if (element<0){
                    mPresenter.setSort(mPresenter.mSortType,mPresenter.mSortField,"","")
                    mPresenter.mQueryType = "GoodsLibraryToday"
                    mPresenter.setSort("desc", "saleVolumeToday", false)
                    mTvRank.text = "今日销量降序"
                    mGoodsAdapter.notifyDataSetChanged()
                    mTiktokGoodsLibHourAdapter.selectPosition = 0
                }else{
                    // 重置排序
                    mTvRank.text = "小时销量降序"
                    mPresenter.mQueryType = "GoodsLibraryHour"
                    mPresenter.setSort("desc", "saleVolumeHour", false)
                    mGoodsAdapter.mType = "4"
                    mGoodsAdapter.notifyDataSetChanged()
                    mTiktokGoodsLibHourAdapter.selectPosition = element
                }
                initHotGroup()
            }
        }
        // The list request starts only after the strip and the sort mode are settled.
        recoverLoadData()
    }

    /**
     * Called when sub-categories change. It does nothing until the views and the presenter exist.
     */
    fun initSubCategoryId(ids: ArrayList<String>, isUpdateByClick: Boolean = false) {
        if (mTvCategory == null) {
            return
        }
        if (!mIsInitPresenter) {
            // 没有进行初始化
            return
        }
        // The filter is reset, and only the record dates, the tab defaults and the new category
        // ids are kept.
        mTvSubCategory.text = "品类"
        mMap.clear()
        mPresenter.mMap.clear()
        mMap["minFirstRecordDate"] = mPresenter.mRecordStartDate
        mMap["maxFirstRecordDate"] = mPresenter.mRecordEndDate
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
        // A single id also goes into mMap["categoryId"], which the filter sheet uses.
        if (ids.size == 1) {
            mMap["categoryId"] = ids.first()
        }
        mPresenter.mCategoryIds.clear()
        mPresenter.mCategoryIds.addAll(ids)
        restoreDefaultLocalParams()
        setmMap(mMap, isUpdateByClick)
    }

    fun initRootCategoryId(rootId: String, name: String) {
        if (mTvCategory == null) {
            return
        }
        // Picking the root category already in use does nothing.
        if (mRootCategoryId == rootId) {
            return
        }
        mRootCategoryId = rootId
        if (name != "") mTvCategory.text = name
        mTvSubCategory.text = "品类"
        // The label is updated even before the presenter is ready, but the maps are not touched
        // then.
        if (!mIsInitPresenter) {
            return
        }
        mMap.clear()
        mPresenter.mMap.clear()
        if (mTitle == "热销") {
            mPresenter.mMap["sortStartDate"] = DateUtils.lastMonthDate
            mPresenter.mMap["sortEndDate"] = DateUtils.yesterdayDate
            mMap["sortStartDate"] = DateUtils.lastMonthDate
            mMap["sortEndDate"] = DateUtils.yesterdayDate
        }
        mMap["rootCategoryId"] = rootId
        mMap.remove("categoryId")
        restoreDefaultLocalParams()
        mPresenter.mRootCategoryId = rootId
        mPresenter.mCategoryIds.clear()
        // Before the first load the state is only prepared, and loadData makes the request later.
        if (!mIsFirstLoad) {
            return
        }
        setmMap(mMap)
    }

    fun initLibraryActivity(result: ArrayList<TiktokLibraryActivityBean>?) {
        // Marks the sort data ready for every tab, and "推荐" then stops since it has no groups.
        isSortDataPrepared = true
        if (mTitle == "推荐"){
            return
        }
        if (result != null) {
            result.apply {
                val map = ArrayList<TiktokLibraryActivityBean>()
                val map2 = ArrayList<TiktokLibraryActivityBean>()
                val map3 = ArrayList<TiktokLibraryActivityBean>()
                // Each activity adds one entry to each of the three groups. The entries carry
                // formatted dates, which the second-level click uses to tell them from the
                // presets.
                forEach {
                    map.add(TiktokLibraryActivityBean(
                            "${it.activity}销量降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                    map2.add(TiktokLibraryActivityBean(
                            "${it.activity}销售额降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                    map3.add(TiktokLibraryActivityBean(
                            "${it.activity}浏览量降序",
                            DateUtils.formatToYMD(it.endDate),
                            DateUtils.formatToYMD(it.startDate)))
                }
                mMapSort["销量"]?.addAll(map)
                mMapSort["销售额"]?.addAll(map2)
                mMapSort["浏览量"]?.addAll(map3)


            }

        }
        // Without a view, setup waits for initWidget, and loadData runs later.
        if (mView == null) {
            return
        }
        initRankRv()
        // Now that the sort data is ready, the first load may go ahead.
        loadData()
    }

    private fun onTiktokLibraryDetailSucLambda(fragment: HomeTikTokGoodsLibrarySubFragment) {
        fragment.apply {
            mViewIdHistory.clear()
            mMinLastPosition = 0
            // Reports items from position 0 to the last completely visible one. For example, if
            // the last visible position is 5, positions 0–5 send up to six ids.
            mMaxLastPosition = (mRvDataList.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            val currentList = ArrayList<String>()
            (mMinLastPosition until mMaxLastPosition + 1).forEach {
                if (mGoodsAdapter.data.size > it) {
                    val item = mGoodsAdapter.data[it] as MonitorTiktokGoodsBean
                    val itemId = item.itemId
                    if (itemId != null && !mViewIdHistory.contains(itemId)) {
                        currentList.add(itemId)
                    }
                }
            }
            if (currentList.size > 0) {
                // Ids are sent with type "2". The range start then moves to the last reported
                // position.
                mPresenter.sendViewHistory(currentList, 2.toString())
                mViewIdHistory.addAll(currentList)
                mMinLastPosition = mMaxLastPosition
            }
        }
    }

    private fun initGroup() {
        // Shows both group lists, since the flat list is only for "热销"/"实时".
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).visibility = View.VISIBLE
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListSecond).visibility = View.VISIBLE
        //分组布局
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mGroupAdapter = TiktokFirstAdapter(R.layout.item_home_team)
        mRankWindow!!.contentView.findViewById<RecyclerView>(R.id.mRvListFirst).adapter = mGroupAdapter
        mSecondAdapter = TiktokSecondAdapter(R.layout.item_home_team)
        // Picking a group shows that group's entries in the second list.
        mGroupAdapter?.setOnItemClickListener { _, _, position ->
            mGroupAdapter?.setSelectPosition(position)
            mSecondAdapter?.setNewData(mMapSort[mSortList[position]])
        }
        mGroupAdapter?.setNewData(mSortList)
        // The popup opens on group 0, and the current rank label is highlighted through
        // setGroupId.
        mSecondAdapter?.setNewData(mMapSort[mSortList.getOrNull(0)])
        mSecondAdapter?.setGroupId(view?.findViewById<TextView>(R.id.mTvRank)!!.text.toString())
        mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond)?.adapter = mSecondAdapter
        //添加无数据的图片
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_team_group, mRankWindow?.contentView?.findViewById<RecyclerView>(R.id.mRvListSecond), false)
        mSecondAdapter?.emptyView = emptyView
        mSecondAdapter?.isUseEmpty(false)
        mSecondAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TiktokLibraryActivityBean
            // Only a new label changes the sort. The list then scrolls to the top and the header
            // shows the label.
            if (bean.activity != mCurrentRank) {
                mSecondAdapter?.setGroupId(bean.activity)
                view?.findViewById<RecyclerView>(R.id.mRvDataList)!!.scrollToPosition(0)
                view?.findViewById<TextView>(R.id.mTvRank)!!.text = mSecondAdapter?.mGroupId
                mCurrentRank = bean.activity
                // The group is read from mGroupAdapter's position, so the entry is matched against
                // that group's presets.
                when (mSortList[mGroupAdapter?.mPosition!!]) {
                    "浏览量" -> {
                        // An empty end date marks a period preset, which is looked up by its
                        // label. An activity entry sorts by its own date range.
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.mType = bean.activity
                            when (bean.activity) {
                                "近7天浏览量降序" -> mPresenter.setSort("desc", "viewNum7day", "", "")
                                "近30天浏览量降序" -> mPresenter.setSort("desc", "viewNum30day", "", "")
                                "昨日浏览量降序" -> mPresenter.setSort("desc", "viewNumYesterday", "", "")
                                "近3天浏览量降序" -> mPresenter.setSort("desc", "viewNum3day", "", "")
                                "近15天浏览量降序" -> mPresenter.setSort("desc", "viewNum15day", "", "")
                                "总浏览量降序" -> mPresenter.setSort("desc", "viewNumTotal", "", "")
                            }
                        } else {
                            mGoodsAdapter.mType = "活动浏览量"
                            mPresenter.setSort("desc", "viewNumFestival", bean.startDate, bean.endDate)
                        }
                    }
                    "销量" -> {
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.mType = bean.activity
                            when (bean.activity) {
                                "近7天销量降序" -> mPresenter.setSort("desc", "saleVolume7day", "", "")
                                "近30天销量降序" -> mPresenter.setSort("desc", "saleVolume30day", "", "")
                                "昨日销量降序" -> mPresenter.setSort("desc", "saleVolumeYesterday", "", "")
                                "近3天销量降序" -> mPresenter.setSort("desc", "saleVolume3day", "", "")
                                "近15天销量降序" -> mPresenter.setSort("desc", "saleVolume15day", "", "")
                                "总销量降序" -> mPresenter.setSort("desc", "saleVolumeTotal", "", "")
                            }
                        } else {
                            mGoodsAdapter.mType = "活动销量"
                            mPresenter.setSort("desc", "saleVolumeFestival", bean.startDate, bean.endDate)
                        }
                    }
                    "销售额" -> {
                        if (bean.endDate.isEmpty()) {
                            mGoodsAdapter.mType = bean.activity
                            when (bean.activity) {
                                "近7天销售额降序" -> mPresenter.setSort("desc", "saleAmount7day", "", "")
                                "近30天销售额降序" -> mPresenter.setSort("desc", "saleAmount30day", "", "")
                                "昨日销售额降序" -> mPresenter.setSort("desc", "saleAmountYesterday", "", "")
                                "近3天销售额降序" -> mPresenter.setSort("desc", "saleAmount3day", "", "")
                                "近15天销售额降序" -> mPresenter.setSort("desc", "saleAmount15day", "", "")
                                "总销售额降序" -> mPresenter.setSort("desc", "saleAmountTotal", "", "")
                            }
                        } else {
                            mGoodsAdapter.mType = "活动销售额"
                            mPresenter.setSort("desc", "saleAmountFestival", bean.startDate, bean.endDate)
                        }
                    }
                    else -> {
                        // The price, time and more groups map each label directly to a sort
                        // direction and field.
                        mGoodsAdapter.mType = bean.activity
                        when (bean.activity) {
                            "收录时间降序" -> mPresenter.setSort("desc", "firstRecordTime", "", "")
                            "收录时间升序" -> mPresenter.setSort("asc", "firstRecordTime", "", "")
                            "带货达人数降序" -> mPresenter.setSort("desc", "hasGoodsStreamerNum", "", "")
                            "评论数降序" -> mPresenter.setSort("desc", "commentNum", "", "")
                            "价格降序" -> mPresenter.setSort("desc", "goodsPrice", "", "")
                            "价格升序" -> mPresenter.setSort("asc", "goodsPrice", "", "")
                        }
                    }
                }
            }
            // The adapter redraws with the new mType, and the popup closes.
            mGoodsAdapter.notifyDataSetChanged()
            mRankWindow?.dismiss()
        }
    }

    // Counts the filter groups that currently hold a non-empty value and shows it on the filter badge
    @SuppressLint("SetTextI18n")
    private fun setFilterNum() {
        // Only non-empty values count. For example, {minPrice "10", maxPrice "", goodsType "101"}
        // gives 2.
        val mMap = this.mMap.filter { 0 < it.value.length }
        var numResult = 0
        // The sort-date window counts as one filter, except on "实时". Because "热销" seeds these
        // dates, its badge shows at least 1.
        if (mMap.containsKey("sortStartDate") && mMap.containsKey("sortEndDate") && mTitle != "实时") {
            ++numResult
        }
        if (mMap.containsKey("goodsType")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleVolumeTotal") || mMap.containsKey("maxSaleVolumeTotal")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleAmountTotal") || mMap.containsKey("maxSaleAmountTotal")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleVolume") || mMap.containsKey("maxSaleVolume")) {
            ++numResult
        }
        if (mMap.containsKey("minSaleAmount") || mMap.containsKey("maxSaleAmount")) {
            ++numResult
        }
        if (mMap.containsKey("minPrice") || mMap.containsKey("maxPrice")) {
            ++numResult
        }
        if (mMap.containsKey("shipAddress")) {
            ++numResult
        }
        if (mMap.containsKey("minShopReputation") || mMap.containsKey("maxShopReputation")) {
            ++numResult
        }
        if (mMap.containsKey("minCosRatio") || mMap.containsKey("maxCosRatio")) {
            ++numResult
        }
        if (mMap.containsKey("isHotStyleRank")) {
            ++numResult
        }
        if (mMap.containsKey("isMonitorShop")) {
            ++numResult
        }
        if (mMap.containsKey("isLiveItem")) {
            ++numResult
        }
        if (mMap.containsKey("isVideoItem")) {
            ++numResult
        }
        if (mMap.containsKey("minHasGoodsStreamerNum") || mMap.containsKey("maxHasGoodsStreamerNum")) {
            ++numResult
        }
        if (mMap.containsKey("isMonitorStreamer")) {
            ++numResult
        }
        if (mMap.containsKey("streamerStyleTag")) {
            ++numResult
        }
        if (mMap.containsKey("isStreamerRecommend")) {
            ++numResult
        }
        if (mMap.containsKey("streamerGroupIds")) {
            ++numResult
        }
        if (mMap.containsKey("isToday")) {
            ++numResult
        }
        if (mMap.containsKey("propertyValue")) {
            ++numResult
        }
        // The category badge shows the number of selected ids and is hidden at 0.
        getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.text = "${mPresenter.mCategoryIds.size}"
        if (mPresenter.mCategoryIds.size == 0) {
            getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.visibility = View.GONE
        } else {
            getView()?.findViewById<TextView>(R.id.mTvCategoryChooseNum)!!.visibility = View.VISIBLE
        }

        // Without the filter badge view, the width limit and empty view are skipped.
        if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum) == null) return
        if (numResult == 0) {
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.GONE
        } else {
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility = View.VISIBLE
            getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text = "$numResult"
        }

        // Limits the rank label so it fits beside the other header views once they are measured
        AppUtils.runOnUIDelayed({

            if (getView()?.findViewById<TextView>(R.id.mTvRank) == null) return@runOnUIDelayed

            getView()?.findViewById<TextView>(R.id.mTvRank)?.apply {
                // At 1 px per dp, a 1080 px screen with a 100 px choose view, 150 px category and
                // sub-category views, no info icon and a visible badge gives
                // 1080-100-32-24-150-150-32-21 = 571.
                maxWidth = AppUtils.screenWidth - (getView()?.findViewById<View>(R.id.mViewChoose)?.measuredWidth
                    ?: 0) - AppUtils.dp2px(32f) - AppUtils.dp2px(12f) * 2 -
                        (if (getView()?.findViewById<IconFontTextView>(R.id.mTvInfo)!!.visibility == View.VISIBLE) {
                            AppUtils.dp2px(20f) + (getView()?.findViewById<IconFontTextView>(R.id.mTvInfo)?.measuredWidth ?: 0)
                        } else {
                            0
                        }) - (getView()?.findViewById<View>(R.id.mViewCategoryType)?.measuredWidth
                    ?: 0) - (getView()?.findViewById<View>(R.id.mViewSubCategoryType)?.measuredWidth
                    ?: 0) - AppUtils.dp2px(16f) * 2 -
                        (if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility == View.VISIBLE) {
                            AppUtils.dp2px(16f) + AppUtils.dp2px(5f)
                        } else {
                            0
                        })
            }
        }, 200L)

        // The empty view is rebuilt every time, so its text follows the badge state.
        setEmptyView()
    }

    @SuppressLint("SetTextI18n")
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.visibility != View.GONE) {
            // On "热销", if the only active filter is the default date window (badge "1"), the
            // recommend tip is shown. More filters show the filter tips.
            if (mMap["sortStartDate"] == DateUtils.getLastMonthDate() && mMap["sortEndDate"] == DateUtils.getYesterdayDate() && mTitle == "热销") {
                if (getView()?.findViewById<TextView>(R.id.mTvLibChooseNum)!!.text == "1") {
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                } else {
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                    view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                }
            } else {
                view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }

        } else {
            // With no active filters, only the recommend tip is shown.
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        }

        mGoodsAdapter.setEmptyView(view)
    }

    override fun onStop() {
        super.onStop()
        // The rank popup is closed when the page is no longer visible.
        vanishRank()
    }

    private fun vanishRank() {
        if (mRankWindow?.isShowing == true) {
            mRankWindow?.dismiss()
        }
    }

    fun getGenderView(): View? = getView()?.findViewById<TextView>(R.id.mTvCategory)

    override fun getFirstLoad() {
        // Loads only when a root category is known and the first load has not happened.
        if (mRootCategoryId != "" && !mIsFirstLoad) {
            loadData()
        }
    }

    /**
     * Every tab except "推荐" uses the trial limit.
     */
    override fun enablePageTrialLimit() = mTitle != "推荐"

    /**
     * The trial delegate wraps the goods list, and onTiktokLibraryDetailSuc resets and wraps it.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate = TrialRestrictionViewDelegate(supportActivity!!, getView()!!.findViewById(R.id.mRvDataList))

    override fun getPagePath(): String = mTitle

    override fun getAbsolutePagePath(): String {
        val category = getView()?.findViewById<TextView>(R.id.mTvCategory)!!.text.toString()
        // The current category name is added to the path, for example ".../全部/女装".
        return (super.getAbsolutePagePath() + if (category.isNotBlank()) "/$category" else "")
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_tag

    companion object {
        const val TITLE_ALL = "全部"

        /**
         * Click handler for the flat rank list. It updates the header label, the presenter sort
         * and mType, then redraws and closes the popup.
         */
        private fun initHotGroupLambda20(owner: HomeTikTokGoodsLibrarySubFragment, adapter: BaseQuickAdapter<*, *>,
                                         view: View, i: Int) {
            val mWorkTabTypeAdapter = owner.mWorkTabTypeAdapter
            // The clicked row becomes the highlighted one.
            mWorkTabTypeAdapter.mSelectedPosition = i
            val tvRank = owner.view?.findViewById<TextView>(R.id.mTvRank)
            tvRank!!.text = owner.mWorkTabTypeAdapter.data[i] as CharSequence
            val sortName = owner.mWorkTabTypeAdapter.data[i] as String?
            if (sortName != null) {
                // Period suffix appended to the price sort label
                var periodSuffix = "今日"
                // "本期" sorts reuse the presenter's current sort dates. The other entries call
                // setSort with only a direction and a field.
                when (sortName) {
                    "本期浏览量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "viewNumDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "小时销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeHour")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = "4"
                    }
                    "本期销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日浏览量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "viewNumToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "本期销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountDaily", owner.mPresenter.mSortStartDate,
                            owner.mPresenter.mSortEndDate)
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "价格升序" -> {
                        // The suffix is "小时" on "实时" with an hour selected and "今日" without one.
                        // Other tabs use the title, for example "价格升序热销".
                        owner.mPresenter.setSort(
                            "asc", "goodsPrice")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        val sortText = owner.mWorkTabTypeAdapter.data[i] as String
                        if (owner.mTitle == "实时") {
                            if (owner.mPresenter.mSortStartDate != ""
                                || owner.mPresenter.mSortEndDate != "") {
                                periodSuffix = "小时"
                            }
                        } else {
                            periodSuffix = owner.mTitle
                        }
                        mGoodsAdapter.mType = sortText + periodSuffix
                    }
                    "价格降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "goodsPrice")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        val sortText = owner.mWorkTabTypeAdapter.data[i] as String
                        if (owner.mTitle == "实时") {
                            if (owner.mPresenter.mSortStartDate != ""
                                || owner.mPresenter.mSortEndDate != "") {
                                periodSuffix = "小时"
                            }
                        } else {
                            periodSuffix = owner.mTitle
                        }
                        mGoodsAdapter.mType = sortText + periodSuffix
                    }
                    "收录时间升序" -> {
                        owner.mPresenter.setSort(
                            "asc", "firstRecordTime")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "收录时间降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "firstRecordTime")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "小时销售额降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleAmountHour")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = "4"
                    }
                    "带货达人数降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "streamerNumToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    "今日销量降序" -> {
                        owner.mPresenter.setSort(
                            "desc", "saleVolumeToday")
                        val mGoodsAdapter = owner.mGoodsAdapter
                        mGoodsAdapter.mType = owner.mWorkTabTypeAdapter.data[i] as String
                    }
                    else -> {}
                }
            }
            // The redraw and close run for any row, including labels no branch matches.
            val mGoodsAdapter = owner.mGoodsAdapter
            mGoodsAdapter.notifyDataSetChanged()
            owner.vanishRank()
        }
    }

}
