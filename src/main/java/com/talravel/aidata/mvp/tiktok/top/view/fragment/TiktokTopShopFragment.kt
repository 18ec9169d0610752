/*
 * Shows a ranked list of TikTok shops with a horizontal date-type strip, a category selector and,
 * for two ranking titles, a shop-type filter restored from stored preferences. Each user choice is
 * written into presenter fields (title, category ids, shop type, dates), and getShopData(true)
 * then refetches page one. The presenter replies through onShopDataSuc, which replaces or appends
 * rows and drives load-more and the trial-restriction wrapper. The category and date dialogs
 * belong to the fragment two levels up, cast to TiktokTopFragment. The first fetch comes either
 * from setRootCategoryId, when that ancestor allows it, or later from getFirstLoad, and
 * mIsFirstLoad stops getFirstLoad from fetching a second time.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.shop.model.ShopMonitorItemBean
import com.talravel.aidata.mvp.aidata.shop.view.activity.ShopDetailActivity
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopShopContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopShopBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopShopPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopShopAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*

class TiktokTopShopFragment : BaseInjectFragment<TiktokTopShopPresenter>(),
    TiktokTopShopContract.View, OnFirstLoadListener {

    // Set to true once a page-one fetch has been requested by setRootCategoryId or getFirstLoad;
    // while true, getFirstLoad does nothing.
    private var mIsFirstLoad: Boolean = false
    // Scroll distance in px, clamped to 0..dp2px(73); the divider's top margin is always dp2px(73)
    // minus this value, and page one resets it to 0.
    private var mOffset: Int = 0
    private lateinit var mTopShopAdapter: TiktokTopShopAdapter
    // Stays null until initFilterList builds the date strip; setTitle treats a non-null value as a
    // sign that the widgets are ready to refetch.
    internal var mDateAdapter: TopDateSelectedAdapter?=null
    internal lateinit var mCenterLayoutManager: CenterLayoutManager
    // Takes in the stored history map for the like-based titles; entries are added here and never
    // cleared.
    private val mMap = hashMapOf<String, String>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_top
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TopTrialRestrictionViewDelegate(
            supportActivity,
            mRvList
        )
    }

    override fun initWidget() {
        super.initWidget()
        initShopAdapter()
        // setTitle runs before initFilterList, so mDateAdapter is still null here and this call
        // updates state without starting a fetch.
        setTitle(arguments?.getString("title") ?: "")
        mTvCategory.maxWidth = AppUtils.dp2px(200f)
        //品类
        mViewCategoryType.setOnClickListener {
            (parentFragment?.parentFragment as TiktokTopFragment).showCategorySelectDialog(
                mTvCategory,
                mIvCategoryDown,
                mPresenter.mRootCategoryId,
                mPresenter.mCategoryId,
                isSupportUnLimit = false,
                isSupportSubCategory = true
            )
        }
        initFilterList()
    }

    // Does nothing when the title is unchanged; otherwise it resets the shop-type filter for the
    // new title, updates the badge and refetches page one once the date strip exists.
    fun setTitle(type: String) {
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        mTopShopAdapter.setType(type)
        // Only these two titles offer the shop-type filter and show mGroupChoose; every other
        // title clears mShopType so no filter is sent.
        if (type == "作品点赞榜" || type == "点赞飙升榜") {
            val userId by SpUserInfoUtils("userId", 0)
            // The preference key combines title and user id, e.g. title 点赞飙升榜 with userId 42 gives
            // 小店榜点赞飙升榜42.
            val historyList by SpUtils(
                "小店榜${mPresenter.mTopTitle}$userId", hashMapOf<String, String>()
            )
            historyList?.let { mMap.putAll(it) }
            // A stored map without "shopType" yields "", which setFilterNum counts as no active
            // filter.
            mPresenter.mShopType = historyList?.get("shopType") ?: ""
            mGroupChoose.visibility = View.VISIBLE
        } else {
            mPresenter.mShopType = ""
            mGroupChoose.visibility = View.GONE
        }
        setFilterNum()
        if (mDateAdapter != null) {
            mPresenter.getShopData(true)
        }
    }

    // The first call builds the strip and its click handling; a later call keeps the adapter and
    // resets the selection to 近期 with yesterday as both start and end date.
    private fun initFilterList() {
        if (mDateAdapter == null) {
            mCenterLayoutManager =
                CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(
                RecyclerItemDecoration(55, AppUtils.dp2px(8f))
            )
            // Initial selection: type 近期, start and end both yesterday (getDate(-1)), shown as 昨日.
            mDateAdapter = TopDateSelectedAdapter(
                "近期",
                DateUtils.getDate(-1),
                DateUtils.getDate(-1),
                "昨日"
            )
            // A tap marks the item as pressed and then opens the ancestor's date popup; the first
            // callback clears the press mark and the second applies the chosen range.
            mDateAdapter?.setOnItemClickListener { _, _, position ->
                mDateAdapter?.let {
                    it.setPressDateType(it.data?.get(position) ?: "")
                }
                // Falls back to 日 only when the data or element is null.
                val type = mDateAdapter?.data?.get(position) ?: "日"

                (parentFragment?.parentFragment as TiktokTopFragment)
                    .showDatePopWindow(
                        type,
                        mRvDateList,
                        mPresenter.mStartDate,
                        mPresenter.mEndDate,
                        {
                            mDateAdapter?.resetPressDateType()
                        },
                        { dateType, startDate, endDate, title ->
                            if ((mPresenter.mStartDate == startDate && mPresenter.mEndDate == endDate)
                                && dateType == mDateAdapter?.data?.get(position)
                            ) {
                                return@showDatePopWindow
                            }
                            mPresenter.changeDate(startDate, endDate)
                            mDateAdapter?.setDate(dateType, startDate, endDate, title)
                            // Scrolls only when the tapped item is not fully visible, so a visible
                            // chip does not jump.
                            if (position > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() ||
                                position < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()
                            ) {
                                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
                            }
                        }
                    )
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            mDateAdapter?.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        // The five date types in fixed order; the selected type's index is looked up below and is
        // -1 when it is not among them.
        val data = arrayListOf<String>().apply {
            add("近期")
            add("周")
            add("月")
            add("季")
            add("活动")
        }
        mDateAdapter?.setNewData(data)
        val position = data.indexOf(mDateAdapter?.mSelectedDateType)
        //滚到指定位置
        if (position <= mCenterLayoutManager.findLastCompletelyVisibleItemPosition() &&
            position >= mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()
        ) {
            return
        }
        if (position >= 0) {
            mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
        }
    }

    // Builds the list, routes item taps to a detail screen, hooks up paging and moves the divider
    // as the list scrolls.
    private fun initShopAdapter() {
        mTopShopAdapter = TiktokTopShopAdapter(this)
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73f)))
        mRvList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        mRvList.adapter = mTopShopAdapter
        mTopShopAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val info = baseQuickAdapter.data[position] as TiktokTopShopBean?
            if (info?.shopType == "100") {
                startActivity(
                    Intent(activity, TiktokShopDetailActivity::class.java)
                        .putExtra("id", info?.shopId)
                )
            } else {
                val shopInfo = ShopMonitorItemBean(
                    null, null, null, null, null, info?.picUrl, null, null, null, null,
                    null, null, null, null, null, info?.sellerName, null, null, info?.shopId, info?.shopName,
                    ""
                )
                startActivity(
                    Intent(activity, ShopDetailActivity::class.java)
                        .putExtra("shopInfo", GsonUtil.mGson.toJson(shopInfo))
                )
            }
        }
        setFilterNum()
        // Each load-more request asks the presenter for the next page with getShopData(false).
        mTopShopAdapter.setOnLoadMoreListener({ mPresenter.getShopData(false) }, mRvList)
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With dp2px(73) = 219 px, offset 200 and dy 30 clamps to 219, so the top margin
                // becomes 0.
                if (dy > 0) {//向上滑动
                    if (mOffset < AppUtils.dp2px(73f)) {
                        mOffset = if (mOffset + dy >= AppUtils.dp2px(73f)) {
                            AppUtils.dp2px(73f)
                        } else {
                            mOffset + dy
                        }
                        mViewDeepLine.layoutParams =
                            (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                                this.topMargin = AppUtils.dp2px(73f) - mOffset
                            }
                    }
                } else {
                    // Scrolling back with offset 219 and dy -50 gives 169 and a margin of 50; the
                    // offset never goes below 0.
                    if (mOffset != 0) {//向下滑动
                        mOffset = if (mOffset + dy <= AppUtils.dp2px(0f)) {
                            AppUtils.dp2px(0f)
                        } else {
                            mOffset + dy
                        }
                        mViewDeepLine.layoutParams =
                            (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                                this.topMargin = AppUtils.dp2px(73f) - mOffset
                            }
                    }
                }
            }
        })
    }

    // The filter count is 1 when a shop type is set and 0 otherwise; the badge is hidden at 0, and
    // the empty view is rebuilt to match.
    private fun setFilterNum() {
        val mFilterTotal: Int = if (mPresenter.mShopType != "") 1 else 0
        if (mFilterTotal == 0) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
        }
        mTvChooseNum.text = "$mFilterTotal"
        setEmptyView()
    }

    // A hidden badge gives the generic empty tip; a visible badge gives the filter-specific title
    // and detail text.
    private fun setEmptyView() {
        //设置Empty
        val emptyView =
            LayoutInflater.from(activity)
                .inflate(R.layout.layout_base_empty, null, false)
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.recommend_empty_tips)
        } else {
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).text =
                getString(R.string.filter_empty_tips)
            emptyView.findViewById<TextView>(R.id.mTvNoPicture).text =
                getString(R.string.filter_empty_detail_tips)
        }
        mTopShopAdapter.setEmptyView(emptyView)
        // The empty view is kept off here; onShopDataSuc turns it on only when a fetch returns
        // nothing.
        mTopShopAdapter.isUseEmpty(false)
    }

    override fun onShopDataSuc(pageNo: Int, list: ArrayList<TiktokTopShopBean>?) {
        // A fresh page one resets the trial wrapper and moves the divider back to its full 73dp
        // margin.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            mViewDeepLine.layoutParams =
                (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topMargin = AppUtils.dp2px(73f) - mOffset
                }
        }
        // An empty page one clears the list; an empty later page asks the trial delegate to wrap
        // the list and passes that result to loadMoreEnd.
        if (list.isNullOrEmpty()) {
            var wrapped = false
            if (pageNo == 1) {
                mTopShopAdapter.setNewData(null)
            } else {
                wrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopShopAdapter.isUseEmpty(true)
            mTopShopAdapter.loadMoreEnd(wrapped)
        } else {
            // Page one replaces the rows and scrolls to the top; later pages are appended.
            if (pageNo == 1) {
                mTopShopAdapter.setNewData(list)
                if (list.isNotEmpty()) {
                    mRvList?.scrollToPosition(0)
                }
            } else {
                mTopShopAdapter.addData(list)
            }
            mTopShopAdapter.isUseEmpty(false)
            mTopShopAdapter.loadMoreComplete()
        }
    }

    // Category arguments "rootId", "id" and "categoryTitle" fall back to "" when missing.
    override fun loadData() {
        super.loadData()
        setRootCategoryId(
            arguments?.getString("rootId")?:"",
            arguments?.getString("id")?:"",
            arguments?.getString("categoryTitle")?:""
        )
    }

    // Returns early until the presenter is initialized, and also when both ids match the
    // presenter's current ones.
    fun setRootCategoryId(
        rootCategoryId: String,
        categoryId: String,
        categoryTitle: String
    ) {
        if (!mIsInitPresenter) {
            return
        }
        if (rootCategoryId == mPresenter.mRootCategoryId && categoryId == mPresenter.mCategoryId) {
            return
        }
        // An empty root id selects the current TikTok category, clears the subcategory and labels
        // it with the first TikTok category's name, or "" if there is none.
        if (rootCategoryId == "") {
            mPresenter.mRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
            mPresenter.mCategoryId = ""

            mTvCategory.text = CategoryUtils.mTiktokCategory.getOrNull(0)?.first?.name ?: ""
        } else {
            mPresenter.mRootCategoryId = rootCategoryId
            mPresenter.mCategoryId = categoryId
            mTvCategory.text = categoryTitle
        }
        // Fetches now only if the grandparent reports this is the first load; otherwise the flag
        // is cleared so a later getFirstLoad performs the fetch.
        if ((parentFragment?.parentFragment as? OnCheckFirstLoadListener)?.checkFirstLoad(
                this.parentFragment
            ) == true
        ) {
            mIsFirstLoad = true
            mPresenter.getShopData(true)
        } else {
            mIsFirstLoad = false
        }
    }

    // Fetches page one only once: returns early before the presenter is initialized or after a
    // first fetch has already been requested.
    override fun getFirstLoad() {
        if (!mIsInitPresenter) {
            return
        }
        if (mIsFirstLoad) {
            return
        }
        mIsFirstLoad = true
        mPresenter.getShopData(true)
    }
}
