/*
 * Shows a paged ranking of streamers for one chart title, with a horizontal date-type selector, a
 * category label and a single style-filter badge. Category and date choices are handed to dialogs
 * on the grandparent TiktokTopFragment. Results return through the presenter's onHostDataSuc and
 * onStyleDataSuc callbacks. The fragment keeps its own filter map, mMap, and copies it into
 * mPresenter.mMap. The first page is fetched either by setRootCategoryId, when the grandparent's
 * checkFirstLoad allows it, or later by getFirstLoad, and mIsFirstLoad stops a second fetch.
 */
package com.talravel.aidata.mvp.tiktok.top.view.fragment

import android.content.Intent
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
import com.talravel.aidata.mvp.tiktok.host.view.activity.TikTokHostDetailActivity
import com.talravel.aidata.mvp.tiktok.top.impl.TiktokTopHostContract
import com.talravel.aidata.mvp.tiktok.top.model.TiktokTopHostBean
import com.talravel.aidata.mvp.tiktok.top.presenter.TiktokTopHostPresenter
import com.talravel.aidata.mvp.tiktok.top.view.adapter.TiktokTopHostAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_tiktok_top.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*

class TiktokTopHostFragment : BaseInjectFragment<TiktokTopHostPresenter>(), TiktokTopHostContract.View, OnFirstLoadListener {

    private lateinit var mTopHostAdapter: TiktokTopHostAdapter
    lateinit var mCenterLayoutManager: CenterLayoutManager
    var mDateAdapter: TopDateSelectedAdapter? = null
    // Set to true once the first page has been requested, either in setRootCategoryId or in
    // getFirstLoad, so getFirstLoad does not repeat the request.
    private var mIsFirstLoad = false
    // Local filter values; only the "rootCategoryId" and "streamerStyle" keys are written here,
    // and only "streamerStyle" drives the badge.
    private val mMap = HashMap<String, String>()

