/*
 * Shows one ranking tab as either a brand list (mRvList with TopBrandAdapter) or a goods list
 * (mRvGoodsList with TopGoodsAdapter), chosen from the rank title in the arguments. Date, group
 * type, shop type, category and tag filters are written into presenter fields before a request is
 * sent. In brand mode that request is getBrandData; in goods mode it is getFilterBrandData, whose
 * result arrives in onGetTopBrandData, which selects the first tag and then calls getGoodsData.
 * Paged results return through onBrandDataSuc and onGoodsDataSuc: page 1 replaces the list and
 * later pages append. mParamMap holds the "groupId" filter and is copied into mPresenter.mMap, and
 * mIsFirstLoad decides whether a category change sends a request before the tab has loaded.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.brand.view.activity.EBrandDetailActivity
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.GoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.top.impl.TopBrandDetailContract
import com.talravel.aidata.mvp.aidata.top.model.TopBrandModel
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopBrandAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopFilterAdapter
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
import kotlinx.android.synthetic.main.fragment_taobao_top_base.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import kotlinx.android.synthetic.main.pop_window_rank_menu_list.view.*
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the contract View for TopBrandDetailPresenter and as the first-load target of the host
 * fragments. The presenter is injected in initInject and bound in initPresenter. Several handlers
 * cast the grandparent fragment to TaobaoTopFragment, and the plain cast throws if that fragment
 * is of another type or absent.
 */
