/*
 * Shows one host's live streams as a paged list, with a sort popup, a date-range dropdown, a
 * filter dialog and a search entry. The id argument, the date range, the sort code and the filter
 * map are all written into fields of the presenter. The presenter reports each page back through
 * onLiveDataSuc, which replaces or appends the adapter data. navigate applies parameters sent in a
 * jump event: it clears the filters, sets the dates and picks a sort label. initWidget must run
 * before loadData, navigate or showFilter, because the adapter, the popups and mBinding are
 * lateinit and are only set up there.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.databinding.FragmentTiktokShopDetailLiveV2Binding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailLiveInfoContract
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostDetailLiveInfoPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live.HostDetailLiveListDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live.HostDetailLiveListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.live.HostDetailLiveListParamsConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * 直播-直播列表
 */
class HostLiveListFragment : BaseInjectFragment<HostDetailLiveInfoPresenter>(), HostDetailLiveInfoContract.View,
    IChooseControlAbility, INavigate{
    /**
     * May be null, so every use falls back: the presenter dates become empty strings and the
     * dropdown label becomes "近30天".
     */
    private val mDefaultDate = TikTokHostDateModel.getDateByDesc("近30天")

    companion object {
        // The id is stored under the "id" key, which initWidget reads back; if it is missing, mId
        // stays "".
        fun newInstance(id: String) = HostLiveListFragment().apply {
            val bundle = Bundle()
            bundle.putString("id", id)
            arguments = bundle
        }
    }

    /**
     * 参数
     */
    private var mId = ""

    /**
     * createViewByViewBinding copies this delegate into mBinding, so that callback must run before
     * any method that touches mBinding.
     */
    private val binding by viewBinding(FragmentTiktokShopDetailLiveV2Binding::bind)

    private lateinit var mBinding: FragmentTiktokShopDetailLiveV2Binding

    /**
     * 直播列表适配器
     */
    private lateinit var mLiveAdapter: MonitorLiveAdapter

    private lateinit var mDatePopupManager : SimpleRankPopupManager
    private lateinit var mSortPopupManager : SimpleRankPopupManager

    override fun createViewByViewBinding() {
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    override fun initWidget() {
        super.initWidget()
        // The presenter gets the id and the default date range here, before loadData makes its
        // first request.
        mId= arguments?.getString("id")?:""
        mPresenter.mId = mId

        mPresenter.mStartDate = mDefaultDate?.startDate?: ""
        mPresenter.mEndDate = mDefaultDate?.endDate?: ""
        //初始化直播列表适配器
        mLiveAdapter = MonitorLiveAdapter(this)
        initLiveHostAdapter()

        initSortView()

        initDateSelectorView()

        // The search page gets its entry type and type as extras, and the current filter map
        // through a sticky EventBus event. A sticky event stays stored after posting, so the new
        // activity can still read it once it starts.
        mBinding.mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailLive")
            intent.putExtra("type", "live")
            // 当前筛选条件通过粘性事件传给搜索页
            val event = ListSearchBaseMapEvent()
            event.anyMap = mPresenter.mMap
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }


    private fun initSortView() {
        val list = resources.getStringArray(R.array.array_tiktok_host_live_rank).toList()
        // The popup position indexes the same string list that labels the rows. The chosen label
        // is passed to requestDataBySort, so the array entries must match the labels in that
        // method exactly.
        mSortPopupManager = SimpleRankPopupManager(mContext!!,object : SimpleRankPopupManager.OnDropDownPopupCallback{
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val sortName = list[position]
                requestDataBySort(sortName)
                mBinding.mTvTypes.text = sortName
                mSortPopupManager.setSelect(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvTypes,mBinding.mTvIconDowns,false)
                }
            }
        }).apply {
            // Caps the popup at 40% of the screen height; for example, a 2000 px screen gives 800.
            mMaxHeight = ((AppUtils.getScreenHeight()*0.4f).toInt())
            setAdapterData(list)
        }
        // Starts on the first array entry; an empty array would throw here.
        mBinding.mTvTypes.text =list[0]

        mBinding.mViewTypeClicks.setOnClickListener {
            // Marks the current label as selected when the popup opens, and falls back to the
            // first row when the label is not found.
            var selectIndex = list.indexOf(mBinding.mTvTypes.text)
            if (selectIndex == -1) {
                selectIndex = 0
            }
            mSortPopupManager.setSelect(selectIndex)
            mSortPopupManager.showPopupWindow(mBinding.mViewTypeClicks)
            AnimationUtil.setRankAnimation(mBinding.mTvTypes,mBinding.mTvIconDowns,true)
        }


    }


    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // The register, the data fetcher and the params converter are set on mFilterFragment, not
        // on the chooseFragment argument.
        mFilterFragment.setFilterItemRegister(HostDetailLiveListFilterItemRegister()).setDataFetcher(HostDetailLiveListDataFetcher()).setDataParamsConvert(
            HostDetailLiveListParamsConvert()
        )
    }

    /**
     * 按排序表示请求数据
     */
    private fun requestDataBySort(rankName:String){
        // Maps each sort label to a rank code. Each descending code is odd and its ascending pair
        // is the next even number: for example, "直播销量降序" gives "7" and "直播销量升序" gives "8". A label
        // that matches no branch leaves the rank type unchanged.
        when (rankName) {
            "开播时间降序" -> {
                mPresenter.setRankType("1")
            }
            "开播时间升序" -> {
                mPresenter.setRankType("2")
            }
            "直播销售额降序" -> {
                mPresenter.setRankType("9")
            }
            "直播销售额升序" -> {
                mPresenter.setRankType("10")
            }
            "直播销量降序" -> {
                mPresenter.setRankType("7")
            }
            "直播销量升序" -> {
                mPresenter.setRankType("8")
            }
            "点赞数降序" -> {
                mPresenter.setRankType("13")
            }
            "点赞数升序" -> {
                mPresenter.setRankType("14")
            }
            "观看人次降序" ->{
                mPresenter.setRankType("3")
            }
            "观看人次升序" ->{
                mPresenter.setRankType("4")
            }
            "上架商品数降序" -> {
                mPresenter.setRankType("11")
            }
            "上架商品数升序" -> {
                mPresenter.setRankType("12")
            }
        }

    }

    /**
     * 初始化时间选择
     */
    private  fun  initDateSelectorView() {

        // listStr and list share the same order, so one popup position picks both the label and
        // its DateBean.
        val list = TikTokHostDateModel.dateList
        val listStr= list.map { it.desc }
        mDatePopupManager = SimpleRankPopupManager(mContext!!,object : SimpleRankPopupManager.OnDropDownPopupCallback{
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val title =  listStr[position]
                mDatePopupManager.setSelect(position)
                mBinding.mDpDate.content = title
                requestDataByDate(list[position])
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    // Collapses the dropdown whenever the popup closes, so the arrow state follows
                    // the popup.
                    mBinding.mDpDate.shrink()
                }
            }

        })

        mBinding.mDpDate.content = mDefaultDate?.desc?:"近30天"
        mDatePopupManager.setAdapterData(listStr)
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback{
            override fun onExpand() {

                // Reselects the row whose desc equals the shown label, or the first row if none
                // matches.
                var selectIndex = listStr.indexOfFirst { it ==mBinding.mDpDate.content  }
                if (selectIndex == -1) {
                    selectIndex = 0
                }
                mDatePopupManager.setSelect(selectIndex)
                mDatePopupManager.showPopupWindow(mBinding.mDpDate)
            }

            override fun onShrink() {
            }

        })


    }
    /**
     * 按时间请求数据
     */
    private fun requestDataByDate(date: DateBean){
        // Passes the chosen range's start and end to the presenter together.
        mPresenter.setDate(date.startDate, date.endDate)
    }



    /**
     * 初始化直播列表适配器
     */
    private fun initLiveHostAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mLiveAdapter
        // Opens the live detail page with the row's liveId, title and cover; a null field is sent
        // as "".
        mLiveAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mLiveAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId ?: "")
            intent.putExtra("title", bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl ?: "")
            startActivity(intent)
        }
        // The empty view shows only the tip text, with its title hidden. isUseEmpty(false) keeps
        // it hidden until a response arrives, so an empty list is not shown as "no data" while the
        // first load is still running.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val emptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        emptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mLiveAdapter.emptyView = emptyView
        mLiveAdapter.isUseEmpty(false)
        //设置上拉加载更多事件监听
        mLiveAdapter.setOnLoadMoreListener({
            // false asks for the next page; loadData and a filter change pass true for a fresh
            // first page.
            mPresenter.getLiveList(false)
        }, mBinding.mRvList)
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getLiveList(true)
    }

    override fun onLiveDataSuc(pageNo: Int, list: ArrayList<TiktokBaseLiveBean>?) {
        // A null or empty page stops paging. Only page 1 clears the list, so if page 3 comes back
        // empty, the rows from pages 1 and 2 stay and only the load-more footer ends.
        if (list.isNullOrEmpty()) {
            if (pageNo == 1) {
                mLiveAdapter.setNewData(null)
            }
            mLiveAdapter.isUseEmpty(true)
            mLiveAdapter.loadMoreEnd()
            return
        }
        // Page 1 replaces the list and later pages append. loadMoreComplete lets the next scroll
        // to the bottom ask for another page.
        if (pageNo == 1) {
            mLiveAdapter.setNewData(list)
        } else {
            mLiveAdapter.addData(list)
        }
        mLiveAdapter.isUseEmpty(false)
        mLiveAdapter.loadMoreComplete()


    }


    override fun getFilterSelectCount() = mFilterFragment.getFilterSelectedNum()

    override fun showFilter(constraintParams: Map<String, String>) {
        // Does nothing until the presenter is injected.
        if (!isPresenterInitialized()) {
            return
        }
        mFilterFragment.setFilterData {
            // The same map as last time returns early, so closing the dialog without changes makes
            // no new request.
            if (mChooseResultParams == it) {
                return@setFilterData
            }
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            // The presenter's map is refilled from the copy, and the list reloads from page 1 and
            // scrolls to the top. The parent then refreshes its filter-count badge from
            // getFilterSelectCount.
            mPresenter.mParams.clear()
            mPresenter.mParams.putAll(mChooseResultParams)
            mPresenter.getLiveList(true)
            val data = mLiveAdapter.data
            if (data.isNotEmpty()) {
                mBinding.mRvList.scrollToPosition(0)
            }
            val hostFragment = parentFragment as? TikTokHostLiveFragment
            hostFragment?.onUpdateFilterCount()

        }.show(childFragmentManager, filterName)


    }

    /**
     * Clears both filter maps and puts the first sort label back on screen; the presenter's rank
     * code changes only when a label is passed to requestDataBySort.
     */
    private fun resetParams() {
        mPresenter.mParams.clear()
        mChooseResultParams.clear()
        mBinding.mTvTypes.text =mSortPopupManager.getAdapterData()[0]
    }

    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) {
            return
        }
        resetParams()

        // Missing keys become "". blog_time_type is taken out of the event's own map, so it is no
        // longer in event.params after this call.
        val startDate= event.params["startDate"] ?:""
        val endDate= event.params["endDate"] ?:""
        val rankDesc= event.params["blog_time_type"] ?:""
        event.params.remove("blog_time_type")
        val hostFragment = parentFragment as? TikTokHostLiveFragment
        hostFragment?.onUpdateFilterCount()


        // The label is taken from the event dates, but the presenter dates change only when both
        // dates are non-blank; otherwise the earlier range stays in effect.
        val dateDesc = TikTokHostDateModel.getDateDesc(startDate,endDate)

        mBinding.mDpDate.content = dateDesc

        if(startDate.isNotBlank() && endDate.isNotBlank()){
            mPresenter.mStartDate = startDate
            mPresenter.mEndDate = endDate
        }

        // Without a sort label in the event, the label reset by resetParams is reapplied, so the
        // rank code matches what is on screen.
        var sortName = rankDesc

        if(sortName.isNotBlank()){
            mBinding.mTvTypes.text = rankDesc
        }else{
            sortName = mBinding.mTvTypes.text.toString()
        }
        requestDataBySort(sortName)



    }

    /**
     * Also used as the tag when the filter dialog is shown.
     */
    override fun getFilterName() = "抖音达人详情直播列表"

    /**
     * Must be the layout that FragmentTiktokShopDetailLiveV2Binding binds to.
     */
    override fun getLayoutId(): Int = R.layout.fragment_tiktok_shop_detail_live_v2
}