    // Pixels the list has scrolled down, kept between 0 and dp2px(73); the top margin of
    // mViewDeepLine is dp2px(73) minus this value.
    private var mOffset = 0

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_top
    }

    override fun initWidget() {
        super.initWidget()
        val title = arguments?.getString("title") ?: ""
        // initAdapter must run before setTitle, because setTitle calls setType on the lateinit
        // mTopHostAdapter.
        initAdapter()
        setTitle(title)
        mTvCategory.maxWidth = AppUtils.dp2px(200F)

        mGroupChoose.visibility = View.VISIBLE
        mViewChoose.setOnClickListener {
            // This click only records the current root category in mMap; it sends no request and
            // opens nothing.
            mMap["rootCategoryId"] = mPresenter.mRootCategoryId
        }

        mViewCategoryType.setOnClickListener {
            val parent = parentFragment?.parentFragment as TiktokTopFragment
            val lineIcon = mIvCategoryDown
            // The last argument is true only for the same two titles that setTitle treats
            // specially when building the category label.
            parent.showCategorySelectDialog(
                mTvCategory, lineIcon, mPresenter.mRootCategoryId, mPresenter.mCategoryId, true,
                    mPresenter.mTopTitle == "直播飙升榜" || mPresenter.mTopTitle == "直播热销榜"
            )
        }
        initFilterList()

    }

    fun setTitle(type: String) {
        // An unchanged title returns at once, so a repeated call neither rebuilds the label nor
        // refetches.
        if(mPresenter.mTopTitle == type) return
        mPresenter.mTopTitle =  type
        mTopHostAdapter.setType(type)
        val rootId = mPresenter.mRootCategoryId

        var currentCategory = CategoryUtils.mTiktokCategory
            .filter { it.first?.id == rootId }
            .getOrNull(0)
        // The label falls back to the literal default text when rootId has no entry in
        // mTiktokCategory.
        val filterTitle = currentCategory?.first?.name ?: "不限"
        var categoryTitle = filterTitle
        // Only for the two special titles with a non-empty mCategoryId is the child name appended,
        // giving "<root name>-<child name>". Every other case shows just the root name.
        categoryTitle = if (type == "直播飙升榜" || type == "直播热销榜"){
            if(mPresenter.mCategoryId != ""){
                currentCategory =  CategoryUtils.mTiktokCategory
                    .filter { it.first?.id == rootId && it.second?.any { third -> third.id == mPresenter.mCategoryId } == true }
                    .getOrNull(0)
                categoryTitle += "-"+currentCategory?.second?.firstOrNull { it.id == mPresenter.mCategoryId }?.name
            }
            categoryTitle
        } else {
            filterTitle
        }
        mTvCategory.text = categoryTitle

        val userId: Int by SpUserInfoUtils("userId", 0)
        // The history map comes from a property delegate keyed by the chart title, a fixed suffix
        // and the user id, so each title and user has its own saved filters.
        var historyList: HashMap<String, String>? by SpUtils(mPresenter.mTopTitle+"达人${userId}", HashMap<String, String>())
        if(historyList == null) historyList = HashMap<String, String>()
        mMap.clear()

        //未筛选过，默认定位到父页面类目选择
        val categoryId: String = if(mDateAdapter  == null)
                arguments?.getString("rootId") ?: CategoryUtils.getCurrentCategoryId("tiktok")
            else
                mPresenter.mRootCategoryId
        // A saved "streamerStyle" is restored only when the saved root category matches the
        // current one; otherwise the history is cleared.
        if(historyList!!["rootCategoryId"]  != categoryId){
            historyList!!.clear()
        } else {
            historyList!!["streamerStyle"]?.let { mMap["streamerStyle"] = it }
        }
        // The presenter's map is replaced by the contents of mMap, so both hold the same filters
        // before any request.
        mPresenter.mMap.clear()
        mPresenter.mMap.putAll(mMap)

        // The first call, made from initWidget, skips the fetch; later title changes reload page
        // 1.
        if(mDateAdapter  != null) mPresenter.getHostData(true)
        setFilterNum()
    }

    private  fun initAdapter() {
        mTopHostAdapter = TiktokTopHostAdapter(this)
        mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(73F)))
        mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mRvList.adapter = mTopHostAdapter
        // The streamerId of the tapped row is passed to the detail screen under the "id" extra.
        mTopHostAdapter.setOnItemClickListener { adapter, _, position ->
            val goodsId = (adapter.data[position] as TiktokTopHostBean).streamerId
            val intent =  Intent(activity, TikTokHostDetailActivity::class.java)
            intent.putExtra("id", goodsId)
            startActivity(intent)
        }

        setFilterNum()
        mTopHostAdapter.setOnLoadMoreListener({
            // Load-more asks the presenter for the next page; passing true elsewhere restarts from
            // page 1.
            mPresenter.getHostData(false)
        }, mRvList)

        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example, if dp2px(73) is 219: with mOffset at 200, scrolling down by 30 clamps
                // mOffset to 219 and the margin becomes 0. Scrolling up by 50 from there gives
                // mOffset 169 and a margin of 50.
                if(dy > 0){
                    if(mOffset < AppUtils.dp2px(73F)) {
                        mOffset = if(mOffset + dy >= AppUtils.dp2px(73F)) AppUtils.dp2px(73F) else mOffset+dy
                        val layoutParams = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = AppUtils.dp2px(73F) - mOffset
                        mViewDeepLine.layoutParams = layoutParams

                    }
                } else {
                    if(mOffset != 0){
                        mOffset = if(mOffset + dy <= AppUtils.dp2px(0F)) AppUtils.dp2px(0F) else mOffset+dy
                        val layoutParams = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams

                        layoutParams.topMargin = AppUtils.dp2px(73F) - mOffset
                        mViewDeepLine.layoutParams = layoutParams
                    }
                }
            }
        })
    }

    private fun setFilterNum() {
        // The badge count is only 0 or 1, decided by whether mMap has a non-empty "streamerStyle" value.
        val filterNum = if (mMap["streamerStyle"].isNullOrEmpty()) 0 else  1
        if (0 == filterNum) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
        }
        mTvChooseNum.text = filterNum.toString()
        setEmptyView()
    }


    private fun initFilterList() {
        // The first call builds the selector with the default type and yesterday as both start and
        // end dates. Later calls reset the existing adapter and the presenter dates to those same
        // defaults.
        if (null == mDateAdapter) {
            mCenterLayoutManager = CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mRvDateList.layoutManager = mCenterLayoutManager
            mRvDateList.addItemDecoration(RecyclerItemDecoration(55, AppUtils.dp2px(8F)))
            mDateAdapter = TopDateSelectedAdapter("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            // Tapping a type marks it as pressed and opens the grandparent's date popup. The
            // dismiss callback clears the pressed state.
            mDateAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
                mDateAdapter?.setPressDateType(mDateAdapter?.data?.get(position) ?: "")
                val parent = parentFragment?.parentFragment as TiktokTopFragment
                val defaultType = mDateAdapter?.data?.get(position)?:"日"
                parent.showDatePopWindow(defaultType, mRvDateList, mPresenter.mStartDate, mPresenter.mEndDate, { mDateAdapter?.resetPressDateType() },
                { dateType, startDate, endDate, dateText ->
                    if (mPresenter.mStartDate != startDate || mPresenter.mEndDate != endDate || dateType != mDateAdapter?.data?.get(position)) {
                        mPresenter.changeDate(startDate, endDate)
                        mDateAdapter?.setDate(dateType, startDate, endDate, dateText)
                        if (!((position) <= mCenterLayoutManager.findLastCompletelyVisibleItemPosition())
                            || !((position) >= mCenterLayoutManager.findFirstCompletelyVisibleItemPosition())) {
                            mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), position)
                        }
                    }
                })
            }
            mRvDateList.adapter = mDateAdapter
        } else {
            mDateAdapter?.setDate("近期", DateUtils.getDate(-1), DateUtils.getDate(-1), "昨日")
            mPresenter.mStartDate = DateUtils.getDate(-1)
            mPresenter.mEndDate = DateUtils.getDate(-1)
        }
        // The five date types are fixed; setNewData replaces whatever the adapter held before.
        val dataList = ArrayList<String>()
        dataList.add("近期")
        dataList.add("周")
        dataList.add("月")
        dataList.add("季")
        dataList.add("活动")

        mDateAdapter?.setNewData(dataList)

        // 选中
        val selectPosition = dataList.indexOf(mDateAdapter?.mSelectedDateType)
        if (!(selectPosition <= mCenterLayoutManager.findLastCompletelyVisibleItemPosition())
            || !(selectPosition >= mCenterLayoutManager.findFirstCompletelyVisibleItemPosition())) {
            if (selectPosition >= 0) {
                mCenterLayoutManager.smoothScrollToPosition(mRvDateList, RecyclerView.State(), selectPosition)
            }
        }
    }

    // A fresh empty view is inflated on each call. Its texts depend on whether the filter badge is
    // visible.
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
        mTopHostAdapter.setEmptyView(view)
        // The empty view stays hidden until onHostDataSuc receives an empty result and enables it.
        mTopHostAdapter.isUseEmpty(false)
    }

    override fun onHostDataSuc(pageNo: Int, list: ArrayList<TiktokTopHostBean>?) {
        // Page 1 resets the trial wrapper and puts mViewDeepLine back at the full 73dp margin,
        // matching the scroll-to-top below.
        if (1 == pageNo) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mOffset = 0
            val layoutParams = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = AppUtils.dp2px(73F) - mOffset
            mViewDeepLine.layoutParams = layoutParams
        }
        if (list.isNullOrEmpty()) {
            var showWrapper = false
            // An empty page 1 clears the list. An empty later page may wrap the trial restriction
            // view, and that result is passed to loadMoreEnd.
            if (1 == pageNo) {
                mTopHostAdapter.setNewData(null)
            } else {
                showWrapper = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopHostAdapter.isUseEmpty(true)
            mTopHostAdapter.loadMoreEnd(showWrapper)
        } else {
            // Page 1 replaces the data and scrolls to the top; later pages are appended.
            if (1 == pageNo) {
                mTopHostAdapter.setNewData(list)
                if(list.size > 0)  mRvList.scrollToPosition(0)
            } else {
                mTopHostAdapter.addData(list)
            }
            mTopHostAdapter.isUseEmpty(false)
            mTopHostAdapter.loadMoreComplete()
        }
    }

    override fun onStyleDataSuc(list: ArrayList<String>?) {
        //当前分类不支持时，隐藏筛选
        if(list.isNullOrEmpty()) {
            mGroupChoose.visibility = View.GONE
        } else {
            mGroupChoose.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        super.loadData()
        val rootId = arguments?.getString("rootId") ?: ""
        val id = arguments?.getString("id") ?: ""
        val categoryTitle = arguments?.getString("categoryTitle") ?: ""
        setRootCategoryId(rootId, id, categoryTitle)
    }

    fun setRootCategoryId(rootCategoryId: String, categoryId: String, categoryTitle: String){
        // Returns early when both ids are unchanged, which avoids clearing the style filter and
        // refetching.
        if(rootCategoryId == mPresenter.mRootCategoryId && categoryId == mPresenter.mCategoryId) return
        mPresenter.mRootCategoryId = rootCategoryId
        mPresenter.mCategoryId = categoryId

        mTvCategory.text = categoryTitle

        // The style filter is removed from both maps and style data is requested again for the new
        // category.
        mMap.remove("streamerStyle")
        mPresenter.mMap.remove("streamerStyle")
        mPresenter.getStyleData()
        setFilterNum()

        //不支持达人标签的类目，隐藏筛选
        if(CategoryUtils.mTiktokUnSupportStreamerTagList.contains(rootCategoryId)) {
            mGroupChoose.visibility = View.GONE
            mTvChooseNum.visibility = View.GONE
        } else {
            mGroupChoose.visibility = View.VISIBLE
        }
        val parent = parentFragment?.parentFragment

        // When the grandparent does not implement OnCheckFirstLoadListener or declines,
        // mIsFirstLoad stays false and getFirstLoad fetches later.
        if (parent !is OnCheckFirstLoadListener || !parent.checkFirstLoad(parentFragment)) {
            mIsFirstLoad = false
        } else {
            mIsFirstLoad = true
            mPresenter.getHostData(true)

        }
    }

    // Fetches page 1 at most once, and only after the presenter has been initialised.
    override fun getFirstLoad() {
        // 防止Fragment没有完全初始化
        if (!mIsInitPresenter) {
            return
        }
        //已经请求过数据
        if (mIsFirstLoad) {
            return
        }
        mIsFirstLoad = true
        mPresenter.getHostData(true)
    }

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The trial restriction view is built around mRvList, which onHostDataSuc wraps when a
        // later page comes back empty.
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

}
