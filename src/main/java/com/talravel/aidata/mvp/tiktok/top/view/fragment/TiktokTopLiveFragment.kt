/*
 * Shows a ranked list of live sessions with a category picker, a streamer-style filter badge and a
 * horizontal date-range selector, inside a fragment nested two levels under TiktokTopFragment.
 * initWidget restores a saved streamerStyle filter from per-user preferences into both this
 * fragment's map and the presenter's map, then builds the list and date adapters. Data is
 * requested only after the presenter is initialized, through setRootCategoryId or getFirstLoad,
 * and mIsFirstLoad keeps getFirstLoad from repeating a load already issued. Presenter callbacks
 * fill the list and toggle the filter group, while a divider view follows the scroll offset.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopLiveContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopLiveBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopLivePresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopLiveAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

class TiktokTopLiveFragment : BaseInjectFragment<TiktokTopLivePresenter>(), TiktokTopLiveContract.View, OnFirstLoadListener {

    // Null means the date list has not been built yet; initFilterList uses this to choose between
    // wiring it up and only resetting it.
    @JvmField
    var mDateAdapter: TopDateSelectedAdapter? = null

    // Assigned only in the first-build branch of initFilterList, which must run before any later
    // use of it there.
    lateinit var mCenterLayoutManager: CenterLayoutManager

    private lateinit var mTopLiveAdapter: TiktokTopLiveAdapter
    // True once styles and page 1 have been requested for the current category, so getFirstLoad
    // does not request them again.
    private var mIsFirstLoad = false
    // Local filter values; only "streamerStyle" affects the badge count and the empty view.
    private val mMap = HashMap<String, String>()
    // Scrolled distance in pixels, clamped between 0 and dp2px(73f); the divider's top margin is
    // dp2px(73f) minus this value.
    private var mOffset = 0

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Must be created before initLiveAdapter and setFilterNum, because both use this lateinit
        // adapter.
        mTopLiveAdapter = TiktokTopLiveAdapter(this)
        initLiveAdapter()
        val userId: Int by SpUserInfoUtils("userId", 0)
        // The preference key includes userId, so each user keeps a separate saved filter.
        var history: HashMap<String, String>? by SpUtils("直播榜$userId", HashMap<String, String>())
        if (history == null) {
            history = HashMap()
        }
        mMap.clear()

        val rootId = arguments?.getString("rootId") ?: CategoryUtils.getCurrentCategoryId("tiktok")
        // A saved filter from another root category is dropped; otherwise only its streamerStyle
        // is carried over.
        if (history!!.get("rootCategoryId") != rootId) {
            history!!.clear()
        } else {
            history!!.get("streamerStyle")?.let { mMap.put("streamerStyle", it) }
        }
        // The presenter's map is replaced so its first requests use the restored filter.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)
        setFilterNum()
        mTvCategory.maxWidth = AppUtils.dp2px(200f)

        mGroupChoose.visibility = View.VISIBLE
        // The cast assumes the grandparent is TiktokTopFragment; any other host throws
        // ClassCastException on click.
        mViewCategoryType.setOnClickListener {
            (parentFragment?.parentFragment as TiktokTopFragment).showCategorySelectDialog(mTvCategory, mIvCategoryDown, mPresenter.mRootCategoryId, mPresenter.mCategoryId, true, true)
        }

        mViewChoose.setOnClickListener {
            mMap.put("rootCategoryId", mPresenter.mRootCategoryId)
        }
        initFilterList()
    }

    private fun initFilterList() {
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            // Starts on the "近期" tab with yesterday as both start and end date.
            mDateAdapter = TopDateSelectedAdapter("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mDateAdapter?.setOnItemClickListener { _, _, i ->
                mDateAdapter?.setPressDateType(mDateAdapter?.getData()?.get(i) ?: "")
                (parentFragment?.parentFragment as TiktokTopFragment).showDatePopWindow(mDateAdapter?.getData()?.get(i)
                        ?: "日", mRvDateList, mPresenter.mStartDate, mPresenter.mEndDate, {
                    // Runs when the popup closes and clears the pressed highlight.
                    mDateAdapter?.resetPressDateType()
                }, { type, startDate, endDate, date ->
                    if (mPresenter.mStartDate == startDate && mPresenter.mEndDate == endDate && type == mDateAdapter?.getData()?.get(i)) {
                        // Picking the same type and range again changes nothing and skips the
                        // reload.
                        return@showDatePopWindow
                    }
                    mPresenter.changeDate(startDate, endDate)
                    mDateAdapter?.setDate(type, startDate, endDate, date)

                    // Scrolls only when tab i is not completely visible, bringing the chosen tab
                    // into view.
                    if (i > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || i < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                        mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), i)
                    }
                })
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            // On a rebuild, the adapter and the presenter's dates go back to yesterday; the dates
            // are set directly rather than through changeDate.
            mDateAdapter?.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }

        // Five tab labels in display order; the index of the selected type in this list is used
        // for scrolling.
        val date = ArrayList<String>()
        date.add("近期")
        date.add("周")
        date.add("月")
        date.add("季")
        date.add("活动")
        mDateAdapter?.setNewData(date)

        // indexOf gives -1 when the selected type is not in the list, and the check below skips
        // the scroll in that case.
        val index = date.indexOf(mDateAdapter?.mSelectedDateType)
        if (index > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || index < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            if (index >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), index)
            }
        }
    }

    private fun initLiveAdapter() {
        mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mTopLiveAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73f)))

        mTopLiveAdapter.setOnItemClickListener { _, _, position ->
            val bean = mTopLiveAdapter.data[position]
            // A null item opens the detail screen with an empty id.
            TiktokLiveDetailActivity.start(requireActivity(), bean?.liveId ?: "")
        }

        setFilterNum()
        // Requests the next page; page 1 comes through getLiveData(true).
        mTopLiveAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter.getLiveData(false)
        }, mRvList)

        // The divider starts fully lowered at 73dp, matching mOffset = 0.
        val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = AppUtils.dp2px(73f)
        mViewDeepLine.layoutParams = params
        // Shifts the divider up with the scrolled distance, between 0 and 73dp
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example with dp2px(73f) = 219: mOffset 200 and dy 30 gives 230, which is clamped
                // to 219, so the margin becomes 0; a later dy of -50 gives 169 and a margin of 50.
                if (dy > 0) {
                    if (mOffset < AppUtils.dp2px(73f)) {
                        if (mOffset + dy >= AppUtils.dp2px(73f)) {
                            mOffset = AppUtils.dp2px(73f)
                        } else {
                            mOffset += dy
                        }
                        val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = AppUtils.dp2px(73f) - mOffset
                        mViewDeepLine.layoutParams = params
                    }
                } else {
                    if (mOffset != 0) {
                        // Scrolling up can overshoot below zero, so the offset is floored at zero.
                        if (mOffset + dy <= AppUtils.dp2px(0f)) {
                            mOffset = AppUtils.dp2px(0f)
                        } else {
                            mOffset += dy
                        }
                        val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = AppUtils.dp2px(73f) - mOffset
                        mViewDeepLine.layoutParams = params
                    }
                }
            }
        })
    }

    private fun setFilterNum() {
        // The badge count is 0 or 1, because streamerStyle is the only filter counted.
        val num = if (mMap.get("streamerStyle").isNullOrEmpty()) {
            0
        } else {
            1
        }
        if (num == 0) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
        }
        mTvChooseNum.text = num.toString()
        // The empty view reads the badge's visibility, so it must be rebuilt after the badge
        // changes.
        setEmptyView()
    }

    private fun setEmptyView() {
        val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        // Without a filter the plain empty hint is shown; with a filter a title and a
        // filter-specific hint are shown.
        if (mTvChooseNum.visibility == View.GONE) {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopLiveAdapter.emptyView = emptyView
        // The empty view stays hidden until a load returns nothing, so it does not flash before
        // data arrives.
        mTopLiveAdapter.isUseEmpty(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_top
    }

    override fun loadData() {
        super.loadData()
        // Missing arguments become empty strings.
        val rootId = arguments?.getString("rootId") ?: ""
        val categoryId = arguments?.getString("id") ?: ""
        val categoryTitle = arguments?.getString("categoryTitle") ?: ""
        setRootCategoryId(rootId, categoryId, categoryTitle)
    }

    override fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokTopLiveBean>?) {
        // A fresh page 1 resets the trial-restriction wrapper and returns the divider to its
        // lowered position.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = params
        }

        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mTopLiveAdapter.setNewData(null)
                mTopLiveAdapter.isUseEmpty(true)
                mTopLiveAdapter.loadMoreEnd(false)
            } else {
                // An empty later page may add the trial-restriction view; loadMoreEnd(true) hides
                // the load-more footer when that happens.
                val hasWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                mTopLiveAdapter.isUseEmpty(true)
                mTopLiveAdapter.loadMoreEnd(hasWrapped)
            }
        } else {
            if (pageNo == 1) {
                mTopLiveAdapter.setNewData(list)
                if (list.size > 0) {
                    mRvList?.scrollToPosition(0)
                }
            } else {
                mTopLiveAdapter.addData(list)
            }
            mTopLiveAdapter.isUseEmpty(false)
            mTopLiveAdapter.loadMoreComplete()
        }
    }

    // With no styles returned, the filter group is hidden.
    override fun onStyleDataSuc(list: ArrayList<String>?) {
        if (list.isNullOrEmpty()) {
            mGroupChoose.visibility = View.GONE
        } else {
            mGroupChoose.visibility = View.VISIBLE

        }
    }

    fun setRootCategoryId(rootCategoryId: String, categoryId: String, categoryTitle: String) {
        // Calls made before the presenter is ready are ignored.
        if (!mIsInitPresenter) return
        // Same root and category as the presenter already holds means no reset and no reload.
        if (rootCategoryId == mPresenter.mRootCategoryId && categoryId == mPresenter.mCategoryId) return
        mPresenter.mRootCategoryId = rootCategoryId
        mPresenter.mCategoryId = categoryId
        mTvCategory.text = categoryTitle

        // Changing category clears the style filter in both maps so the old style is not sent with
        // the new category.
        mMap.remove("streamerStyle")
        mPresenter.mMap.remove("streamerStyle")
        setFilterNum()

        Log.d("setRootCategoryId", rootCategoryId)
        Log.d("setRootCategoryId", CategoryUtils.mTiktokUnSupportStreamerTagList.contains(rootCategoryId).toString())
        // Categories in this list do not support streamer tags, so the filter entry and its badge
        // are hidden.
        if (CategoryUtils.mTiktokUnSupportStreamerTagList.contains(rootCategoryId)) {
            mGroupChoose.visibility = View.GONE
            mTvChooseNum.visibility = View.GONE
        } else {
            mGroupChoose.visibility = View.VISIBLE
        }

        // The safe cast makes any other host count as not first load; then mIsFirstLoad stays
        // false and loading waits for getFirstLoad.
        if ((parentFragment?.parentFragment as? OnCheckFirstLoadListener)?.checkFirstLoad(parentFragment) == true) {
            mIsFirstLoad = true
            mPresenter.getStyleData()
            mPresenter.getLiveData(true)
        } else {
            mIsFirstLoad = false
        }
    }

    // Skips if the presenter is not ready or a load was already issued; otherwise marks the load
    // as issued and fetches styles and page 1.
    override fun getFirstLoad() {
        if (!mIsInitPresenter) return
        if (mIsFirstLoad) return
        mIsFirstLoad = true
        mPresenter.getStyleData()
        mPresenter.getLiveData(true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate is given mRvList as the list view it works with.
        return TopTrialRestrictionViewDelegate(supportActivity,mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
