/*
 * Shows a paged ranking of TikTok brands for one category and date range, with category and date
 * pickers handed off to the grandparent TiktokTopFragment, so this fragment must sit two levels
 * below it. initWidget builds the list, the date chips and the title. loadData passes the category
 * arguments to setRootCategoryId, which stores them on the presenter and asks for page one at once
 * only if the grandparent reports a first load; otherwise getFirstLoad asks later, and
 * mIsFirstLoad stops a second request. The presenter answers through onBrandDataSuc, which
 * replaces or appends the adapter data. A scroll listener slides mViewDeepLine's top margin
 * between 73dp and zero.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopBrandContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopBrandBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopBrandPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopBrandAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

class TiktokTopBrandFragment : BaseInjectFragment<TiktokTopBrandPresenter>(), TiktokTopBrandContract.View, OnFirstLoadListener {
    private lateinit var mTopBrandAdapter: TiktokTopBrandAdapter
    private lateinit var mCenterLayoutManager: CenterLayoutManager
    // Stays null until initFilterList builds it, so setTitle can tell whether the widgets exist
    // before it asks for data.
    private var mDateAdapter: TopDateSelectedAdapter? = null
    // Distance scrolled in pixels, clamped to 0..dp2px(73f); the divider's top margin is always
    // dp2px(73f) minus this value.
    private var mOffset: Int = 0
    // Set when page one was requested through the first-load path, so getFirstLoad does not
    // request it again.
    private var mIsFirstLoad = false

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_top
    }

    override fun initWidget() {
        super.initWidget()
        // A missing "title" argument becomes an empty string.
        val title = arguments?.getString("title")?:""
        initAdapter()
        // Must run after initAdapter because it uses mTopBrandAdapter; mDateAdapter is still null
        // here, so this call sets the title without fetching.
        setTitle(title)
        mTvCategory.maxWidth = AppUtils.dp2px(200f)
        mGroupChoose.visibility = View.GONE
        mViewCategoryType.setOnClickListener {
            // The non-null cast throws if the grandparent is missing or is not a
            // TiktokTopFragment.
            val popFragment = parentFragment?.parentFragment as TiktokTopFragment
            popFragment.showCategorySelectDialog(mTvCategory, mIvCategoryDown, mPresenter.mRootCategoryId, mPresenter.mCategoryId, false, true)
        }
        initFilterList()
    }

    fun setTitle(type: String) {
        // Re-selecting the same title returns early, with no empty-view rebuild and no reload.
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        mTopBrandAdapter.setType(type)
        setEmptyView()
        if (mDateAdapter != null)
            // Reloads only once initFilterList has run; load-more passes false instead of true.
            mPresenter.getBrandData(true)
    }

    private fun initAdapter() {
        mTopBrandAdapter = TiktokTopBrandAdapter()
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73f)))
        mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mTopBrandAdapter
        mTopBrandAdapter.setOnItemClickListener { _, _, position ->
            val bean = mTopBrandAdapter.data.getOrNull(position)
            TikTokBrandDetailActivity.start(requireContext(), bean?.brand?:"")
        }
        // Hiding the count badge makes setEmptyView pick the plain no-data message instead of the
        // filter message.
        setFilterNum()
        mTopBrandAdapter.setOnLoadMoreListener({
            mPresenter.getBrandData(false)
        }, mRvList)
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example at dp2px(73f)=219: offset 200 and dy 40 give 240, clamped to 219, so the
                // margin becomes 0. Scrolling back with dy -50 then gives 169 and a margin of 50.
                if (dy > 0) {
                    if (mOffset < AppUtils.dp2px(73f)) {
                        mOffset = if (mOffset + dy >= AppUtils.dp2px(73f)) {
                            AppUtils.dp2px(73f)
                        } else {
                            mOffset + dy
                        }
                        val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = AppUtils.dp2px(73f) - mOffset
                        mViewDeepLine.layoutParams = params
                    }
                } else if (mOffset != 0) {
                    mOffset = if (mOffset + dy <= AppUtils.dp2px(0f)) {
                        AppUtils.dp2px(0f)
                    } else {
                        mOffset + dy
                    }
                    val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = AppUtils.dp2px(73f) - mOffset
                    mViewDeepLine.layoutParams = params
                }
            }
        })
    }

    private fun setFilterNum() {
        mTvChooseNum.visibility = View.GONE
        // The badge text is reset to "0" even while hidden.
        mTvChooseNum.text = 0.toString()
        setEmptyView()
    }

    private fun initFilterList() {
        // The first call builds the chip row; later calls only reset the adapter and the presenter
        // to yesterday's date.
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            mDateAdapter = TopDateSelectedAdapter("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mDateAdapter!!.setOnItemClickListener { _, _, position ->
                mDateAdapter?.setPressDateType(mDateAdapter?.data?.get(position) ?: "")
                val popFragment = parentFragment?.parentFragment as TiktokTopFragment
                popFragment.showDatePopWindow(mDateAdapter?.data?.get(position) ?: "日",
                        mRvDateList, mPresenter.mStartDate, mPresenter.mEndDate, {
                    mDateAdapter?.resetPressDateType()
                }) { type, startDate, endDate, title ->
                    if (mPresenter.mStartDate != startDate || mPresenter.mEndDate != endDate || type != mDateAdapter?.data?.get(position)) {
                        mPresenter.changeDate(startDate, endDate)
                        mDateAdapter?.setDate(type, startDate, endDate, title)
                        // Scrolls the tapped chip into view when it is not fully visible.
                        if (position > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || position < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                            mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
                        }
                    }
                }
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            mDateAdapter!!.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        // Fixed chip labels; setNewData replaces any earlier list.
        val dateList: ArrayList<String> = ArrayList()
        dateList.add("近期")
        dateList.add("周")
        dateList.add("月")
        dateList.add("季")
        dateList.add("活动")
        mDateAdapter?.setNewData(dateList)
        // indexOf gives -1 when the selected type is not among the labels, and the inner check
        // skips the scroll in that case.
        val position = dateList.indexOf(mDateAdapter?.mSelectedDateType)
        if (position > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || position < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            if (position >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
            }
        }
    }

    private fun setEmptyView() {
        // Inflated with no parent, and rebuilt on every call so the text follows the current badge
        // state.
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopBrandAdapter.setEmptyView(emptyView)
        // The empty view stays off until a response arrives; only an empty result in
        // onBrandDataSuc turns it on.
        mTopBrandAdapter.isUseEmpty(false)
    }

    override fun onBrandDataSuc(pageNo: Int, list: ArrayList<TiktokTopBrandBean>?) {
        // A first page resets the trial wrapper and puts the divider back at the full 73dp margin,
        // matching a list scrolled to the top.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = params
        }
        // An empty page one clears the list. An empty later page asks the trial delegate to wrap
        // the list, and loadMoreEnd receives whether it did.
        if (list.isNullOrEmpty()) {
            var traped = false
            if (pageNo == 1) {
                mTopBrandAdapter.setNewData(null)
            } else {
                traped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() == true
            }
            mTopBrandAdapter.isUseEmpty(true)
            mTopBrandAdapter.loadMoreEnd(traped)
            return
        }
        if (pageNo == 1) {
            mTopBrandAdapter.setNewData(list)
            if (list!!.size > 0) {
                mRvList?.scrollToPosition(0)
            }
        } else {
            // Later pages are appended after the rows already shown.
            mTopBrandAdapter.addData(list)
        }
        mTopBrandAdapter.isUseEmpty(false)
        mTopBrandAdapter.loadMoreComplete()
    }

    override fun loadData() {
        super.loadData()
        // Missing arguments become empty strings; an empty root id triggers the default category
        // below.
        val rootId = arguments?.getString("rootId")?:""
        val categoryId = arguments?.getString("id")?:""
        val categoryTitle = arguments?.getString("categoryTitle")?:""
        setRootCategoryId(rootId, categoryId, categoryTitle)
    }

    fun setRootCategoryId(rootCategoryId: String, categoryId: String, categoryTitle: String) {
        // mIsInitPresenter comes from the base fragment; before it is set, this call is dropped.
        if (!mIsInitPresenter) {
            //如未初始化，取消本次加载
            return
        }
        // If both ids are unchanged, nothing is updated and no load or first-load check happens.
        if (rootCategoryId != mPresenter.mRootCategoryId || categoryId != mPresenter.mCategoryId) {
            if (rootCategoryId == "") {
                // With no root id, the current tiktok category is used, the sub-category is
                // cleared and the label shows the first cached category name.
                mPresenter.mRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
                mPresenter.mCategoryId = ""
                mTvCategory?.text = CategoryUtils.mTiktokCategory.getOrNull(0)?.first?.name?:""
            } else {
                mPresenter.mRootCategoryId = rootCategoryId
                mPresenter.mCategoryId = categoryId
                mTvCategory?.text = categoryTitle
            }
            // A safe cast here: any other grandparent counts as not a first load, and the request
            // waits for getFirstLoad.
            val isFirstLoad = (parentFragment?.parentFragment as? OnCheckFirstLoadListener)?.checkFirstLoad(parentFragment) == true
            if (isFirstLoad) {
                mIsFirstLoad = true
                mPresenter.getBrandData(true)
            } else {
                mIsFirstLoad = false
            }
        }
    }

    override fun getFirstLoad() {
        // Skips when the presenter is not ready or page one was already requested through
        // setRootCategoryId or an earlier call.
        if (!mIsInitPresenter || mIsFirstLoad) {
            return  //如未初始化，取消本次加载
        }
        mIsFirstLoad = true
        mPresenter.getBrandData(true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The delegate works on mRvList; onBrandDataSuc resets it on page one and asks it to wrap
        // when a later page comes back empty.
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
