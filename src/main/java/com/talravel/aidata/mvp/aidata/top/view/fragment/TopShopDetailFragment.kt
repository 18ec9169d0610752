/*
 * Shows one ranking list of shops with filter bars for group type, shop type, category and date
 * range, and loads its pages through TopShopDetailPresenter. The fragment writes filter state
 * straight into presenter fields (mType, mShopType, mCategoryId, mRootCategoryId, mStartDate,
 * mEndDate, mTimeFlag, mMap) and then calls getShopData(true) to reload from page one; results
 * come back through onShopDataSuc. The grandparent fragment drives it from outside via
 * setRootCategoryId, setGroupType, setTopTitle, setShopType, setDate and getFirstLoad. Group and
 * shop type changes made in this fragment's own popups are reported back to that grandparent.
 * mParamMap mirrors the filter map and feeds the filter badge and the empty-view text.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.top.impl.TopShopDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopShopModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopShopDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopShopAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_taobao_top_base.*

class TopShopDetailFragment : BaseInjectFragment<TopShopDetailPresenter>() ,
    TopShopDetailContract.View,OnFirstLoadListener{
    // Group type popup, built on the first showTypePopWindow call and reused afterwards.
    private var mGroupTypeWindow: PopupWindow? = null
    // Assigned only in initTopTypeRv, which runs when the group popup is first built, so it must
    // not be touched before that popup has been opened once.
    private lateinit var mGroupTypeAdapter: BaseRankAdapter
    // Main list adapter; its mType is set from mTopTitle in both initShopAdapter and
    // initGoodsType.
    private var mTopShopAdapter: TopShopAdapter? = null
    // Stays null until the first initFilterList call; initFilterList tests it to choose between
    // first setup and resetting the date to "日".
    private var mDateAdapter: TopDateSelectedAdapter? = null
    // Local copy of the filter keys; setFilterNum counts non-empty "labelType", "labelStyle" and
    // "groupId" values, and "groupId" is the only key kept across category and title changes.
    private val mParamMap = HashMap<String, String>()
    // Becomes true through getFirstLoad or setGroupType; until then setRootCategoryId stores ids
    // without fetching.
    private var mIsFirstLoad = false
    // Stays null until the shop type popup is first opened, so setShopType before that only
    // updates the label text.
    private var mShopTypeAdapter: BaseRankAdapter? = null
    private var mShopTypeWindow: PopupWindow? = null
    // Ranking title from the arguments; it picks the adapter type, mRankStatus, the last date tab
    // and whether the filter group is shown.
    private var mTopTitle = ""
    // Pixels the divider line has moved up with the list, kept between 0 and dp2px(73).
    private var mOffset = 0
    private lateinit var mCenterLayoutManager: CenterLayoutManager
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_taobao_top_base
    }

    // Falls back to "热销榜" when no title argument is given, then derives the adapter type and rank
    // status from it.
    private fun initData() {
        mTopTitle = arguments?.getString("title")?:"热销榜"

        initGoodsType()
    }

    override fun loadData() {
        super.loadData()
        // The first load is triggered through setRootCategoryId when the outer fragment allows it
        if (!mIsFirstLoad && (parentFragment?.parentFragment as? OnCheckFirstLoadListener)?.checkFirstLoad(parentFragment) == true) {
            // setRootCategoryId only stores the ids while mIsFirstLoad is false; getFirstLoad then
            // runs the fetch whether or not the ids changed.
            setRootCategoryId(arguments?.getString("categoryTitle") ?: "", arguments?.getString("rootId") ?: "", arguments?.getString("id") ?: "")
            getFirstLoad()
            return
        }
        // Without the go-ahead only the category label and ids are stored, with no fetch; the
        // fetch waits for getFirstLoad or another setter.
        requireView().findViewById<TextView>(R.id.mTvCategory).text = arguments?.getString("categoryTitle")
        mPresenter.mRootCategoryId = arguments?.getString("rootId") ?: ""
        mPresenter.mCategoryId = arguments?.getString("id") ?: ""
    }

    private fun initGoodsType() {
        // Example: "收藏飙升榜" gives adapter type 2 and rank status "collectRatio"; any unknown title
        // gives 1 and "saleVolume".
        val mType = when (mTopTitle) {
            "新品热销榜" -> 4
            "定金预售榜" -> 3
            "收藏飙升榜", "热门收藏榜" -> 2
            else -> 1
        }
        // initShopAdapter ran before this and saw an empty mTopTitle, so this assignment replaces
        // the type 1 it set.
        mTopShopAdapter?.mType = mType
        mPresenter.mRankStatus = when (mTopTitle) {
            "新品热销榜" -> "newSaleVolume"
            "收藏飙升榜" -> "collectRatio"
            "热销榜" -> "saleVolume"
            "定金预售榜" -> "preSaleVolume"
            "销量飙升榜" -> "saleVolumeRatio"
            "热门收藏榜" -> "collect"
            else -> "saleVolume"
        }
    }

    // Order matters: the adapter must exist before initData sets its type, and initData must set
    // mTopTitle before initFilterList picks the date tabs and setFilterNum decides filter
    // visibility.
    override fun initWidget() {
        super.initWidget()
        initShopAdapter()
        initData()
        requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.mViewChoose).apply {
            setOnClickListener {
                mParamMap["enterType"] = "店铺"
                mParamMap["topType"] = mTopTitle
                mParamMap["type"] = mPresenter.mType
                mParamMap["categoryId"] = mPresenter.mCategoryId
                mParamMap["rootCategoryId"] = mPresenter.mRootCategoryId
            }
        }
        requireView().findViewById<View>(R.id.mViewGroupType).setOnClickListener {
            showTypePopWindow()
        }

        requireView().findViewById<View>(R.id.mViewSourceType).setOnClickListener {
            showShopTypePopWindow()
        }

        // Requires the grandparent fragment to be of that exact type; the plain cast throws on any
        // other nesting, including a missing grandparent.
        requireView().findViewById<View>(R.id.mViewCategoryType).setOnClickListener {
            (parentFragment?.parentFragment as TaobaoTopFragment).showCategorySelectDialog(mTvCategory, mIvCategoryDown, mPresenter.mRootCategoryId, mPresenter.mCategoryId)
        }

        initFilterList()

    }

    private fun initFilterList() {
        // First call builds the horizontal date tab list; later calls come from setTopTitle and
        // only reset the selection.
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(
                RecyclerItemDecoration(
                    55,
                    AppUtils.dp2px(8F)
                )
            )
            // Starts on the "日" tab with start and end both set to DateUtils.getDate(-1).
            mDateAdapter =
                TopDateSelectedAdapter("日", DateUtils.getDate(-1), DateUtils.getDate(-1), "")
            mDateAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mDateAdapter?.data?.get(position) == "自定义") {
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mPresenter.mStartDate)
                    intent.putExtra("endDate", mPresenter.mEndDate)
                    activity?.startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

                } else {
                    (parentFragment?.parentFragment as TaobaoTopFragment).showDatePopWindow(
                        mDateAdapter?.data?.get(position) ?: "日",
                        mRvDateList,
                        mPresenter.mStartDate,
                        mPresenter.mEndDate,
                        null,
                        {
                            mDateAdapter?.resetPressDateType()
                        },
                        { type, startDate, endDate, title ->
                            if ((mPresenter.mStartDate == startDate).and(mPresenter.mEndDate == endDate).and(type == mDateAdapter?.data?.get(position))) {
                                return@showDatePopWindow
                            }
                            mPresenter.mStartDate = startDate
                            mPresenter.mEndDate = endDate
                            mDateAdapter?.setDate(type, startDate, endDate, title)
                            // Popup picks set mTimeFlag to "2", whereas setDate sets "1".
                            mPresenter.mTimeFlag = "2"
                            mPresenter.getShopData(true)
                            // Scrolls the tapped tab only when it is not already fully visible.
                            if (position in (mCenterLayoutManager.findFirstCompletelyVisibleItemPosition())..(mCenterLayoutManager.findLastCompletelyVisibleItemPosition())) {
                                return@showDatePopWindow
                            }
                            val smoothScroller = RecyclerView.State()
                            mCenterLayoutManager.smoothScrollToPosition(mRvDateList, smoothScroller, position)
                        })
                    // Marks the tapped tab as pressed while the date popup is open; the first
                    // callback clears it again.
                    mDateAdapter?.setPressDateType(mDateAdapter?.data?.get(position) ?: "")
                }
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            // Reset branch: the date goes back to "日" but no fetch happens here; setTopTitle
            // reloads afterwards.
            mDateAdapter?.setDate("日", DateUtils.getDate(-1), DateUtils.getDate(-1))
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }

        val timeTitleList = ArrayList<String>()
        timeTitleList.add("日")
        timeTitleList.add("周")
        timeTitleList.add("月")
        timeTitleList.add("季")
        timeTitleList.add("活动")
        // The last tab depends on the title: for example "收藏飙升榜" gets "近期", while "热销榜" gets
        // "自定义".
        when (mTopTitle) {
            "新品热销榜",
            "热销榜", "定金预售榜", "热门收藏榜" -> {
                timeTitleList.add("自定义")
            }
            else -> {
                timeTitleList.add("近期")
            }
        }
        mDateAdapter?.setNewData(timeTitleList)
        // indexOf yields -1 when the selected type is not among the new tabs; before layout both
        // visible-position calls also return -1, so -1..-1 contains it and the method returns
        // early.
        val position = timeTitleList.indexOf(mDateAdapter?.mSelectedDateType)
        // Scroll the selected date type into view when it is not fully visible
        if (position in (mCenterLayoutManager.findFirstCompletelyVisibleItemPosition())..(mCenterLayoutManager.findLastCompletelyVisibleItemPosition())) {
            return
        }else {
            // Guards against scrolling to -1 when the selected type is missing from the tabs.
            if (position >= 0) {
                val smoothScroller = RecyclerView.State()
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, smoothScroller, position)
            }
        }
    }

    // Does nothing before the presenter is initialised or when both ids are unchanged. A real
    // change resets every filter except "groupId" in both maps; it then reloads and refreshes the
    // badge only once first load has happened. Example: changing the category with groupId "-3"
    // set keeps "-3", drops any label filters and the badge becomes "1".
    fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        if (!mIsInitPresenter) {
            return
        }
        if ((mPresenter.mRootCategoryId == rootCategory).and(mPresenter.mCategoryId == category)) {
            return
        }
        mTvCategory.text = title
        mPresenter.mRootCategoryId = rootCategory
        mPresenter.mCategoryId = category
        // Keep only the group filter when the category changes
        val groupId = mParamMap["groupId"]
        mParamMap.clear()
        mPresenter.mMap.clear()
        if (!groupId.isNullOrEmpty()) {
            mParamMap["groupId"] = groupId
            mPresenter.mMap["groupId"] = groupId
        }
        if (!mIsFirstLoad) {
            return
        }
        mPresenter.getShopData(true)
        setFilterNum()
    }

    // Sets mIsFirstLoad, so later category changes fetch immediately. Type "1" clears the filters
    // and sets groupId "-3" when the first team entry's groupId is "-3", and "-4" otherwise. Any
    // other type clears the filters and sets mType to "0". Unlike the popup path, this method does
    // not call the grandparent back.
    fun setGroupType(type: String) {
        if (type == mPresenter.mType) {
            return
        }
        mIsFirstLoad = true
        mParamMap.clear()
        mPresenter.mMap.clear()
        if (type == "1") {
            mTvGroupType.text = "竞店排行"
            mPresenter.mType = "1"
            if (HomePresenter.mTeamList.getOrNull(0)?.groupId == "-3") {
                mParamMap["groupId"] = "-3"
            } else {
                mParamMap["groupId"] = "-4"
            }
            // Only the group branch copies the new groupId into the presenter map; the other
            // branch leaves it empty.
            mPresenter.mMap.putAll(mParamMap)
        } else {
            mTvGroupType.text = "行业排行"
            mParamMap.remove("groupId")
            mPresenter.mType = "0"
        }
        mPresenter.getShopData(true)
        setFilterNum()
    }

    // Counts the active filters for the badge; for example, only groupId "-4" set gives "1". The
    // badge must be updated before setEmptyView, which reads its visibility and text, and before
    // initChooseView, which may hide it again.
    private fun setFilterNum() {
        var num = 0

        mParamMap["labelType"]?.apply {
            if (isNotEmpty()) {
                Log.d("LABEL_TYPE", this)
                num++
            }
        }
        mParamMap["labelStyle"]?.apply {
            if (isNotEmpty()) {
                Log.d("LABEL_STYLE", this)
                num++
            }
        }
        mParamMap["groupId"]?.apply {
            if (isNotEmpty()) {
                Log.d("GROUP_ID", this)
                num++
            }
        }
        requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = if (num == 0) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.mTvChooseNum).text = num.toString()
        setEmptyView()
        initChooseView()
    }

    // Inflates a fresh empty view on every call. A hidden badge, or a single filter that is
    // groupId "-3", or groupId "-4" with an empty team list, shows the recommend tip without a
    // title; every other case shows the filter title and detail tips.
    private fun setEmptyView() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
        val emptyView: View = layoutInflater.inflate(R.layout.layout_base_empty, null, false)
        if (requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility != View.GONE) {
            if (requireView().findViewById<TextView>(R.id.mTvChooseNum).text == "1") {
                if (mParamMap["groupId"] == "-3") {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)

                }else if(mParamMap["groupId"] == "-4"){
                    if (HomePresenter.mTeamList.isNullOrEmpty()){
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                    }else{
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                    }
                } else{
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
                }
            } else {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        }

        mTopShopAdapter?.setEmptyView(emptyView)
        // Keeps the empty view hidden during the reload; onShopDataSuc turns it on only after an
        // empty response.
        mTopShopAdapter?.isUseEmpty(false)
    }

    private fun initChooseView() {
        // The industry ranking of these lists offers no filter
        if ((mPresenter.mType == "0").and((mTopTitle == "热门收藏榜").or(mTopTitle == "收藏飙升榜").or(mTopTitle == "定金预售榜"))) {
            requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.GONE

        } else {
            requireView().findViewById<Group>(R.id.mGroupChoose).visibility = View.VISIBLE
            // Restores the badge only when the count text is not "0", because the other branch may
            // have hidden it.
            if (requireView().findViewById<TextView>(R.id.mTvChooseNum).text != "0") {
                requireView().findViewById<TextView>(R.id.mTvChooseNum).visibility = View.VISIBLE
            }
        }
    }

    // Page 1 resets the trial restriction wrapper and puts the divider back at its full 73dp
    // margin, since the list restarts at the top.
    override fun onShopDataSuc(pageNo: Int, list: ArrayList<TopShopModel>?) {
        var isEmptyList = false
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()

            mOffset = 0
            (requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = (AppUtils.dp2px(73F) - mOffset)
            }.also {
                requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = it
            }

        }
        // An empty first page clears the list; an empty later page lets the trial delegate wrap a
        // restriction view, and when it does, loadMoreEnd(true) hides the load-more footer.
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mTopShopAdapter?.setNewData(null)
            } else   {
                isEmptyList= mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mTopShopAdapter?.isUseEmpty(true)
            mTopShopAdapter?.loadMoreEnd(isEmptyList)
            return
        }
        if (pageNo == 1) {
            mTopShopAdapter?.setNewData(list)
            // A fresh first page jumps back to the top; later pages are appended below the
            // existing items.
            mRvList?.scrollToPosition(0)
        } else {
            mTopShopAdapter?.addData(list)
        }
        mTopShopAdapter?.loadMoreComplete()
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
       // The restriction view is attached around mRvList, the shop list.
       return TopTrialRestrictionViewDelegate(getSupportActivity(),mRvList)
    }

    override fun getGoodsDateTitle(): String {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }


    private fun showTypePopWindow() {
        // Built lazily; the full-screen window dismisses on outside touches, and a tap on its
        // background layout dismisses it too.
        if (mGroupTypeWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mGroupTypeWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initTopTypeRv(contentView)
            mGroupTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvGroupType, mIvGroupTypeDown, false)
            }
            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mGroupTypeWindow?.dismiss()
            }
            mGroupTypeWindow?.isOutsideTouchable = true
            mGroupTypeWindow?.isFocusable = true
        }
        // Show the menu below the top of the list
        val location = IntArray(2)
        // The window covers the screen from the top, so padding by the list's screen y makes the
        // menu items start where the list starts.
        mRvList.getLocationOnScreen(location)
        mGroupTypeWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1], 0, 0)
        AnimationUtil.setRankAnimation(mTvGroupType, mIvGroupTypeDown, true)
        // Popup index equals the mType value: "0" selects index 0, anything else index 1.
        mGroupTypeAdapter.setPosition(if (mPresenter.mType == "0") 0 else 1)
        mGroupTypeWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    // The tapped index becomes mType as a string, so index 0 gives "0" and index 1 gives "1".
    // Choosing "1" always sets groupId "-3" here, unlike setGroupType. The new type is passed to
    // the grandparent before the reload.
    private fun initTopTypeRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mGroupTypeAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mGroupTypeAdapter
        val topTypeList = ArrayList<String>()
        topTypeList.addAll(resources.getStringArray(R.array.array_taobao_top_type))
        mGroupTypeAdapter.setOnItemClickListener { adapter, view, pos ->
            mGroupTypeWindow?.dismiss()
            // The window is dismissed before this check, so tapping the current entry just closes
            // the menu.
            if (pos == mGroupTypeAdapter.mSelectedPosition) {
                return@setOnItemClickListener
            }
            mTvGroupType.text = topTypeList[pos]
            mGroupTypeAdapter.setPosition(pos)
            mPresenter.mType = pos.toString()
            mParamMap.clear()
            if (mPresenter.mType == "1") {
                mParamMap["groupId"] = "-3"
            }
            mPresenter.mMap.clear()
            mPresenter.mMap.putAll(mParamMap)
            (parentFragment?.parentFragment as TaobaoTopFragment).setGroupType(mPresenter.mType)
            mPresenter.getShopData(true)
            setFilterNum()
        }
        mGroupTypeAdapter.setNewData(topTypeList)
    }

    private fun showShopTypePopWindow() {
        if (mShopTypeWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mShopTypeWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initShopTypeRv(contentView)
            mShopTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvSourceType, mIvSourceDown, false)
            }
            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mShopTypeWindow?.dismiss()
            }
            mShopTypeWindow?.isOutsideTouchable = true
            mShopTypeWindow?.isFocusable = true
        }
        val location = IntArray(2)
        mRvList.getLocationOnScreen(location)
        mShopTypeWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)
            ?.setPadding(0, location[1], 0, 0)
        var selectedPosition = 0
        // Maps mShopType to a menu index: "0" gives 1, "1" gives 2, and "" or any other value
        // gives 0.
        when (mPresenter.mShopType) {
            "0" -> {
                selectedPosition = 1
            }
            "1" -> {
                selectedPosition = 2
            }
        }
        mShopTypeAdapter?.setPosition(selectedPosition)
        AnimationUtil.setRankAnimation(mTvSourceType, mIvSourceDown, true)
        mShopTypeWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    // No-op for the same title. Otherwise it keeps only "groupId" among the filters and resets the
    // date tabs to "日", rebuilding them for the new title. It then reloads even if first load has
    // not happened yet.
    fun setTopTitle(type: String) {
        if (type == mTopTitle) {
            return
        }
        mTopTitle = type
        initGoodsType()

        val groupId = mParamMap["groupId"]
        mParamMap.clear()
        mPresenter.mMap.clear()
        if (!groupId.isNullOrEmpty()) {
            mParamMap["groupId"] = groupId
            mPresenter.mMap["groupId"] = groupId
        }

        initFilterList()

        mPresenter.getShopData(true)

        setFilterNum()


    }

    // Uses the same index mapping as showShopTypePopWindow to pick the label from array_shop_type.
    // It reloads without calling the grandparent back, and the adapter update is skipped while the
    // popup has never been opened.
    fun setShopType(type: String) {
        if (mPresenter.mShopType == type) {
            return
        }
        mPresenter.mShopType = type
        var selectedPosition = 0
        val shopTypeList = ArrayList<String>()
        shopTypeList.addAll(resources.getStringArray(R.array.array_shop_type))
        when (mPresenter.mShopType) {
            "0" -> {
                selectedPosition = 1
            }
            "1" -> {
                selectedPosition = 2
            }
        }
        mTvSourceType.text = shopTypeList[selectedPosition]
        mShopTypeAdapter?.setPosition(selectedPosition)

        mPresenter.getShopData(true)

    }

    // Inverse mapping of showShopTypePopWindow: index 0 sets mShopType to "", 1 sets "0" and 2
    // sets "1"; the result goes to the grandparent and then triggers a reload.
    private fun initShopTypeRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mShopTypeAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mShopTypeAdapter
        val shopTypeList = ArrayList<String>()
        shopTypeList.addAll(resources.getStringArray(R.array.array_shop_type))
        mShopTypeAdapter?.setOnItemClickListener { adapter, view, pos ->
            mShopTypeWindow?.dismiss()
            if (mShopTypeAdapter?.mSelectedPosition == pos) {
                return@setOnItemClickListener
            }
            mTvSourceType.text = shopTypeList[pos]
            mShopTypeAdapter?.setPosition(pos)
            when (pos) {
                0 -> {
                    mPresenter.mShopType = ""
                }
                1 -> {
                    mPresenter.mShopType = "0"
                }
                2 -> {
                    mPresenter.mShopType = "1"
                }
            }
            (parentFragment?.parentFragment as TaobaoTopFragment).setShopType(mPresenter.mShopType)
            mPresenter.getShopData(true)
        }
        mShopTypeAdapter?.setNewData(shopTypeList)
    }
    // Applies a custom range, shows it on the "自定义" tab and reloads even when the range is
    // unchanged.
    fun setDate(startDate: String, endDate: String) {
        mPresenter.mStartDate = startDate
        mPresenter.mEndDate = endDate
        mPresenter.mTimeFlag = "1"
        mDateAdapter?.setDate("自定义", startDate, endDate)
        mPresenter.getShopData(true)
    }

     // Runs before initData, so mTopTitle is still empty here and the type below is always 1 until
     // initGoodsType corrects it.
     private fun initShopAdapter() {
        mTopShopAdapter = TopShopAdapter(this)

        val mType = when (mTopTitle) {
            "新品热销榜" -> 4
            "定金预售榜" -> 3
            "收藏飙升榜", "热门收藏榜" -> 2
            else -> 1
        }
        mTopShopAdapter!!.mType = mType
        mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73F)))
        // Move the divider line with the list by at most 73dp
        mRvList.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Worked example with a 73dp limit of, say, 219px: at offset 200, dy 30 clamps the
                // offset to 219 and the margin becomes 0. Scrolling back with dy -50 then gives
                // offset 169 and margin 50.
                if (dy > 0) {
                    if (mOffset < AppUtils.dp2px(73F)) {
                        if (mOffset + dy >= AppUtils.dp2px(73F)) {
                            mOffset = AppUtils.dp2px(73F)
                        }else {
                            mOffset += dy
                        }
                        (requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = (AppUtils.dp2px(73F) - mOffset)
                        }.also {
                            requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = it
                        }
                    }

                } else if (mOffset != 0) {
                    if (mOffset + dy <= AppUtils.dp2px(0F)) {
                        mOffset = AppUtils.dp2px(0F)
                    }else {
                        mOffset += dy
                    }
                    (requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = (AppUtils.dp2px(73F) - mOffset)
                    }.also {
                        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = it
                    }
                }
            }
        })
        // Opens the shop detail screen with the row's shop data as JSON under "shopInfo"; a null
        // shopId becomes "" and shopUrl is always empty.
        mTopShopAdapter?.setOnItemClickListener { adapter, view, pos ->
            val data = adapter.data[pos] as TopShopModel
            val shopData = ShopMonitorItemBean(
                shopId = data.shopId ?: "",
                shopName = data.shopName,
                logoUrl = data.shopLogoUrl,
                shopUrl = "",
                sellerName = data.sellerName,
            )
            startActivity(
                Intent(
                    mActivity,
                    ShopDetailActivity::class.java
                ).putExtra("shopInfo", GsonUtil.mGson.toJson(shopData))
            )
        }
        mRvList.adapter = mTopShopAdapter
        // Sets up the badge and empty view before any data arrives; the title is still empty at
        // this point.
        setFilterNum()
        // Each load-more request asks the presenter for the next page with getShopData(false).
        mTopShopAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getShopData(false)
        },mRvList)
    }

    // Fetches at most once: it waits for the presenter to be initialised and sets mIsFirstLoad
    // before loading.
    override fun getFirstLoad() {
        if (mIsFirstLoad) {
            return
        }
        if (!mIsInitPresenter) {
            return
        }
        mIsFirstLoad = true
        mPresenter.getShopData(true)
    }

}