class TopBrandsDetailFragment : BaseInjectFragment<TopBrandDetailPresenter>(),
    TopBrandDetailContract.View,
    OnFirstLoadListener {

    /**
     * Brand rows. Its mType is set per title in initGoodsType, so initAdapter must run before
     * initData.
     */
    private lateinit var mTopBrandAdapter: TopBrandAdapter

    /**
     * Goods rows. Its setType value is chosen per title in initGoodsType: 1 for the rising and hot
     * goods titles, 4 for the new-goods title.
     */
    private lateinit var mTopGoodsAdapter: TopGoodsAdapter
    /**
     * Adapter for the horizontal tag row mRvSubList. Its mType decides whether a tag sets a brand,
     * a style map or a filter tag on the presenter.
     */
    private var mTitleAdapter: TopFilterAdapter? = null

    /**
     * Filter values owned by this fragment, mainly "groupId" ("-3" or "-4" in competitor mode,
     * absent in industry mode). It is copied into mPresenter.mMap whenever the group type changes,
     * and setFilterNum reads it to size the badge.
     */
    private val mParamMap = HashMap<String, String>()

    private var mShopTypeAdapter: BaseRankAdapter? = null
    private lateinit var mGroupTypeAdapter: BaseRankAdapter

    private var mShopTypeWindow: PopupWindow? = null
    private var mGroupTypeWindow: PopupWindow? = null

    //  排行榜标题
    private var mTopTitle = ""
    /**
     * Stays false until getFirstLoad or setGroupType runs. While false, setRootCategoryId only
     * records the category and sends no request.
     */
    private var mIsFirstLoad = false

    /**
     * Centers the tapped tag in mRvSubList; created in initBrandFilterList.
     */
    private lateinit var mCenterLayoutManager: CenterLayoutManager

    override fun initPresenter() {
        mPresenter.attachView(this)
    }


    override fun getLayoutId() = R.layout.fragment_taobao_top_base


    /**
     * Hides the group chooser in industry mode (mType "0") and in goods mode. Otherwise it shows
     * the chooser, and shows the count badge only when its text is not "0".
     */
    private fun initChooseView() {
        if (mPresenter.mType == "0" || mPresenter.mShowType == "goods") {
            mGroupChoose.visibility = View.GONE
            mTvChooseNum.visibility = View.GONE
        } else {
            mGroupChoose.visibility = View.VISIBLE
            if (mTvChooseNum.text != "0") {
                mTvChooseNum.visibility = View.VISIBLE
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Only the first tab found by the grandparent's checkFirstLoad requests data here:
        // setRootCategoryId only records its category, as the tab is not marked loaded yet, and
        // getFirstLoad marks it and issues the request. Any other tab just records its category
        // and waits for getFirstLoad.
        if (!mIsFirstLoad && parentFragment?.parentFragment is OnCheckFirstLoadListener) {
            // The parent is the tab host, and its parent decides which tab loads first.
            val f = parentFragment as Fragment
            val isFirst = (f.parentFragment as OnCheckFirstLoadListener).checkFirstLoad(f)
            if (isFirst) {
                setRootCategoryId(arguments?.getString("categoryTitle") ?: "", arguments?.getString("rootId") ?: "", arguments?.getString("id") ?: "")
                getFirstLoad()
                return
            }
        }

        //  选择当前类目
        mTvCategory.text = arguments?.getString("categoryTitle")
        // The values are written straight to the presenter here, skipping the equality check and
        // request in setRootCategoryId. A later getFirstLoad then requests with this category.
        mPresenter.mRootCategoryId = arguments?.getString("rootId") ?: ""
        mPresenter.mCategoryId = arguments?.getString("id") ?: ""
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Handles a page of brand results. pageNo 1 means a fresh query.
     */
    override fun onBrandDataSuc(pageNo: Int, list: ArrayList<TopBrandModel>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            //  重置偏移量
            mOffset = 0
            //  处理偏移
            val p = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
            p.topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = p
        }
        if (list.isNullOrEmpty()) {
            if (pageNo == 1)
                mTopBrandAdapter.setNewData(null)
            // Because ?: binds tighter than &&, the flag is pageNo != 1 &&
            // (wrapTrialRestrictionView() ?: false). On page 1 the delegate is not called and
            // false is passed. On a later page with a null delegate, false is also passed.
            mTopBrandAdapter.loadMoreEnd(pageNo != 1 && mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            // The empty view stays off until a response comes back empty. setEmptyView turns it
            // off each time it rebuilds it.
            mTopBrandAdapter.isUseEmpty(true)
            return
        }
        mTopBrandAdapter.isUseEmpty(false)
        if (pageNo == 1) {
            mTopBrandAdapter.setNewData(list)
            // The safe call means a missing mRvList skips the scroll.
            mRvList?.scrollToPosition(0)
        } else
            mTopBrandAdapter.addData(list)
        mTopBrandAdapter.loadMoreComplete()
    }

    override fun enablePageTrialLimit() = true
    private var mGoodsTrialRestrictionViewDelegate: AbsTrialRestrictionViewDelegate? = null
    /**
     * Builds two delegates. The one for mRvGoodsList is kept in mGoodsTrialRestrictionViewDelegate
     * and used by onGoodsDataSuc. The one for mRvList is returned to the base class.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        mGoodsTrialRestrictionViewDelegate =
            TopTrialRestrictionViewDelegate(supportActivity, mRvGoodsList)
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    /**
     * Order matters here. initAdapter creates both lateinit adapters, which initData needs through
     * initGoodsType. initData sets mTopTitle, which initFilterList reads to pick date options.
     * initBrandFilterList creates mTitleAdapter before any tag data arrives.
     */
    override fun initWidget() {
        super.initWidget()
        initAdapter()
        initData()
        initBrandFilterList()
        // Shown first, then possibly hidden again by initChooseView through setFilterNum below.
        mGroupChoose.visibility = View.VISIBLE
        mViewChoose.setOnClickListener {
            mParamMap["enterType"] = "品牌"
            mParamMap["topType"] = mTopTitle
            mParamMap["type"] = mPresenter.mType
        }
        mViewGroupType.setOnClickListener {
            showTypePopWindow()
        }
        mViewSourceType.setOnClickListener {
            showShopTypePopWindow()
        }
        mViewCategoryType.setOnClickListener {
            (parentFragment?.parentFragment as TaobaoTopFragment).apply {
                showCategorySelectDialog(
                    mTvCategory,
                    mIvCategoryDown,
                    this@TopBrandsDetailFragment.mPresenter.mRootCategoryId,
                    this@TopBrandsDetailFragment.mPresenter.mCategoryId
                )
            }
        }
        mRvGoodsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRvGoodsList.adapter = mTopGoodsAdapter
        /**
         * 长按显示图片操作弹窗
         */
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->
            val model = mTopGoodsAdapter.data[position] as TopGoodsModel
            // Read from stored user info through the property delegate, defaulting to false.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            val picDialog = BasePictureDialog(
                requireContext(),
                { },
                { },
                { },
                false,
                isWhalePick = isWhalePick,
            )
            picDialog.setOnPicSearch {
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        GoodsDetailActivity::class.java
                    ).apply {
                        putExtra("itemId", model.itemId)
                        putExtra("picUrl", model.picUrl)
                        putExtra("collect", model.collect)
                        putExtra("price", model.cprice)
                        putExtra("shopName", model.shopName)
                        putExtra("shopId", model.shopId)
                        putExtra("title", model.title)
                        putExtra("saleTime", model.saleTime)
                    }
                )
            }
            // Same extras as the picture-search action, plus a flag that asks the detail screen to
            // open its collect-and-buy popup.
            picDialog.setShowCollectBuy {
                requireContext().startActivity(Intent(requireContext(), GoodsDetailActivity::class.java).apply {
                    putExtra("itemId", model.itemId)
                    putExtra("picUrl", model.picUrl)
                    putExtra("collect", model.collect)
                    putExtra("price", model.cprice)
                    putExtra("shopName", model.shopName)
                    putExtra("shopId", model.shopId)
                    putExtra("title", model.title)
                    putExtra("saleTime", model.saleTime)
                    putExtra("isShowCollectBuyPopWindow", true)
                })
            }
            picDialog.show()
            // Returning true marks the long press as handled.
            return@setOnItemLongClickListener true
        }


        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TopGoodsModel
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cprice
            val shopName = bean.shopName
            val shopId = bean.shopId
            val title = bean.title
            val saleTime = bean.saleTime

            // A row with no itemId cannot open a detail page, so only an error toast is shown.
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

        setFilterNum()
        // Later pages of goods reuse the current tag and filters. getGoodsData(false) continues
        // paging instead of restarting.
        mTopGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsData(false)
        }, mRvGoodsList)
        initFilterList()
    }

    /**
     * The badge counts active filters, and the only one counted is a non-empty groupId, so its
     * text is "1" or "0". For example, with groupId "-4", mType "1" and brand mode, it shows "1".
     * With mType "0" the text may be "1" while the badge stays hidden. The text and visibility
     * must be set before setEmptyView, because that method reads both.
     */
    private fun setFilterNum() {
        val isShow = !mParamMap["groupId"].isNullOrEmpty()
        if (isShow && mPresenter.mType != "0" && mPresenter.mShowType != "goods") {
            mTvChooseNum.visibility = View.VISIBLE
        } else {
            mTvChooseNum.visibility = View.GONE
        }
        mTvChooseNum.text = (if (isShow) 1 else 0).toString()


        setEmptyView()
        initChooseView()
    }

    /**
     * Builds a new empty view from the badge state. With the badge hidden, or with groupId "-3",
     * or with groupId "-4" while HomePresenter.mTeamList is empty in brand mode, it shows only the
     * recommendation tip. In every other case it shows the filter-empty title and detail.
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_base_empty, null, false)
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            if (mTvChooseNum.text == "1") {
                //  团队镜选择
                if (mParamMap["groupId"] == "-3") {
                    emptyView.mTvNoPictureTitle.visibility = View.GONE
                    emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                }
                //  团队镜筛选 且 团队列表数据为空
                else if (mParamMap["groupId"] == "-4" && (HomePresenter.mTeamList.isNullOrEmpty()
                        && mPresenter.mShowType != "goods")) {
                    emptyView.mTvNoPictureTitle.visibility = View.GONE
                    emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
                } else {
                    emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
                    emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                    emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)

                }
            } else {
                emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
                emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
                emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)

            }
        }
        // The view goes to whichever list is visible, so initGoodsType must set visibilities
        // before calling setFilterNum.
        if (mRvGoodsList.visibility == View.VISIBLE) {
            mTopGoodsAdapter.setEmptyView(emptyView)
        } else {
            mTopBrandAdapter.setEmptyView(emptyView)
        }
        // Turned off right after attaching. onBrandDataSuc, onGoodsDataSuc and onGetTopBrandData
        // turn it back on when a response is empty.
        if (mRvGoodsList.visibility == View.VISIBLE) {
            mTopGoodsAdapter.isUseEmpty(false)
        } else {
            mTopBrandAdapter.isUseEmpty(false)
        }
    }

    /**
     * Sets up the date row for the current title. The first call builds mDateAdapter and its click
     * handling. Later calls only reset the adapter's date to the title's default. Both paths then
     * rebuild the list of date types.
     */
    private fun initFilterList() {
        if (mDateAdapter == null) {
            mDateCenterLayoutManager = CenterLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mRvBrandDateList.layoutManager = mDateCenterLayoutManager
            mRvBrandDateList.addItemDecoration(
                RecyclerItemDecoration(
                    55,
                    AppUtils.dp2px(8f)
                )
            )
            // The hot brand, rising brand and presale titles default to the recent type with
            // yesterday as both start and end. Every other title defaults to the month type, from
            // DateUtils.getMonth(-1) + "-01" to DateUtils.getMonthLastDate(0), labeled with the
            // grandparent's first month title (null if mMonthList is empty).
            mDateAdapter = if (mTopTitle == "热销品牌榜" || mTopTitle == "飙升品牌榜" || mTopTitle == "定金预售榜") {
                TopDateSelectedAdapter(
                    "近期",
                    DateUtils.getDate(-1),
                    DateUtils.getDate(-1),
                    "昨日"
                )
            } else {
                TopDateSelectedAdapter(
                    "月",
                    DateUtils.getMonth(-1) + "-01",
                    DateUtils.getMonthLastDate(0), (parentFragment?.parentFragment as TaobaoTopFragment).mMonthList.getOrNull(0)?.title
                )
            }
            mDateAdapter!!.setOnItemClickListener { adapter, view, position ->
                val bean = mDateAdapter?.data?.get(position)
                // The custom entry opens a date picker for a result. It is started from the
                // activity, so the activity receives the result with this request code.
                if (bean == "自定义") {
                    val intent = Intent(mActivity, DatePickerActivity::class.java)
                    intent.putExtra("startDate", mPresenter.mStartDate)
                    intent.putExtra("endDate", mPresenter.mEndDate)
                    // 自定义日期选择的请求码
                    activity?.startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
                    activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
                } else {
                    // Marks the tapped type as pressed while the grandparent's date popup is open.
                    // Both the dismiss callback and the confirm callback clear it.
                    mDateAdapter?.apply {
                        setPressDateType(data?.getOrNull(position) ?: "")
                    }
                    (parentFragment?.parentFragment as TaobaoTopFragment).showDatePopWindow(
                        mDateAdapter?.data?.get(position) ?: "日",
                        mRvBrandDateList,
                        mPresenter.mStartDate,
                        mPresenter.mEndDate,
                        null,
                        {
                            mDateAdapter?.apply { setPressDateType("") }
                        },
                        { dateType: String?, startDate: String?, endDate: String?, title: String? ->
                            mDateAdapter?.apply { setPressDateType("") }
                            // The confirm callback needs non-null type, start and end, or the !!
                            // operators throw. It stores the range, sets mTimeFlag to "1" and
                            // reloads. In goods mode it goes through getFilterBrandData so the tag
                            // row is refreshed before goods.
                            mDateAdapter?.setDate(dateType!!, startDate!!, endDate!!, title)
                            mPresenter.mStartDate = startDate!!
                            mPresenter.mEndDate = endDate!!
                            mPresenter.mTimeFlag = "1"
                            if (mPresenter.mShowType == "goods")
                                mPresenter.getFilterBrandData()
                            else
                                mPresenter.getBrandData(true)
                        })
                }
            }
            mRvBrandDateList.adapter = mDateAdapter
            // This fragment uses the brand date row and hides mRvDateList.
            mLlBrandDate.visibility = View.VISIBLE
            mRvDateList.visibility = View.GONE
        } else if (mTopTitle == "热销品牌榜" || mTopTitle == "飙升品牌榜" || mTopTitle == "定金预售榜")
            mDateAdapter?.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
        else
            mDateAdapter?.apply {
                setDate(
                    "月",
                    DateUtils.getMonth(-1) + "-01",
                    DateUtils.getMonthLastDate(0), (parentFragment?.parentFragment as TaobaoTopFragment).mMonthList.getOrNull(0)?.title
                )
            }

        // The three brand and presale titles offer five date types; every other title offers only
        // the month type.
        val dateList = ArrayList<String>()
        when (mTopTitle) {
            "热销品牌榜" -> {
                dateList.add("周")
                dateList.add("月")
                dateList.add("季")
                dateList.add("活动")
                dateList.add("近期")
            }
            "飙升品牌榜" -> {
                dateList.add("周")
                dateList.add("月")
                dateList.add("季")
                dateList.add("活动")
                dateList.add("近期")
            }
            "定金预售榜" -> {
                dateList.add("周")
                dateList.add("月")
                dateList.add("季")
                dateList.add("活动")
                dateList.add("近期")
            }
            else -> {
                dateList.add("月")
            }
        }
        mDateAdapter?.setNewData(dateList)

        // Scrolls only when the selected type is found and not fully visible. For example, with
        // "近期" at index 4 and items 0 to 3 fully visible, it scrolls to 4. indexOf returns -1 for
        // a missing type, and the check at 436 then skips the scroll.
        val selectedIndex = dateList.indexOf(mDateAdapter?.mSelectedDateType)
        if (selectedIndex <= (mDateCenterLayoutManager?.findLastCompletelyVisibleItemPosition()
                ?: 0)
            && selectedIndex >= (mDateCenterLayoutManager?.findFirstCompletelyVisibleItemPosition()
                ?: 0)
        )
            return

        if (selectedIndex >= 0) {
            mDateCenterLayoutManager?.smoothScrollToPosition(
                mRvBrandDateList,
                RecyclerView.State(),
                selectedIndex
            )
        }
    }

    private fun initData() {
        // A missing title becomes "热销榜", which matches no branch in initGoodsType, so the tab
        // stays in brand mode without a rank status set here.
        mTopTitle = arguments?.getString("title") ?: "热销榜"
        initGoodsType()
    }

    /**
     * Sets the presenter's mode and sort for mTopTitle. Goods titles set mShowType "goods",
     * mTopType ("1" rising, "2" new, "0" hot), the goods adapter type and the rank status. Brand
     * titles set only the brand adapter type and the rank status. The brand list filter is cleared
     * first so a tag from the previous title does not carry over.
     */
    private fun initGoodsType() {
        mPresenter.mBrandList.clear()

        mPresenter.mShowType = "brand"
        when (mTopTitle) {
            "飙升商品榜" -> {
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "1"
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = "brandSaleVolumeRatio"
            }
            "飙升品牌榜" -> {
                mTopBrandAdapter.mType = 1
                mPresenter.mRankStatus = "saleVolumeRatio"
            }
            "定金预售榜" -> {
                mTopBrandAdapter.mType = 2
                mPresenter.mRankStatus = "preSaleVolume"
            }
            "上新商品榜" -> {
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "2"
                mTopGoodsAdapter.setType(4)
                mPresenter.mRankStatus = "brandNewSaleVolume"
            }
            "热销商品榜" -> {
                mPresenter.mShowType = "goods"
                mPresenter.mTopType = "0"
                mTopGoodsAdapter.setType(1)
                mPresenter.mRankStatus = "brandSaleVolume"
            }
            "热销品牌榜" -> {
                mTopBrandAdapter.mType = 1
                mPresenter.mRankStatus = "saleVolume"
            }
        }
        // Goods mode starts with a month range and brand mode with yesterday alone. These match
        // the defaults initFilterList gives the date row for each kind of title.
        if (mPresenter.mShowType == "goods") {
            mPresenter.mStartDate = DateUtils.getMonth(-1) + "-01"
            mPresenter.mEndDate = DateUtils.getMonthLastDate(0)
        } else {
            mPresenter.mStartDate = DateUtils.getYesterdayDate()
            mPresenter.mEndDate = DateUtils.getYesterdayDate()
        }

        if (mPresenter.mShowType == "goods") {
            mRvGoodsList.visibility = View.VISIBLE
            mRvList.visibility = View.GONE
            // In goods mode the group type selector and its arrow are hidden; brand mode restores
            // the arrow icon text.
            mIvGroupTypeDown.setText("")
            mGroupType.visibility = View.GONE
        } else {
            mIvGroupTypeDown.setText(resources.getString(R.string.icon_home_down))
            mGroupType.visibility = View.VISIBLE
            mRvGoodsList.visibility = View.GONE
            // The tag row is only used in goods mode, so brand mode hides it. onGetTopBrandData
            // shows it again when tags arrive.
            mRvSubList.visibility = View.GONE
            mRvList.visibility = View.VISIBLE
        }
        setFilterNum()
    }

    /**
     * Exposed so the date row's adapter and its centering manager can be reused across title
     * changes. initFilterList builds them only once.
     */
    var mDateAdapter: TopDateSelectedAdapter? = null
    var mDateCenterLayoutManager: CenterLayoutManager? = null

    private fun initBrandFilterList() {

        mCenterLayoutManager = CenterLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mRvSubList.layoutManager = mCenterLayoutManager
        mRvSubList.addItemDecoration(
            RecyclerItemDecoration(
                55,
                AppUtils.dp2px(8f)
            )
        )
        mTitleAdapter = TopFilterAdapter(requireActivity())
        // A tag tap writes its value to the presenter field selected by mTitleAdapter.mType: 1
        // replaces mBrandList with the single brand, 2 sets mPropertyString from styleMap, and any
        // other value sets mFilterTag from title. A null field becomes "".
        mTitleAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mTitleAdapter?.data?.get(position)
            var lastName: String? = "" // 当前Tag的标记名称
            when (mTitleAdapter?.mType) {
                1 -> {
                    mPresenter.mBrandList.clear()
                    mPresenter.mBrandList.add(bean?.brand ?: "")
                    lastName = bean?.brand
                }
                2 -> {
                    mPresenter.mPropertyString = bean?.styleMap ?: ""
                    lastName = bean?.styleMap
                }
                else -> {
                    mPresenter.mFilterTag = bean?.title ?: ""
                    lastName = bean?.title
                }
            }

            // Tapping the tag that is already selected sends no request. The presenter field has
            // just been written with the same value, so it does not change.
            if (mTitleAdapter?.getSelectName() == lastName)
                return@setOnItemClickListener
            mTitleAdapter?.setSelectName(lastName ?: "")
            // A page-1 goods request with the newly selected tag.
            mPresenter.getGoodsData(true)

            // Already fully visible tags are not scrolled, so only tags at the edges get
            // recentered.
            if (position >= mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()
                && position <= mCenterLayoutManager.findLastCompletelyVisibleItemPosition()
            ) {
                return@setOnItemClickListener
            }
            mCenterLayoutManager.smoothScrollToPosition(
                mRvSubList,
                RecyclerView.State(),
                position
            )
        }
        mRvSubList.adapter = mTitleAdapter
    }

    /**
     * Switches this tab to another rank title. Only "groupId" survives the reset of mParamMap and
     * mPresenter.mMap. After initGoodsType and initFilterList, brand mode sets groupId again from
     * mType, which replaces the preserved value. Goods mode keeps it. A request is sent whether or
     * not the tab has loaded.
     */
    fun setTopTitle(type: String) {

        if (type == mTopTitle) return

        mTopTitle = type
        val teamGroup = mParamMap["groupId"]

        mParamMap.clear()
        mPresenter.mMap.clear()

        if (!teamGroup.isNullOrEmpty()) {
            mParamMap["groupId"] = teamGroup
            mPresenter.mMap["groupId"] = teamGroup
        }

        initGoodsType()
        initFilterList()
        if (mPresenter.mShowType != "goods") {
            if (mPresenter.mType == "1") {
                mTvGroupType.text = "竞店排行"
                // In competitor mode the group is "-3" when the first team entry has that id, and
                // "-4" otherwise, including when the team list is empty.
                if (HomePresenter.mTeamList.getOrNull(0)?.groupId == "-3") {
                    mParamMap["groupId"] = "-3"
                    mPresenter.mMap["groupId"] = "-3"
                } else {
                    mParamMap["groupId"] = "-4"
                    mPresenter.mMap["groupId"] = "-4"
                }
            } else {
                // Any mType other than "1" becomes industry mode "0" with no group filter.
                mPresenter.mType = "0"
                mTvGroupType.text = "行业排行"
                mParamMap.remove("groupId")
                mPresenter.mMap.remove("groupId")
            }
        }
        if (mPresenter.mShowType == "goods")
            mPresenter.getFilterBrandData()
        else
            mPresenter.getBrandData(true)

        setFilterNum()
    }

    /**
     * Applies a group type pushed from outside, usually the grandparent keeping tabs in step. A
     * repeat of the current type does nothing. It sets mIsFirstLoad, so a later getFirstLoad sends
     * nothing. In goods mode only the presenter map is updated and no request is sent.
     */
    fun setGroupType(type: String) {
        if (type == mPresenter.mType)
            return

        mIsFirstLoad = true
        if (type == "1") {
            mPresenter.mType = "1"
            mTvGroupType.text = "竞店排行"
            // Same rule as in setTopTitle: "-3" when the first team entry has it, "-4" otherwise.
            if (HomePresenter.mTeamList.getOrNull(0)?.groupId == "-3") {
                mParamMap["groupId"] = "-3"
            } else {
                mParamMap["groupId"] = "-4"
            }
        } else {
            mTvGroupType.text = "行业排行"
            mParamMap.remove("groupId")
            mPresenter.mType = "0"
        }

        // The presenter map is replaced, not merged, so it holds exactly the keys now in
        // mParamMap.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mParamMap)

        if (mPresenter.mShowType == "goods") {
            return
        }

        mPresenter.getBrandData(true)
        setFilterNum()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles a page of goods results. It matches onBrandDataSuc, but uses the goods trial
     * delegate and turns the empty view on for every response.
     */
    override fun onGoodsDataSuc(pageNo: Int, list: ArrayList<TopGoodsModel>?) {
        if (pageNo == 1) {
            mGoodsTrialRestrictionViewDelegate?.resetWrapper()
            //  重置偏移量
            mOffset = 0
            //  处理偏移
            val p = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
            p.topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = p
        }
        mTopGoodsAdapter.isUseEmpty(true)
        if (list.isNullOrEmpty()) {
            if (pageNo == 1)
                mTopGoodsAdapter.setNewData(null)
            // As with brands, the flag is false on page 1. On later pages it is the goods
            // delegate's result, or false when that delegate is null.
            mTopGoodsAdapter.loadMoreEnd(pageNo != 1 && mGoodsTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            return
        }
        if (pageNo == 1) {
            mTopGoodsAdapter.setNewData(list)
            mRvGoodsList.scrollToPosition(0)
        } else
            mTopGoodsAdapter.addData(list)
        mTopGoodsAdapter.loadMoreComplete()

    }

    /**
     * Receives the goods-mode tag list. When it is empty, the tag row is hidden, the selection is
     * cleared and the visible list is emptied with load-more ended, and no goods request is sent.
     */
    override fun onGetTopBrandData(list: ArrayList<TopFilterModel>?) {
        if (list.isNullOrEmpty()) {
            mRvSubList.visibility = View.GONE
            mTitleAdapter?.setSelectName("")
            mTitleAdapter?.setNewData(null)
            if (mRvGoodsList.visibility == View.VISIBLE) {
                mTopGoodsAdapter.setNewData(null)
                mTopGoodsAdapter.isUseEmpty(true)
                mTopGoodsAdapter.loadMoreEnd()
            } else {
                mTopBrandAdapter.setNewData(null)
                mTopBrandAdapter.isUseEmpty(true)
                mTopBrandAdapter.loadMoreEnd()
            }
            return
        }
        mRvSubList.visibility = View.VISIBLE
        mTitleAdapter?.setNewData(list)

        // The first tag is applied with the same mType rule as a tag tap. Reading index 0 is valid
        // because the list was checked to be non-empty.
        var lastName: String? = "" // 当前Tag的标记名称
        when (mTitleAdapter?.mType) {
            1 -> {
                mPresenter.mBrandList.clear()
                mPresenter.mBrandList.add(mTitleAdapter?.data?.get(0)?.brand ?: "")
                lastName = mTitleAdapter?.data?.get(0)?.brand
            }
            2 -> {
                mPresenter.mPropertyString = mTitleAdapter?.data?.get(0)?.styleMap ?: ""
                lastName = mTitleAdapter?.data?.get(0)?.styleMap
            }
            else -> {
                mPresenter.mFilterTag = mTitleAdapter?.data?.get(0)?.title ?: ""
                lastName = mTitleAdapter?.data?.get(0)?.title
            }
        }
        mTitleAdapter?.setSelectName(lastName ?: "")
        // Goods page 1 is requested only after a tag is in place. Every goods-mode filter change
        // reaches goods this way.
        mPresenter.getGoodsData(true)
        mRvSubList.scrollToPosition(0)
    }

    private fun initAdapter() {

        // Tapping a brand opens brand detail for the current root category, using propertyValue
        // when brandName is null.
        mTopBrandAdapter = TopBrandAdapter(this)
        mTopBrandAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mTopBrandAdapter.data[position] as TopBrandModel

            val intent = Intent(activity, EBrandDetailActivity::class.java)
            intent.putExtra("rootCategoryId", mPresenter.mRootCategoryId)
            intent.putExtra("brandName", bean.brandName ?: bean.propertyValue)
            startActivity(intent)
        }
        mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRvList.addItemDecoration(
            RecyclerItemDecoration(
                13,
                AppUtils.dp2px(73f)
            )
        )
        mRvGoodsList.addItemDecoration(
            RecyclerItemDecoration(
                13,
                AppUtils.dp2px(73f)
            )
        )

        mRvList.adapter = mTopBrandAdapter
        mTopBrandAdapter.setOnLoadMoreListener({
            mPresenter.getBrandData(false)
        }, mRvList)

        mTopGoodsAdapter = TopGoodsAdapter(this)
        mRvGoodsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRvGoodsList.adapter = mTopGoodsAdapter
        /**
         * 长按显示动作条
         */
        mTopGoodsAdapter.setOnItemLongClickListener { adapter, view, position ->

            adapter.data.forEachIndexed { index, any ->
                val model = any as? TopGoodsModel

                if (model?.isSelected == (index == position)) return@forEachIndexed
                model?.isSelected = index == position
                mTopGoodsAdapter.notifyItemChanged(index)
            }

            return@setOnItemLongClickListener true
        }

        /**
         * 单击跳转销量详情
         */
        mTopGoodsAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TopGoodsModel
            // A tap on a selected row only clears its selection and does not open detail.
            if (bean.isSelected) {
                bean.isSelected = false
                adapter.notifyItemChanged(position)
                return@setOnItemClickListener
            }
            val picUrl = bean.picUrl
            val collect = bean.collect
            val itemId = bean.itemId
            val price = bean.cprice
            val shopName = bean.shopName
            val shopId = bean.shopId
            val title = bean.title
            val saleTime = bean.saleTime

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

        setFilterNum()
        mTopGoodsAdapter.setOnLoadMoreListener({
            mPresenter.getGoodsData(false)
        }, mRvGoodsList)
        // Both lists add to the one mOffset and move mViewDeepLine with the content. If dp2px(73f)
        // gives 219 and the list has scrolled 200 pixels down, the margin becomes 19. A page-1
        // response resets the offset.
        mRvGoodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mOffset += dy
                val p = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                p.topMargin = AppUtils.dp2px(73f) - mOffset
                mViewDeepLine.layoutParams = p
            }
        })
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mOffset += dy
                val p = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                p.topMargin = AppUtils.dp2px(73f) - mOffset
                mViewDeepLine.layoutParams = p
            }
        })
    }

    /**
     * Running sum of vertical scroll for the visible list, in pixels.
     */
    var mOffset: Int = 0

    /**
     * Fills the group type popup from R.array.array_taobao_top_type. A row's position becomes
     * mType as a string, so row 0 is "0" and row 1 is "1". Row 1 sets groupId to "-3" without
     * checking the team list. The choice is then pushed to the grandparent and a reload is sent.
     * If that push reaches this fragment's setGroupType, it returns at once because mType already
     * matches.
     */
    private fun initTopTypeRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(
            context
        )

        mGroupTypeAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mGroupTypeAdapter

        val groupTypeList = ArrayList<String>()
        groupTypeList.addAll(resources.getStringArray(R.array.array_taobao_top_type))

        mGroupTypeAdapter.setOnItemClickListener { adapter, view, position ->
            mGroupTypeWindow?.dismiss()
            // The popup is dismissed first, so picking the current row just closes it.
            if (position == mGroupTypeAdapter.mSelectedPosition) return@setOnItemClickListener
            mTvGroupType.text = groupTypeList[position]
            mGroupTypeAdapter.setPosition(position)
            mPresenter.mType = position.toString()
            if (mPresenter.mType == "1") {
                mParamMap["groupId"] = "-3"
            } else {
                mParamMap.remove("groupId")
            }
            mPresenter.mMap.clear()
            mPresenter.mMap.putAll(mParamMap)
            (parentFragment?.parentFragment as TaobaoTopFragment).setGroupType(mPresenter.mType)
            if (mPresenter.mShowType == "goods")
                mPresenter.getFilterBrandData()
            else
                mPresenter.getBrandData(true)
            setFilterNum()
        }
        mGroupTypeAdapter.setNewData(groupTypeList)
    }

    /**
     * Builds the group popup once and reuses it. Each time it opens, its content is padded down to
     * mRvList's y position on screen, so the menu starts at the list while the header stays
     * visible. The selected row is 0 for industry mode and 1 for any other mode.
     */
    private fun showTypePopWindow() {
        if (mGroupTypeWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mGroupTypeWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initTopTypeRv(contentView)
            mGroupTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvGroupType, mIvGroupTypeDown, false)
            }
            // A tap on the popup background closes it; the dismiss listener turns the arrow back.
            contentView.mRankCl?.setOnClickListener { mGroupTypeWindow?.dismiss() }
            mGroupTypeWindow?.isOutsideTouchable = true
            mGroupTypeWindow?.isFocusable = true
        }
        val pos = intArrayOf(0, 0)
        mRvList.getLocationOnScreen(pos)
        mGroupTypeWindow?.contentView?.mRankCl?.setPadding(
            0,
            pos[1],
            0,
            0
        )
        mGroupTypeAdapter.setPosition(
            if (mPresenter.mType == "0") 0 else 1
        )
        AnimationUtil.setRankAnimation(mTvGroupType, mIvGroupTypeDown, true)
        mGroupTypeWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    // 店铺类型筛选
    fun setShopType(type: String) {
        if (mPresenter.mShopType == type)
            return
        mPresenter.mShopType = type

        val shopTypeList = ArrayList<String>()
        shopTypeList.addAll(resources.getStringArray(R.array.array_shop_type))
        mTvSourceType.text =
            shopTypeList[if (mPresenter.mShopType == "0") 1 else if (mPresenter.mShopType == "1") 2 else
                0]
        if (mPresenter.mShowType == "goods")
            mPresenter.getFilterBrandData()
        else
            mPresenter.getBrandData(true)
    }

    /**
     * Fills the shop type popup. Row 0 clears the shop type, row 1 sets "0" and row 2 sets "1". A
     * further row would change the label but leave mShopType as it was. The choice is pushed to
     * the grandparent before the reload.
     */
    private fun initShopTypeRv(view: View) {
        view.mRvRank.layoutManager = LinearLayoutManager(
            context
        )
        mShopTypeAdapter = BaseRankAdapter()
        view.mRvRank.adapter = mShopTypeAdapter
        val shopTypeList = ArrayList<String>()
        shopTypeList.addAll(resources.getStringArray(R.array.array_shop_type))
        mShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            mShopTypeWindow?.dismiss()
            if (position == mShopTypeAdapter?.mSelectedPosition) return@setOnItemClickListener
            mTvSourceType.text = shopTypeList[position]
            mShopTypeAdapter?.setPosition(position)
            when (position) {
                0 -> mPresenter.mShopType = ""
                1 -> mPresenter.mShopType = "0"
                2 -> mPresenter.mShopType = "1"
            }
            (parentFragment?.parentFragment as TaobaoTopFragment).setShopType(mPresenter.mShopType)

            if (mPresenter.mShowType == "goods")
                mPresenter.getFilterBrandData()
            else
                mPresenter.getBrandData(true)
        }
        mShopTypeAdapter?.setNewData(shopTypeList)
    }

    /**
     * Built and positioned like the group popup. The selected row comes from mShopType using the
     * reverse of the row mapping, and any unknown value selects row 0.
     */
    private fun showShopTypePopWindow() {
        if (mShopTypeWindow == null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mShopTypeWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            initShopTypeRv(contentView)
            mShopTypeWindow?.setOnDismissListener {
                AnimationUtil.setRankAnimation(mTvSourceType, mIvSourceDown, false)
            }
            contentView.mRankCl?.setOnClickListener { mShopTypeWindow?.dismiss() }
            mShopTypeWindow?.isOutsideTouchable = true
            mShopTypeWindow?.isFocusable = true
        }
        val pos = intArrayOf(0, 0)
        mRvList.getLocationOnScreen(pos)
        mShopTypeWindow?.contentView?.mRankCl?.setPadding(
            0,
            pos[1],
            0,
            0
        )
        mShopTypeAdapter?.setPosition(
            when (mPresenter.mShopType) {
                "" -> 0
                "0" -> 1
                "1" -> 2
                else -> 0
            }
        )
        AnimationUtil.setRankAnimation(mTvSourceType, mIvSourceDown, true)
        mShopTypeWindow?.showAtLocation(mRvList, Gravity.TOP, 0, 0)
    }

    /**
     * 日历选择
     */
    fun setDate(startDate: String, endDate: String) {
        mDateAdapter?.setDate("自定义", startDate, endDate)
        mPresenter.mStartDate = startDate
        mPresenter.mEndDate = endDate
        mPresenter.mTimeFlag = "1"

        if (mPresenter.mShowType == "goods")
            mPresenter.getFilterBrandData()
        else
            mPresenter.getBrandData(true)
    }

    /**
     * Returns the goods rank kind set by initGoodsType. A brand title does not set it, so it keeps
     * its earlier value.
     */
    fun getCurrentPosition() = mPresenter.mTopType

    override fun getGoodsDateTitle(): String {
        TODO("Not yet implemented")
    }

    /**
     * Records a new category. It does nothing while mIsInitPresenter is false or when both ids are
     * unchanged, and in that case the title is not updated either. A request is sent only after
     * the first load, so tabs that are not yet shown just keep the ids for getFirstLoad.
     */
    fun setRootCategoryId(title: String, rootCategory: String, category: String) {
        if (!mIsInitPresenter) return
        //  选择和原来的一样就直接返回
        if (mPresenter.mRootCategoryId == rootCategory
            && mPresenter.mCategoryId == category
        ) return
        // 选择当前类目
        mTvCategory.text = title
        mPresenter.mRootCategoryId = rootCategory
        mPresenter.mCategoryId = category
        // 一进来没有请求数据的 不用请求数据
        if (!mIsFirstLoad) return
        if (mPresenter.mShowType == "goods")
            mPresenter.getFilterBrandData()
        else mPresenter.getBrandData(true)
    }

    override fun getFirstLoad() {
        // Guards against a second first-load request. setGroupType can also set this flag, after
        // which this call does nothing.
        if (mIsFirstLoad) return
        mIsFirstLoad = true
        // Goods mode starts from the tag list, and onGetTopBrandData then loads goods.
        if (mPresenter.mShowType == "goods")
            mPresenter.getFilterBrandData()
        else
            mPresenter.getBrandData(true)
    }
}
