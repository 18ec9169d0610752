/*
 * Shows a paged list of ranked topics, with a horizontal strip of date periods and a category
 * picker above it. The presenter holds the title, the category ids and the date range, and loads
 * pages. Results come back through onTopicDataSuc, which replaces or appends the adapter data.
 * Scrolling moves a divider line by tracking a scroll offset. The first load waits until the
 * grandparent OnCheckFirstLoadListener approves it in setRootCategoryId, or until getFirstLoad is
 * called.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopTopicContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopTopicBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopTopicPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopTopicAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*

class TiktokTopTopicFragment : BaseInjectFragment<TiktokTopTopicPresenter>(),
    TiktokTopTopicContract.View,OnFirstLoadListener {

    // Becomes true once page one has been requested, so getFirstLoad does not request it again.
    private var mIsFirstLoad: Boolean = false
    // Scroll distance, kept between 0 and dp2px(73f); the divider's topMargin is always dp2px(73f)
    // minus this value.
    private var mOffset = 0
    // Stays null until initFilterList builds it; setTitle checks for null here so it does not load
    // data before the widgets exist.
    var mDateAdapter: TopDateSelectedAdapter? = null
    lateinit var mCenterLayoutManager: CenterLayoutManager
    private lateinit var mTopTopicAdapter: TiktokTopTopicAdapter

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_top


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

   // initAdapter must run before setTitle, because setTitle calls the lateinit mTopTopicAdapter.
   // mDateAdapter is still null at that point, so setTitle only stores the title and does not
   // load.
   override fun initWidget() {
        super.initWidget()

       val title = arguments?.getString("title") ?: ""
       initAdapter()
       setTitle(title)
        mTvCategory.setMaxWidth(AppUtils.dp2px(200f))
        mGroupChoose.visibility = View.GONE
        mViewCategoryType.setOnClickListener {
            // Requires the grandparent fragment to be a TiktokTopFragment; the non-null cast
            // throws otherwise.
            val parentFragment = parentFragment?.parentFragment as TiktokTopFragment
            parentFragment.showCategorySelectDialog(mTvCategory, mIvCategoryDown,mPresenter.mRootCategoryId,mPresenter.mCategoryId, false, false)
        }

        initFilterList()
    }

    // Does nothing when the title is unchanged. Otherwise it stores the title, passes it to the
    // adapter, and reloads page one once the date strip exists.
    fun setTitle(type:String){
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        mTopTopicAdapter.setType(type)
        if (mDateAdapter != null) {
            mPresenter.getTopicData(true)
        }
    }

    private fun initAdapter() {
        mTopTopicAdapter = TiktokTopTopicAdapter(this)
        mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        mRvList.adapter = mTopTopicAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73f)))
        setFilterNum()
        mTopTopicAdapter.setOnLoadMoreListener({
            // false asks the presenter for the next page rather than a refresh.
            mPresenter.getTopicData(false)
        }, mRvList)
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down grows mOffset up to the cap. Example with dp2px(73f)=200: mOffset
                // 180 and dy 50 adds only 20, reaching 200, so topMargin becomes 0.
                when {
                    dy > 0 -> {
                        if (mOffset < AppUtils.dp2px(73f)) {
                            mOffset += if (mOffset + dy >= AppUtils.dp2px(73f)) {
                                AppUtils.dp2px(73f) - mOffset
                            } else {
                                dy
                            }
                            (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                                AppUtils.dp2px(73f) - mOffset
                            // Assigning the mutated params back makes the view apply the new
                            // topMargin.
                            mViewDeepLine.layoutParams = mViewDeepLine.layoutParams
                        }
                    }
                    // Runs for dy <= 0, but only while mOffset is nonzero, and never goes below 0.
                    // Example: mOffset 30 and dy -50 adds -30, so mOffset is 0 and topMargin is
                    // back to 200.
                    mOffset != 0 -> {
                        mOffset += if (mOffset + dy <= AppUtils.dp2px(0f)) {
                            AppUtils.dp2px(0f) - mOffset
                        } else {
                            dy
                        }
                        (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                            AppUtils.dp2px(73f) - mOffset
                        mViewDeepLine.layoutParams = mViewDeepLine.layoutParams
                    }
                }
            }
        })

    }

    // Hides the count before setEmptyView, because setEmptyView picks its texts from this view's
    // visibility.
    private fun setFilterNum() {
        mTvChooseNum.visibility = View.GONE
        mTvChooseNum.text = 0.toString()
        setEmptyView()
    }

    // The first call builds the layout manager, the spacing, the adapter and its click handling.
    // Later calls reset the selection to "近期" with yesterday's date for both start and end, in the
    // adapter and in the presenter.
    private fun initFilterList() {
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity,RecyclerView.HORIZONTAL,false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            mDateAdapter = TopDateSelectedAdapter("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日").apply {
                // A tap marks the item as pressed and opens the date popup. Dismissing the popup
                // clears the mark; confirming it runs the second callback.
                setOnItemClickListener { _, _, position ->
                    mDateAdapter?.setPressDateType(mDateAdapter?.data?.get(position) ?: "")
                    val parentFragment = parentFragment?.parentFragment as TiktokTopFragment
                    parentFragment.showDatePopWindow(
                        mDateAdapter?.data?.get(position) ?: "日",
                        mRvDateList,
                        mPresenter.mStartDate,
                        mPresenter.mEndDate, {
                            mDateAdapter?.resetPressDateType()
                        },{ type, startData, endData,title ->
                            if (mPresenter.mStartDate == startData &&
                                mPresenter.mEndDate == endData &&
                                type == mDateAdapter?.data?.get(position)) {
                                return@showDatePopWindow
                            }
                            // The presenter's dates change first, then the chip shows the new
                            // label. The tapped chip is scrolled to if it is not fully visible.
                            mPresenter.changeDate(startData, endData)
                            mDateAdapter?.setDate(type, startData, endData,title)
                            if (position > mCenterLayoutManager.findLastCompletelyVisibleItemPosition()
                                || position < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                                mCenterLayoutManager.smoothScrollToPosition(mRvDateList,RecyclerView.State(), position)
                            }
                        }
                    )
                }
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            mDateAdapter!!.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        // Fixed list of five period types; it replaces the adapter's data on every call.
        val list = ArrayList<String>()
        list.add("近期")
        list.add("周")
        list.add("月")
        list.add("季")
        list.add("活动")
        mDateAdapter?.setNewData(list)
        // indexOf gives -1 when the selected type is not in the list. -1 passes the visibility
        // test, so the inner check keeps it from being used as a scroll target.
        val indexOf = list.indexOf(mDateAdapter?.mSelectedDateType)
        if (indexOf > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() ||
            indexOf < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            if (indexOf >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList,RecyclerView.State(), indexOf)
            }
        }
    }

    // Inflates a new empty layout on each call. With the count hidden it shows only the
    // recommendation tip; otherwise it shows the filter title and detail tips. isUseEmpty(false)
    // keeps it hidden until a load comes back empty.
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)

        if (mTvChooseNum.visibility == View.GONE) {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mTopTopicAdapter.emptyView = view
        mTopTopicAdapter.isUseEmpty(false)
    }

    // Page one resets the trial wrapper and moves the divider back to offset 0, matching the
    // list's scroll back to the top.
    override fun onTopicDataSuc(pageNo: Int, list: ArrayList<TiktokTopTopicBean>?) {
        var isWrapper = false
        if (pageNo == 1) {
            //首次加载重置试用引导标志
            mTrialRestrictionViewDelegate?.let {
                it.resetWrapper()
            }
            mOffset = 0
            (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams).topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = mViewDeepLine.layoutParams
        }

        // An empty page one clears the list. An empty later page asks the trial delegate to wrap
        // its restriction view, and the result goes to loadMoreEnd. Either way the empty view is
        // switched on.
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mTopTopicAdapter.setNewData(null)
            } else {
                mTrialRestrictionViewDelegate?.let {
                    isWrapper = it.wrapTrialRestrictionView()
                }
            }
            mTopTopicAdapter.isUseEmpty(true)
            mTopTopicAdapter.loadMoreEnd(isWrapper)
            return
        }

        // Page one replaces the data and scrolls to the top; later pages are appended. Load-more
        // is then marked complete so the next page can be requested.
        if (pageNo == 1) {
            mTopTopicAdapter.setNewData(list)
            if (list.size > 0) {
                mRvList?.scrollToPosition(0)
            }
        } else {
            mTopTopicAdapter.addData(list)
        }
        mTopTopicAdapter.isUseEmpty(false)
        mTopTopicAdapter.loadMoreComplete()

    }


    // Missing arguments become empty strings. An empty rootId makes setRootCategoryId fall back to
    // the current tiktok category.
    override fun loadData() {
        super.loadData()
        val argumentMap = arguments
        val categoryTitle = argumentMap?.getString("categoryTitle") ?: ""
        val rootId = argumentMap?.getString("rootId") ?: ""
        val id = argumentMap?.getString("id") ?: ""
        setRootCategoryId(rootId, id, categoryTitle)
    }

    // The same root and sub ids as the presenter's are ignored. An empty root takes CategoryUtils'
    // current tiktok id, clears the sub id and shows the first category's name, or "" if there is
    // none.
    fun setRootCategoryId(rootCategoryId: String, categoryId: String, categoryTitle: String) {
        if (rootCategoryId == mPresenter.mRootCategoryId && categoryId == mPresenter.mCategoryId) {
            return
        }
        if (rootCategoryId == "") {
            mPresenter.mRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
            mPresenter.mCategoryId = ""
            mTvCategory.text = CategoryUtils.mTiktokCategory.getOrNull(0)?.first?.name
                    ?: ""
        } else {
            mPresenter.mRootCategoryId = rootCategoryId
            mPresenter.mCategoryId = categoryId
            mTvCategory.text = categoryTitle
        }
        // Loads page one now only if the grandparent approves via checkFirstLoad; otherwise the
        // load waits for getFirstLoad.
        val checkFirstLoadFragment = parentFragment?.parentFragment
        if (checkFirstLoadFragment is OnCheckFirstLoadListener &&
            checkFirstLoadFragment.checkFirstLoad(parentFragment)) {
            mIsFirstLoad = true
            mPresenter.getTopicData(true)
        } else {
            mIsFirstLoad = false
        }
    }

    // Ignored before the presenter is initialised, and ignored once a first load has been started,
    // so page one is requested at most once this way.
    override fun getFirstLoad() {
        if (!mIsInitPresenter) {
            return
        }
        if (mIsFirstLoad) {
            return
        }
        mIsFirstLoad = true
        mPresenter.getTopicData(true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // The restriction view is tied to the topic list, and onTopicDataSuc resets and wraps it.
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
