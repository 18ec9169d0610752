/*
 * Shows one TikTok top-video ranking with a category label, a strip of date types and a filter
 * badge, and pages results from the presenter. The presenter holds the query state: title, root
 * and sub category ids, start and end dates, and the filter map. setTitle, setRootCategoryId and
 * the date popup write into that state and call getVideoData(true) for page one; the load-more
 * listener calls getVideoData(false). Results come back through onVideoDataSuc, which replaces or
 * appends rows and switches the empty view and trial-limit footer. While mDateAdapter is null the
 * widgets are still being set up, so setTitle does not request data.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.common.widget.CenterLayoutManager
import com.talravel.aidata.mvp.aidata.top.view.activity.OnCheckFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.top.view.adapter.TopDateSelectedAdapter
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopVideoContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopVideoBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopVideoPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopVideoAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

class TiktokTopVideoFragment : BaseInjectFragment<TiktokTopVideoPresenter>(), TiktokTopVideoContract.View, OnFirstLoadListener {

    // Centering layout manager for the horizontal date-type strip; it is assigned only on the
    // first run of initFilterList, which also reads it for scrolling.
    lateinit var mCenterLayoutManager: CenterLayoutManager
    // Stays null until the first initFilterList, and setTitle and initFilterList both branch on
    // that null.
    var mDateAdapter: TopDateSelectedAdapter? = null
    // Set once page one has been requested, so getFirstLoad does not request it again;
    // setRootCategoryId clears it when the parent refuses the load.
    private var mIsFirstLoad = false
    // Vertical scroll in px, clamped to 0..dp2px(73), that slides mViewDeepLine up; onVideoDataSuc
    // resets it on page one.
    private var mOffset = 0
    private lateinit var mTopVideoAdapter: TiktokTopVideoAdapter
    // Fragment copy of the active filters, only streamerStyle and recordTime here; it feeds the
    // badge count and is copied into the presenter's map.
    private val mMap = hashMapOf<String, String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_top
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    // The adapter must exist before initVideoAdapter and setTitle use it; setTitle runs while
    // mDateAdapter is still null, so it restores saved filters without fetching.
    override fun initWidget() {
        super.initWidget()
        mTopVideoAdapter = TiktokTopVideoAdapter(this)
        val title = arguments?.getString("title") ?: ""
        initVideoAdapter()
        setTitle(title)
        mTvCategory.maxWidth = AppUtils.dp2px(200f)
        mGroupChoose.visibility = View.VISIBLE
        // The last argument is true only when the current title is 热销作品榜.
        mViewCategoryType.setOnClickListener {
            (parentFragment?.parentFragment as TiktokTopFragment).showCategorySelectDialog(mTvCategory, mIvCategoryDown, mPresenter.mRootCategoryId, mPresenter.mCategoryId, false, mPresenter.mTopTitle == "热销作品榜")
        }
        initFilterList()
    }

    // Returns early for an unchanged title, so reselecting a tab keeps the current list and
    // filters.
    fun setTitle(type: String) {
        if (mPresenter.mTopTitle == type) {
            return
        }
        mPresenter.mTopTitle = type
        mTopVideoAdapter.setType(type)
        // Root category name, or "不限" when the root id matches no entry.
        val head = CategoryUtils.mTiktokCategory.filter { it.first?.id == mPresenter.mRootCategoryId }.getOrNull(0)?.first?.name ?: "不限"
        // For 热销作品榜 with a sub category the label joins both names, e.g. root A with sub B gives
        // "A-B"; other titles show only the root name.
        val categoryTitle = if (type == "热销作品榜" && mPresenter.mCategoryId != "") "$head-${CategoryUtils.mTiktokCategory.filter {
            if (it.first?.id == mPresenter.mRootCategoryId) {
                val secondList = it.second?.filter {
                    it.id == mPresenter.mCategoryId
                }
                if (secondList?.isEmpty() == false) {
                    return@filter true
                }
                return@filter false
            }
            return@filter false
        }.getOrNull(0)?.second?.filter {
            it.id == mPresenter.mCategoryId
        }?.getOrNull(0)?.name}" else head
        mTvCategory.text = categoryTitle
        // Filter history is stored per title and per user under the key title + "作品" + userId,
        // with an empty map as the default.
        val userId: Int by SpUserInfoUtils("userId", 0)
        var historyList: HashMap<String, String>? by SpUtils<HashMap<String, String>?>("${mPresenter.mTopTitle}作品$userId", hashMapOf())
        if (historyList == null) {
            historyList = hashMapOf()
        }
        mMap.clear()
        // mDateAdapter 尚未创建时取参数中的类目，且此时不请求数据
        val rootCategoryId = if (mDateAdapter == null) {
            arguments?.getString("rootId") ?: CategoryUtils.getCurrentCategoryId("tiktok")
        } else {
            mPresenter.mRootCategoryId
        }
        // History saved under another root category is cleared, so neither its streamerStyle nor
        // its recordTime is restored; with a matching root both are carried into mMap.
        if (historyList!!["rootCategoryId"] != rootCategoryId) {
            historyList!!.clear()
        } else {
            historyList!!["streamerStyle"]?.let {
                mMap["streamerStyle"] = it
            }
        }
        historyList!!["recordTime"]?.let {
            mMap["recordTime"] = it
        }

        // The presenter's filters are replaced, not merged, so filters from the previous title are
        // dropped.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)
        if (mDateAdapter != null) {
            mPresenter.getVideoData(true)
        }

        // Also rebuilds the empty view, whose text depends on the badge.
        setFilterNum()
    }

    // The first call builds the strip and its click handling; later calls only reset the selection
    // to 近期 with yesterday as both start and end, and do not fetch.
    private fun initFilterList() {
        if (mDateAdapter == null) {
            mCenterLayoutManager = CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8f)))
            mDateAdapter = TopDateSelectedAdapter("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日").apply {
                // Marks the tapped type as pressed and opens the date popup; dismissing resets the
                // pressed state.
                setOnItemClickListener { adapter, view, position ->
                    mDateAdapter?.let {
                        it.setPressDateType(it.data?.get(position) ?: "")
                    }
                    val type = mDateAdapter?.data?.get(position) ?: "日"
                    (parentFragment?.parentFragment as TiktokTopFragment).showDatePopWindow(type, mRvDateList, mPresenter.mStartDate, mPresenter.mEndDate, {
                        mDateAdapter?.resetPressDateType()
                    }, { selectDate, startDate, endDate, dayType ->
                        if (mPresenter.mStartDate == startDate && mPresenter.mEndDate == endDate && selectDate == mDateAdapter?.data?.get(position)) {
                            return@showDatePopWindow
                        }
                        mPresenter.changeDate(startDate, endDate)
                        mDateAdapter?.setDate(selectDate, startDate, endDate, dayType)
                        // Scrolls the tapped item into view only when it is not fully visible.
                        if (position > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || position < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
                            mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
                        }
                    })
                }
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            mDateAdapter?.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        // Fixed list of five date types; the selected type's index in it drives the scroll below.
        val mDateList = arrayListOf<String>()
        mDateList.add("近期")
        mDateList.add("周")
        mDateList.add("月")
        mDateList.add("季")
        mDateList.add("活动")
        mDateAdapter?.setNewData(mDateList)
        // indexOf gives -1 when the selected type is not in the list, and the >= 0 check then
        // skips scrolling; e.g. "近期" gives 0.
        val selectIndex = mDateList.indexOf(mDateAdapter?.mSelectedDateType)
        if (selectIndex > mCenterLayoutManager.findLastCompletelyVisibleItemPosition() || selectIndex < mCenterLayoutManager.findFirstCompletelyVisibleItemPosition()) {
            if (selectIndex >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), selectIndex)
            }
        }
    }

    private fun initVideoAdapter() {
        mRvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRvList.adapter = mTopVideoAdapter
        // Row decoration using 13 and dp2px(73f), the same 73dp as the divider slide below.
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73f)))
        mTopVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as TiktokTopVideoBean
            // Rows without a videoId show a toast instead of opening the detail screen.
            if (item.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", item.videoId ?: "")
            startActivity(intent)
        }
        mTopVideoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val bean = mTopVideoAdapter.data[position] as TiktokTopVideoBean
            // Long press opens the collect dialog with the video id and cover; nothing happens
            // when the collect manager is null.
            mTikTokGalleryCollectManager?.showCollectDialog((bean).videoId
                    ?: "", bean.coverUrl ?: "")
            return@setOnItemLongClickListener true
        }
        setFilterNum()
        // Load-more asks for the next page; the presenter tracks the page number.
        mTopVideoAdapter.setOnLoadMoreListener({
            mPresenter.getVideoData(false)
        }, mRvList)
        // Keeps the divider's top margin at 73dp minus mOffset. With 73dp = 219px, scrolling down
        // 100px gives margin 119; another 150px clamps mOffset to 219 and the margin to 0.
        // Scrolling up lowers mOffset back to 0.
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (mOffset >= AppUtils.dp2px(73f)) {
                        return
                    }
                    if (mOffset + dy >= AppUtils.dp2px(73f)) {
                        mOffset = AppUtils.dp2px(73f)
                    } else {
                        mOffset += dy
                    }
                    val layoutParams = (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.topMargin = AppUtils.dp2px(73f) - mOffset
                    mViewDeepLine.layoutParams = layoutParams
                } else {
                    if (mOffset == 0) {
                        return
                    }
                    if (mOffset + dy <= AppUtils.dp2px(0f)) {
                        mOffset = AppUtils.dp2px(0f)
                    } else {
                        mOffset += dy
                    }
                    val layoutParams = (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.topMargin = AppUtils.dp2px(73f) - mOffset
                    mViewDeepLine.layoutParams = layoutParams
                }
            }
        })
    }

    // Badge count is 0 to 2, one per non-empty streamerStyle or recordTime, and the badge is
    // hidden at 0.
    private fun setFilterNum() {
        var filterNum = if (mMap["streamerStyle"].isNullOrEmpty()) 0 else 1
        if (!mMap["recordTime"].isNullOrEmpty()) {
            filterNum++
        }
        if (filterNum == 0) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
        }
        mTvChooseNum.text = filterNum.toString()
        setEmptyView()
    }

    // Inflates a fresh empty layout on each call, with filter-specific text when the badge is
    // visible. isUseEmpty(false) keeps it hidden until onVideoDataSuc gets an empty result.
    private fun setEmptyView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mTvChooseNum.visibility == View.GONE) {
            view.mTvNoPictureTitle.visibility = View.GONE
            view.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            view.mTvNoPictureTitle.visibility = View.VISIBLE
            view.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            view.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mTopVideoAdapter.emptyView = view
        mTopVideoAdapter.isUseEmpty(false)
    }

    // An empty rootId argument makes setRootCategoryId fall back to the current default category.
    override fun loadData() {
        super.loadData()
        val rootCategoryId = arguments?.getString("rootId") ?: ""
        val categoryId = arguments?.getString("id") ?: ""
        val categoryTitle = arguments?.getString("categoryTitle") ?: ""
        setRootCategoryId(rootCategoryId, categoryId, categoryTitle)
    }

    // Page one resets the trial-limit wrapper and puts the divider back at 73dp before the rows
    // change.
    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokTopVideoBean>?) {
        var showTrialLimitTips = false
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            val layoutParams = (mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = AppUtils.dp2px(73f) - mOffset
            mViewDeepLine.layoutParams = layoutParams
        }
        // An empty first page clears the list. An empty later page asks the delegate whether to
        // show the trial-limit view, and that result goes to loadMoreEnd.
        if (list == null || list.isEmpty()) {
            if (pageNo == 1) {
                // 第一页的时候就没有数据
                mTopVideoAdapter.setNewData(null)
            } else {
                showTrialLimitTips = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }

            //没有数据
            mTopVideoAdapter.isUseEmpty(true)
            mTopVideoAdapter.loadMoreEnd(showTrialLimitTips)
        } else {
            // Page one replaces the rows and scrolls to the top; later pages append.
            if (pageNo == 1) {
                mTopVideoAdapter.setNewData(list)
                if (list.size > 0) {
                    mRvList?.scrollToPosition(0)
                }
            } else {
                mTopVideoAdapter.addData(list)
            }
            mTopVideoAdapter.isUseEmpty(false)
            mTopVideoAdapter.loadMoreComplete()
        }
    }

    // No-op when both ids equal the presenter's, so the same category does not reload.
    fun setRootCategoryId(rootCategoryId: String, categoryId: String, categoryTitle: String) {
        if (rootCategoryId == mPresenter.mRootCategoryId && categoryId == mPresenter.mCategoryId) {
            return
        }
        // An empty root id selects the current default category and clears the sub category, while
        // the label shows the first category's name.
        if (rootCategoryId == "") {
            mPresenter.mRootCategoryId = CategoryUtils.getCurrentCategoryId("tiktok")
            mPresenter.mCategoryId = ""
            mTvCategory.text = CategoryUtils.mTiktokCategory.getOrNull(0)?.first?.name ?: ""

        } else {
            mPresenter.mRootCategoryId = rootCategoryId
            mPresenter.mCategoryId = categoryId
            // 热销作品榜 shows the passed categoryTitle; other titles show the root category name.
            mTvCategory.text = if (mPresenter.mTopTitle == "热销作品榜") categoryTitle else CategoryUtils.mTiktokCategory.filter { it.first?.id == rootCategoryId }.getOrNull(0)?.first?.name ?: ""

        }
        // A category change drops streamerStyle from both filter maps but keeps recordTime.
        mMap.remove("streamerStyle")
        mPresenter.mMap.remove("streamerStyle")
        setFilterNum()
        // Fetches only when the grandparent fragment implements OnCheckFirstLoadListener and
        // approves; otherwise getFirstLoad does the first request later.
        if (parentFragment?.parentFragment is OnCheckFirstLoadListener && (parentFragment?.parentFragment as OnCheckFirstLoadListener).checkFirstLoad(parentFragment)) {
            mIsFirstLoad = true
            mPresenter.getVideoData(true)
        } else {
            mIsFirstLoad = false
        }
    }

    // Does nothing before the presenter is initialized or after page one was already requested.
    override fun getFirstLoad() {
        if (!mIsInitPresenter) return
        if (mIsFirstLoad) return
        mIsFirstLoad = true
        mPresenter.getVideoData(true)
    }

    // The trial-limit delegate works on the video list mRvList.
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
