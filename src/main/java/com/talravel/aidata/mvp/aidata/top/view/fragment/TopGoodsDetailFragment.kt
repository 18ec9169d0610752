/*
 * Shows one goods ranking list inside a nested ranking screen, with a horizontal date-type strip,
 * a group-type menu, a shop-type menu and a category selector. Each control writes its choice into
 * the presenter's query fields and then calls getGoodsData(true) to reload from page one. The
 * grandparent fragment drives this fragment through setTopTitle, setGroupType, setShopType,
 * setRootCategoryId and setDate, and the menus report changes back to it. Before the first fetch,
 * mIsFirstLoad stays false until getFirstLoad or setGroupType sets it. Results arrive in
 * onGoodsDataSuc, and setFilterNum keeps the filter badge, the choose views and the empty view in
 * step with mParamMap.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.top.impl.TopGoodsDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopGoodsDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopGoodsAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate

/**
 * Acts as the presenter's view, which receives onGoodsDataSuc, and as the first-load listener the
 * host calls through getFirstLoad.
 */
class TopGoodsDetailFragment : BaseInjectFragment<TopGoodsDetailPresenter>(), TopGoodsDetailContract.View,
    OnFirstLoadListener {

    /**
     * Built in initGoodAdapter, which initWidget runs before initData so that initGoodsType can
     * already call setType on it.
     */
    private lateinit var mTopGoodsAdapter: TopGoodsAdapter
    /**
     * Holds the filter values on the fragment side. setFilterNum counts only propertyString, the
     * sale volume range, the price range and groupId, and the group menu copies this map into
     * mPresenter.mMap.
     */
    private val mParamMap: HashMap<String, String> = HashMap()
    /**
     * Total vertical scroll of mRvList in px since the last page-1 result. The deep line's top
     * margin is 73dp minus this value, so scrolling down 100 px lifts the line by 100 px.
     */
    var mOffset: Int = 0
    /**
     * Created on the first open of the group menu and reused after that; mShopTypeWindow follows
     * the same pattern.
     */
    private var mGroupTypeWindow: PopupWindow? = null
    private lateinit var mGroupTypeAdapter: BaseRankAdapter
    private var mShopTypeWindow: PopupWindow? = null
    private var mShopTypeAdapter: BaseRankAdapter? = null
    /**
     * Null until the first initFilterList call, and that null check decides whether the date strip
     * is built or only reset.
     */
    var mDateAdapter: TopDateSelectedAdapter? = null
    /**
     * Comes from the "title" argument or from setTopTitle. It selects the adapter type, the rank
     * status, the last date option and whether the choose views are shown.
     */
    private var mTopTitle = ""
    /**
     * Stays false until getFirstLoad or setGroupType runs. While it is false, setRootCategoryId
     * stores the category without fetching, and getFirstLoad only fetches while it is false.
     */
    private var mIsFirstLoad = false
    /**
     * Assigned only when initFilterList first builds the strip. Later calls to initFilterList and
     * filterItemClick rely on that first build having happened.
     */
    lateinit var mCenterLayoutManager: CenterLayoutManager

    /**
     * Registers this fragment as the presenter's view so that results can reach onGoodsDataSuc.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_taobao_top_base
    }

    /**
     * The order matters here. The adapter must exist before initData sets its type, and
     * initFilterList runs last because the sixth date option depends on mTopTitle.
     */
    override fun initWidget() {
        super.initWidget()
        initGoodAdapter()
        initData()
        // initGoodAdapter already ran setFilterNum while mTopTitle was still empty, so this line
        // forces the choose group visible again.
        view?.findViewById<Group>(R.id.mGroupChoose)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.mViewChoose)?.setOnClickListener {
            mParamMap["enterType"] = "商品"
            mParamMap["topType"] = mTopTitle
            mParamMap["type"] = mPresenter.mType
            mParamMap["categoryId"] = mPresenter.mCategoryId
            mParamMap["rootCategoryId"] = mPresenter.mRootCategoryId
        }
        view?.findViewById<View>(R.id.mViewGroupType)?.setOnClickListener {
            showTypePopWindow()
        }
        view?.findViewById<View>(R.id.mViewSourceType)?.setOnClickListener {
            showShopTypePopWindow()
        }
        // The category dialog belongs to the grandparent, which receives the label view, the arrow
        // view and the current ids. The unchecked cast throws if the grandparent is not a
        // TaobaoTopFragment.
        view?.findViewById<View>(R.id.mViewCategoryType)?.setOnClickListener {
            (parentFragment?.parentFragment as TaobaoTopFragment).showCategorySelectDialog(
                view?.findViewById<TextView>(R.id.mTvCategory)!!,
                view?.findViewById<IconFontTextView>(R.id.mIvCategoryDown)!!,
                mPresenter.mRootCategoryId,
                mPresenter.mCategoryId
            )
        }
        initFilterList()
    }

    private fun initData() {
        // Falls back to "热销榜" when no title argument is given, and that choice flows into
        // initGoodsType.
        mTopTitle = arguments?.getString("title") ?: "热销榜"
        initGoodsType()
    }

    /**
     * Maps the title to an adapter layout type and to the presenter's mRankStatus. The three
     * collect/ratio titles share type 2, and any unknown title falls back to the same settings as
     * "热销榜".
     */
    private fun initGoodsType() {
        when (mTopTitle) {
            "热销榜" -> {
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = "saleVolume"
            }
            "新品热销榜" -> {
                mTopGoodsAdapter.setType(4)
                mPresenter.mRankStatus = "newSaleVolume"
            }
            "定金预售榜" -> {
                mTopGoodsAdapter.setType(3)
                mPresenter.mRankStatus = "preSaleVolume"
            }
            "热门收藏榜" -> {
                mTopGoodsAdapter.setType(2)
                mPresenter.mRankStatus = "collect"
            }
            "收藏飙升榜" -> {
                mTopGoodsAdapter.setType(2)
                mPresenter.mRankStatus = "collectRatio"
            }
            "销量飙升榜" -> {
                mTopGoodsAdapter.setType(2)
                mPresenter.mRankStatus = "saleVolumeRatio"
            }
            else -> {
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = "saleVolume"
            }
        }
    }

    /**
     * Hides the choose group and the count badge only when the group type is "0" and the title is
     * one of the three listed. For example, type "0" with "热销榜" keeps both views.
     */
    private fun initChooseView() {
        if (mPresenter.mType == "0" &&
            (mTopTitle == "热门收藏榜" ||
                    mTopTitle == "收藏飙升榜" ||
                    mTopTitle == "定金预售榜")
        ) {
            view?.findViewById<Group>(R.id.mGroupChoose)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.mTvChooseNum)?.visibility = View.GONE
        } else {
            view?.findViewById<Group>(R.id.mGroupChoose)?.visibility = View.VISIBLE
            // The badge comes back only if setFilterNum left a count other than "0" in it.
            if (view?.findViewById<TextView>(R.id.mTvChooseNum)?.text != "0")
                view?.findViewById<TextView>(R.id.mTvChooseNum)?.visibility = View.VISIBLE
        }
    }

    private fun initGoodAdapter() {
        mTopGoodsAdapter = TopGoodsAdapter(this)
        // The list is vertical. The decoration uses the same 73dp value that the scroll listener
        // uses as the base margin of the deep line.
        view?.findViewById<RecyclerView>(R.id.mRvList)?.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        view?.findViewById<RecyclerView>(R.id.mRvList)?.addItemDecoration(
            RecyclerItemDecoration(13, AppUtils.dp2px(73f))
        )

        view?.findViewById<RecyclerView>(R.id.mRvList)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Moves the divider line together with the scrolled list
                mOffset += dy
                // Stops quietly if the view is gone or the line does not sit in a
                // ConstraintLayout.
                val deepLine = view?.findViewById<View>(R.id.mViewDeepLine) ?: return
                val layoutParams = deepLine.layoutParams as? ConstraintLayout.LayoutParams ?: return
                layoutParams.topMargin = AppUtils.dp2px(73f) - mOffset
                deepLine.layoutParams = layoutParams
            }
        })
        view?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = mTopGoodsAdapter
        // A long press opens BasePictureDialog. Its first callback opens GoodsDetailActivity with
        // only itemId and picUrl, while a tap passes the full set of fields.
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mTopGoodsAdapter.data[position] as TopGoodsModel
            // Read through the SpUserInfoUtils delegate, which defaults to false when nothing is
            // stored.
            val isWhalePick: Boolean by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(
                requireContext(),
                {
                    // Opens the detail page of the pressed goods
                    val intent = Intent(context, GoodsDetailActivity::class.java)
                    intent.putExtra("itemId", item.itemId)
                    intent.putExtra("picUrl", item.picUrl)
                    startActivity(intent)
                },
                { },
                { },
                false,
                isWhalePick = isWhalePick,
                isShowPicSearch = true
            )
                .apply {
                    setOnPicSearch { }
                    setShowCollectBuy { }
                }.show()
            // Consumes the long press so the item's click action does not run as well.
            return@setOnItemLongClickListener true
        }
        mTopGoodsAdapter.setOnItemClickListener { adapter, view1, position ->
            val goodsEntity = adapter.data[position] as TopGoodsModel
            // Tapping a selected row only clears its selection and redraws that one row. Any other
            // row opens the detail page.
            if (goodsEntity.isSelected) {
                goodsEntity.isSelected = false
                adapter.notifyItemChanged(position)
            } else {
                val picUrl = goodsEntity.picUrl
                val collect = goodsEntity.collect
                val itemId = goodsEntity.itemId
                val price = goodsEntity.cprice
                val shopName = goodsEntity.shopName
                val shopId = goodsEntity.shopId
                val title = goodsEntity.title
                val saleTime = goodsEntity.saleTime
                // A null itemId cannot open a detail page, so a system error toast is shown
                // instead.
                if (itemId == null) {
                    ToastUtils.showToast(resources.getString(R.string.system_error))
                } else {
                    val intent = Intent(context, GoodsDetailActivity::class.java)
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", picUrl)
                    intent.putExtra("collect", collect)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("shopId", shopId)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleTime)
                    startActivity(intent)
                }
            }
        }
        // Sets the starting badge (no filters, so it is hidden) and builds the first empty view
        // before any data arrives.
        setFilterNum()
        mTopGoodsAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                // Requests the next page; getGoodsData(false) keeps the current list, and
                // onGoodsDataSuc appends the new page to it.
                mPresenter.getGoodsData(false)
            }, view?.findViewById<RecyclerView>(R.id.mRvList)
        )
    }

    override fun getGoodsDateTitle(): String {
        return ""
    }

    private fun initFilterList() {
        // The first call builds the strip with "日" and DateUtils.getDate(-1) as both ends. Later
        // calls only reset the adapter and the presenter to that same range.
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            view?.findViewById<RecyclerView>(R.id.mRvDateList)?.layoutManager = mCenterLayoutManager
            view?.findViewById<RecyclerView>(R.id.mRvDateList)?.addItemDecoration(
                RecyclerItemDecoration(
                    55,
                    AppUtils.dp2px(8f)
                )
            )
            mDateAdapter = TopDateSelectedAdapter(
                "日",
                DateUtils.getDate(-1),
                DateUtils.getDate(-1),
                ""
            )
            mDateAdapter?.setOnItemClickListener { _, _, position ->
                filterItemClick(position)
            }
            view?.findViewById<RecyclerView>(R.id.mRvDateList)?.adapter = mDateAdapter
        } else {
            mDateAdapter?.setDate("日", DateUtils.getDate(-1), DateUtils.getDate(-1))
            // Only this branch writes the presenter's dates; the first build leaves them as the
            // presenter set them.
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        val dateList = ArrayList<String>()
        dateList.add("日")
        dateList.add("周")
        dateList.add("月")
        dateList.add("季")
        dateList.add("活动")
        // The four titles listed get "自定义", which filterItemClick routes to DatePickerActivity,
        // and every other title gets "近期".
        when (mTopTitle) {
            "热门收藏榜", "定金预售榜", "热销榜", "新品热销榜" -> {
                dateList.add("自定义")
            }
            else -> {
                dateList.add("近期")
            }
        }
        mDateAdapter?.setNewData(dateList)
        // If the selected type is missing from the new list, the index is -1. That passes the
        // first test, because -1 is below the first visible position, but the index >= 0 guard
        // then skips the scroll.
        val index = dateList.indexOf(mDateAdapter?.mSelectedDateType)
        if (index > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() ||
            index < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()
        ) {
            if (index >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(
                    view?.findViewById<RecyclerView>(R.id.mRvDateList),
                    RecyclerView.State(),
                    index
                )
            }
        }
    }

    private fun filterItemClick(position: Int) {
        // "自定义" opens the picker directly. Because the activity starts it, the result goes to the
        // activity, and setDate applies a custom range to this fragment.
        if (mDateAdapter?.data?.get(position) == "自定义") {
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            intent.putExtra("startDate", mPresenter.mStartDate)
            intent.putExtra("endDate", mPresenter.mEndDate)
            activity?.startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
            activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        } else {
            // Any other type is marked as pressed, and then the grandparent's date pop window
            // opens, anchored to the strip and seeded with the current range.
            mDateAdapter?.setPressDateType(mDateAdapter?.data?.get(position) ?: "")
            (parentFragment?.parentFragment as TaobaoTopFragment).showDatePopWindow(
                mDateAdapter?.data?.get(position) ?: "日",
                view?.findViewById<View>(R.id.mRvDateList)!!, mPresenter.mStartDate, mPresenter.mEndDate,
                null,
                {
                    // Opens the custom date picker
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mPresenter.mStartDate)
                    intent.putExtra("endDate", mPresenter.mEndDate)
                    activity?.startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                },
                { dateType, startDate, endDate, timeFlag ->
                    // Applies the date picked in the pop window and reloads the list
                    mDateAdapter?.setDate(dateType, startDate, endDate)
                    mPresenter.mStartDate = startDate
                    mPresenter.mEndDate = endDate
                    mPresenter.mTimeFlag = timeFlag
                    // Reloads from page one with the new range, then scrolls the tapped chip into
                    // view.
                    mPresenter.getGoodsData(true)
                    mCenterLayoutManager.smoothScrollToPosition(
                        view?.findViewById<RecyclerView>(R.id.mRvDateList),
                        RecyclerView.State(),
                        position
                    )
                }
            )
        }
    }

    fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        // Does nothing until the presenter is initialised, and nothing when both ids already
        // match.
        if (!mIsInitPresenter) return
        if (mPresenter.mRootCategoryId == rootCategory &&
            mPresenter.mCategoryId == category
        ) {
            return
        }
        view?.findViewById<TextView>(R.id.mTvCategory)?.text = title
        mPresenter.mRootCategoryId = rootCategory
        mPresenter.mCategoryId = category
        // A new category drops propertyString from both maps, so the badge count falls by one if
        // that filter was set.
        mPresenter.mMap.remove("propertyString")
        mParamMap.remove("propertyString")
        setFilterNum()
        // Before the first load, the category and filter state are still updated, but fetching is
        // left to whichever of setGroupType or getFirstLoad (which loadData calls) sets mIsFirstLoad.
        if (!mIsFirstLoad) {
            return
        }
        mPresenter.getGoodsData(true)
    }

    override fun loadData() {
        // When the grandparent is an OnCheckFirstLoadListener and approves this page, the argument
        // category is applied and fetched at once. Otherwise the block below only stores it.
        super.loadData()
        // setRootCategoryId only stores the category while mIsFirstLoad is false; getFirstLoad
        // then fetches, even when the ids equal the presenter's initial ones.
        if (!mIsFirstLoad && (parentFragment?.parentFragment is OnCheckFirstLoadListener)) {
            if ((parentFragment?.parentFragment as OnCheckFirstLoadListener).checkFirstLoad(parentFragment)) {
                setRootCategoryId(
                    arguments?.getString("categoryTitle") ?: "",
                    arguments?.getString("rootId") ?: "",
                    arguments?.getString("id") ?: ""
                )
                getFirstLoad()
                return
            }
        }
        // This path sets the label and the ids directly, so it neither fetches nor clears
        // propertyString.
        view?.findViewById<TextView>(R.id.mTvCategory)?.text = arguments?.getString("categoryTitle")
        mPresenter.mRootCategoryId = arguments?.getString("rootId") ?: ""
        mPresenter.mCategoryId = arguments?.getString("id") ?: ""
    }

    fun setTopTitle(type: String) {
        // Switching titles resets every filter except groupId. For example, {groupId=-3,
        // minPrice=10} becomes {groupId=-3} in both maps.
        if (type == mTopTitle) return
        mTopTitle = type
        initGoodsType()
        val groupId = mParamMap["groupId"]
        mParamMap.clear()
        mPresenter.mMap.clear()
        if (!groupId.isNullOrEmpty()) {
            mParamMap["groupId"] = groupId
            mPresenter.mMap["groupId"] = groupId
        }
        // Rebuilds the date options for the new title; the adapter already exists, so this also
        // resets the range to "日".
        initFilterList()
        // This fetch runs whether or not mIsFirstLoad is set.
        mPresenter.getGoodsData(true)
        setFilterNum()
    }

    fun setGroupType(type: String) {
        // Setting mIsFirstLoad here lets later setRootCategoryId calls fetch and makes
        // getFirstLoad a no-op.
        if (type == mPresenter.mType) return
        mIsFirstLoad = true
        if (type == "1") {
            mParamMap.clear()
            mPresenter.mMap.clear()
            mPresenter.mType = "1"
            view?.findViewById<TextView>(R.id.mTvGroupType)?.text = "竞店排行"
            // Uses "-3" when the first team's groupId is "-3", and "-4" otherwise, which includes
            // an empty team list since getOrNull returns null.
            if (HomePresenter.mTeamList.getOrNull(0)?.groupId == "-3") {
                mParamMap["groupId"] = "-3"
            } else {
                mParamMap["groupId"] = "-4"
            }
        } else {
            view?.findViewById<TextView>(R.id.mTvGroupType)?.text = "行业排行"
            // An empty groupId is not counted by setFilterNum. This branch keeps the other entries
            // of both maps.
            mParamMap["groupId"] = ""
            mPresenter.mType = "0"
        }
        mPresenter.getGoodsData(true)
        setFilterNum()
    }

    /**
     * Each range adds at most one, even when both ends are set. For example, propertyString plus
     * minPrice plus maxPrice plus groupId "-3" gives 3.
     */
    private fun setFilterNum() {
        var num = 0
        if (!mParamMap["propertyString"].isNullOrEmpty()) {
            num += 1
        }
        if (!mParamMap["minSaleVolume"].isNullOrEmpty()) {
            num += 1
        } else if (!mParamMap["maxSaleVolume"].isNullOrEmpty()) {
            num += 1
        }
        if (!mParamMap["maxPrice"].isNullOrEmpty()) {
            num += 1
        } else if (!mParamMap["minPrice"].isNullOrEmpty()) {
            num += 1
        }
        if (!mParamMap["groupId"].isNullOrEmpty()) {
            num += 1
        }
        if (num == 0) {
            view?.findViewById<TextView>(R.id.mTvChooseNum)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.mTvChooseNum)?.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.mTvChooseNum)?.text = "$num"
        // initChooseView may override the badge visibility set above, and setEmptyView reads the
        // badge afterwards, so these two calls must stay in this order.
        initChooseView()
        setEmptyView()
    }

    /**
     * Picks the text from the badge state. With no badge it shows the recommend tip without a
     * title. A count of "1" from group "-3" or "-4", with an empty team list, gives the same
     * result. Every other case shows the filter tips.
     */
    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_base_empty, null, false)
        if (view?.findViewById<TextView>(R.id.mTvChooseNum)?.isGone == true) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else if (view?.findViewById<TextView>(R.id.mTvChooseNum)?.text == "1") {
            if (mParamMap["groupId"] == "-3") {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
            } else if (mParamMap["groupId"] == "-4") {
                if (HomePresenter.mTeamList.isNullOrEmpty()) {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
                } else {
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                    emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                    emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                        getString(R.string.filter_empty_detail_tips)
                }
            } else {
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
                emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
                emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
            }
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mTopGoodsAdapter.emptyView = emptyView
        // The new empty view stays off until onGoodsDataSuc turns it on for an empty result.
        mTopGoodsAdapter.isUseEmpty(false)
    }

    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TopGoodsModel>?) {
        // A page-1 result resets the trial wrapper and the scroll offset, which matches the scroll
        // to the top below.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            val layoutParams = view?.findViewById<View>(R.id.mViewDeepLine)!!
                .layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = AppUtils.dp2px(73f) - mOffset
        }
        if (list.isNullOrEmpty()) {
            // An empty first page clears the list and passes false to loadMoreEnd. On later pages,
            // the delegate's wrapTrialRestrictionView result decides the flag instead.
            val haveMoreLogic = if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
                false
            } else {
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd(haveMoreLogic)
        } else {
            // Page 1 replaces the data and jumps to the top, and later pages append to the list.
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(list)
                view?.findViewById<RecyclerView>(R.id.mRvList)?.scrollToPosition(0)
            } else {
                mTopGoodsAdapter.addData(list)
            }
            mTopGoodsAdapter.isUseEmpty(false)
            mTopGoodsAdapter.loadMoreComplete()
        }
    }

    private fun showTypePopWindow() {
        if (mGroupTypeWindow == null) {
            val windowView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            // The window covers the whole screen. Tapping the backdrop mRankCl dismisses it, and
            // dismissing reverses the arrow animation.
            mGroupTypeWindow = PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initTopTypeRv(windowView)
            mGroupTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvGroupType)!!,
                    view?.findViewById<IconFontTextView>(R.id.mIvGroupTypeDown)!!, false)
            }
            windowView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mGroupTypeWindow?.dismiss()
            }
            mGroupTypeWindow?.isOutsideTouchable = true
            mGroupTypeWindow?.isFocusable = true
        }
        val tempSite = IntArray(2)
        view?.findViewById<RecyclerView>(R.id.mRvList)?.getLocationOnScreen(tempSite)
        // Pads the backdrop by the list's screen y so the menu starts at the top of the list. For
        // example, a list at y=400 px gets 400 px of top padding.
        mGroupTypeWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, tempSite[1], 0, 0)
        // Marks row 0 for mType "0" and row 1 for any other type.
        mGroupTypeAdapter.setPosition(if (mPresenter.mType == "0") { 0 } else { 1 })
        AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvGroupType)!!,
            view?.findViewById<IconFontTextView>(R.id.mIvGroupTypeDown)!!, true)
        mGroupTypeWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    private fun initTopTypeRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mGroupTypeAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mGroupTypeAdapter
        val types = arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.array_taobao_top_type))
        }
        mGroupTypeAdapter.setOnItemClickListener { _, _, position ->
            mGroupTypeWindow?.dismiss()
            // Tapping the current row only closes the menu.
            if (position == mGroupTypeAdapter.mSelectedPosition) return@setOnItemClickListener
            this@TopGoodsDetailFragment.view?.findViewById<TextView>(R.id.mTvGroupType)?.text = types[position]
            mGroupTypeAdapter.setPosition(position)
            // The row index becomes mType, so row 1 gives "1" and a fixed groupId of "-3", unlike
            // setGroupType, which checks the team list.
            mPresenter.mType = position.toString()
            mParamMap.clear()
            if (mPresenter.mType == "1") {
                mParamMap["groupId"] = "-3"
            }
            mPresenter.mMap.clear()
            mPresenter.mMap.putAll(mParamMap)
            (parentFragment?.parentFragment as TaobaoTopFragment).setGroupType(mPresenter.mType)
            mPresenter.getGoodsData(true)
            setFilterNum()

        }
        mGroupTypeAdapter.setNewData(types)
    }

    private fun showShopTypePopWindow() {
        if (mShopTypeWindow == null) {
            val windowView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mShopTypeWindow = PopupWindow(windowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initShopTypeRv(windowView)
            mShopTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvSourceType)!!,
                    view?.findViewById<IconFontTextView>(R.id.mIvSourceDown)!!, false)
            }
            windowView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener {
                mShopTypeWindow?.dismiss()
            }
            mShopTypeWindow?.isOutsideTouchable = true
            mShopTypeWindow?.isFocusable = true
        }
        val tempSite = IntArray(2)
        view?.findViewById<RecyclerView>(R.id.mRvList)?.getLocationOnScreen(tempSite)
        mShopTypeWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0, tempSite[1], 0, 0)
        // Maps mShopType to a row: "0" to 1, "1" to 2, and anything else, such as "", to 0. This
        // is the inverse of initShopTypeRv.
        val position: Int = when (mPresenter.mShopType) {
            "0" -> {
                1
            }
            "1" -> {
                2
            }
            else -> {
                0
            }
        }
        mShopTypeAdapter?.setPosition(position)
        AnimationUtil.setRankAnimation(view?.findViewById<TextView>(R.id.mTvSourceType)!!,
            view?.findViewById<IconFontTextView>(R.id.mIvSourceDown)!!, true)
        mShopTypeWindow?.showAtLocation(view?.findViewById<View>(R.id.mRvList), Gravity.TOP, 0, 0)
    }

    fun setShopType(type: String) {
        // Applies a shop type chosen elsewhere by updating only the label and reloading. The
        // menu's selected row is synced the next time the menu opens.
        if (mPresenter.mShopType == type) return
        mPresenter.mShopType = type
        val types = arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.array_shop_type))
        }
        val position: Int = when (mPresenter.mShopType) {
            "0" -> { 1 } "1" -> { 2 } else -> { 0 } }
        view?.findViewById<TextView>(R.id.mTvSourceType)?.text = types[position]
        mPresenter.getGoodsData(true)
    }

    private fun initShopTypeRv(view: View) {
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mShopTypeAdapter = BaseRankAdapter()
        view.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mShopTypeAdapter
        val types = arrayListOf<String>().apply {
            addAll(resources.getStringArray(R.array.array_shop_type))
        }
        mShopTypeAdapter?.setOnItemClickListener { _, _, position ->
            mShopTypeWindow?.dismiss()
            if (mShopTypeAdapter?.mSelectedPosition == position) return@setOnItemClickListener
            this@TopGoodsDetailFragment.view?.findViewById<TextView>(R.id.mTvSourceType)?.text = types[position]
            mShopTypeAdapter?.setPosition(position)
            // Rows 0, 1 and 2 store "", "0" and "1", which showShopTypePopWindow maps back to the
            // same rows.
            when (position) {
                0 -> { mPresenter.mShopType = "" }
                1 -> { mPresenter.mShopType = "0" }
                2 -> { mPresenter.mShopType = "1" }
            }
            (parentFragment?.parentFragment as TaobaoTopFragment).setShopType(mPresenter.mShopType)
            mPresenter.getGoodsData(true)
            setFilterNum()
        }
        mShopTypeAdapter?.setNewData(types)
    }

    /**
     * Applies a custom range by marking "自定义" and setting the time flag to "1", then reloads
     * without checking mIsFirstLoad.
     */
    fun setDate(startDate: String, endDate: String) {
        mDateAdapter?.setDate("自定义", startDate, endDate)
        mPresenter.mStartDate = startDate
        mPresenter.mEndDate = endDate
        mPresenter.mTimeFlag = "1"
        mPresenter.getGoodsData(true)
    }

    fun getCurrentPosition(): String {
        return mPresenter.mTopType
    }

    override fun getFirstLoad() {
        // Runs at most once, and only after the presenter is initialised. The flag is set before
        // the fetch.
        if (mIsFirstLoad) return
        if (!mIsInitPresenter) return
        mIsFirstLoad = true
        mPresenter.getGoodsData(true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // Wraps mRvList. onGoodsDataSuc resets this delegate on page 1 and asks it to wrap a view
        // when a later page comes back empty.
        return TopTrialRestrictionViewDelegate(
            supportActivity,
            view?.findViewById<RecyclerView>(R.id.mRvList)!!
        )
    }

    override fun enablePageTrialLimit(): Boolean = true
}
