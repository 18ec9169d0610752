/*
 * Shows a paged list of cooperating brands for the id passed in the arguments, with a date range,
 * a sort order and filter conditions that the user can change. Filter results live in
 * mChooseResultParams and are always copied into the presenter's mParams. The date popup, the sort
 * popup and the filter dialog each set presenter fields and then call getCoopBrandList. The
 * presenter answers through onShowCoopBrandList. The sort options depend on the current
 * commerceType, so every change to commerceType is followed by resetSortList, which needs the
 * adapter to exist already.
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
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostCoopBrandContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopBrandPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostCoopBrandAdapter
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand.HostDetailCoopBrandDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand.HostDetailCoopBrandFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.brand.HostDetailCoopBrandParamsConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus

class HostCooperateBrandFragment : BaseInjectFragment<HostCoopBrandPresenter>(), HostCoopBrandContract.View,
IChooseControlAbility, INavigate {

    companion object {

        /**
         * Stores the id under the "id" argument key, which initVariables reads back into mId; a
         * missing key becomes an empty string there.
         */
        fun newInstance(id: String): HostCooperateBrandFragment {
            return HostCooperateBrandFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }

    }

    private lateinit var mBinding: FragmentTiktokShopDetailLiveV2Binding


    lateinit var mDatePopupManager: SimpleRankPopupManager

    private lateinit var mSortPopupManager: SimpleRankPopupManager

    /**
     * Can be null when no date entry has this description, so later users fall back to a literal
     * label or to DateUtils dates.
     */
    private val mDefaultDate = TikTokHostDateModel.getDateByDesc("近30天")

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live_v2
    }

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokShopDetailLiveV2Binding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun getFilterName(): String {
        return "达人详情合作品牌"
    }

    /**
     * Wires the filter item register, data fetcher and params converter onto mFilterFragment; the
     * chooseFragment parameter is not used.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment){
        mFilterFragment.setFilterItemRegister(HostDetailCoopBrandFilterItemRegister())
            .setDataFetcher(HostDetailCoopBrandDataFetcher())
            .setDataParamsConvert(HostDetailCoopBrandParamsConvert())
    }

    private lateinit var mAdapter: HostCoopBrandAdapter
    private var mId = ""
    /**
     * Seeds the default filter values LiveSale and xiaoDian and copies them to the presenter
     * before any request, then asks the parent fragment to refresh its filter count badge.
     */
    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""

        mChooseResultParams["commerceType"] = "LiveSale"
        mChooseResultParams["itemTypeSource"] = "xiaoDian"
        mPresenter.mParams.putAll(mChooseResultParams)

        (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()
    }

    override fun initWidget() {
        // initRvList must run before initSortView, because resetSortList (called from
        // initSortView) writes mAdapter.mCoopType and would hit an uninitialized lateinit
        // otherwise.
        super.initWidget()
        initRvList()
        initDateSelectorView()
        initSortView()
        mBinding.mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailCoopBrand")
            intent.putExtra("type", "brand")

            // The search parameters are posted as a sticky event before the activity starts,
            // because EventBus keeps sticky events for subscribers that register later; streamerId
            // is added so the search stays scoped to this id.
            EventBus.getDefault().postSticky(ListSearchBaseMapEvent().apply {
                anyMap = mPresenter.getSearchParams().apply {
                    put("streamerId", mId)
                }
            })
            startActivity(intent)
        }
    }

    private val mRankList = mutableListOf<String>()

    /**
     * Chooses the rank label array by commerceType (live, video, or a common list for anything
     * else), makes its first label the current sort, and tells the adapter the cooperation type so
     * rows rebind. For example, switching to VideoSale loads the video array, shows its first
     * label and sets the presenter sort from it.
     */
    private fun resetSortList() {
        val list = when (mChooseResultParams["commerceType"]) {
            "LiveSale" -> {
                resources.getStringArray(R.array.array_tiktok_host_coop_shop_live_rank).toList()
            }
            "VideoSale" -> {
                resources.getStringArray(R.array.array_tiktok_host_coop_shop_video_rank).toList()
            }
            else -> {
                resources.getStringArray(R.array.array_tiktok_host_coop_shop_common_rank).toList()
            }
        }
        mRankList.clear()
        mRankList.addAll(list)

        // Assumes the chosen string array has at least one entry.
        val curr = mRankList[0]
        mBinding.mTvTypes.text = curr
        setSortType(curr)

        mAdapter.mCoopType = mChooseResultParams["commerceType"] as? String ?: ""
        mAdapter.notifyDataSetChanged()
    }

    private fun initRvList() {
        mAdapter = HostCoopBrandAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = mAdapter
        mAdapter.setOnLoadMoreListener(
            {
                // The false flag asks for the next page, so the result arrives in
                // onShowCoopBrandList's append branch.
                mPresenter.getCoopBrandList(mId,false)
            },
            mBinding.mRvList
        )
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // A null brand opens the detail screen with an empty string.
            TikTokBrandDetailActivity.start(supportActivity, item.brand ?: "")
        }
        setEmptyView()
    }

    /**
     * Chooses the empty text by filter selection count: zero shows only the recommendation tip,
     * any other count shows the filter-empty title and detail. Because getFilterSelectCount
     * returns 2 before the filter is initialized, the first setup shows the filter-empty texts.
     */
    private fun setEmptyView() {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, mBinding.mRvList, false)
        val mEmptyViewBinding = LayoutBaseEmptyBinding.bind(emptyView)
        if (getFilterSelectCount() == 0) {
            mEmptyViewBinding.mTvNoPictureTitle.visibility = View.GONE
            mEmptyViewBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            mEmptyViewBinding.mTvNoPictureTitle.visibility = View.VISIBLE
            mEmptyViewBinding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            mEmptyViewBinding.mTvNoPicture.text =  getString(R.string.filter_empty_detail_tips)
        }

        mAdapter.emptyView = emptyView


    }


    private fun initDateSelectorView() {
        val dateList = TikTokHostDateModel.dateList
        val list = dateList.map {
            it.desc
        }
        // Selecting a date updates the popup selection and the displayed label, then reloads the
        // list with that entry's start and end dates.
        mDatePopupManager = SimpleRankPopupManager(mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val data = list[position]
                    mDatePopupManager.setSelect(position)
                    mBinding.mDpDate.content = data
                    requestDataByDate(dateList[position])
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mBinding.mDpDate.shrink()
                    }
                }
            })

        mBinding.mDpDate.content = mDefaultDate?.desc ?: "近30天"
        mDatePopupManager.adapterData = list
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // Re-syncs the highlighted row with the shown label each time the popup opens,
                // since navigate can change the label directly; a label not in the list highlights
                // the first row.
                mDatePopupManager.run {
                    val index = list.indexOfFirst {
                        it == mBinding.mDpDate.content
                    }
                    setSelect(if (index == -1) 0 else index)
                    showPopupWindow(mBinding.mDpDate)
                }
            }

            override fun onShrink() {

            }

        })

        // Sets the initial date range on the presenter without requesting; loadData makes the
        // first request.
        mPresenter.mStartDate = mDefaultDate?.startDate ?: DateUtils.getLastMonthDate()
        mPresenter.mEndDate = mDefaultDate?.endDate ?: DateUtils.getYesterdayDate()
    }

    private fun requestDataByDate(date: DateBean) {
        mPresenter.mStartDate = date.startDate
        mPresenter.mEndDate = date.endDate
        // The true flag asks for a refresh, so the list is replaced rather than appended.
        mPresenter.getCoopBrandList(mId,true)
    }

    private fun initSortView() {
        resetSortList()
        // On selection the request is made first with the new sort, then the label and highlight
        // follow; dismissing the popup reverses the arrow animation started in the click listener.
        mSortPopupManager = SimpleRankPopupManager(mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val data = mRankList[position]
                    requestDataBySort(data)
                    mBinding.mTvTypes.text = data
                    mSortPopupManager.setSelect(position)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(mBinding.mTvTypes, mBinding.mTvIconDowns, false)
                    }
                }
            })

        mBinding.mViewTypeClicks.setOnClickListener {
            // Looks up the shown label so the popup opens on the current sort, falling back to the
            // first entry.
            var index = mRankList.indexOf(mBinding.mTvTypes.text)
            if (index == -1) {
                index = 0
            }
            mSortPopupManager.adapterData = mRankList
            mSortPopupManager.setSelect(index)
            mSortPopupManager.showPopupWindow(mBinding.mViewTypeClicks)
            AnimationUtil.setRankAnimation(mBinding.mTvTypes, mBinding.mTvIconDowns, true)
        }

    }


    /**
     * Maps a sort label to the presenter's sort field and direction; every label ending in 升序 sets
     * asc and the rest keep desc. A label not listed leaves sortField empty with desc. For the
     * latest-cooperation label the field depends on commerceType: VideoSale sorts by
     * latestVideoTime, any other value by latestLiveStartTime, so commerceType must be set before
     * this runs.
     */
    private fun setSortType(data: String?) {
        var sortField = ""
        var sortType = "desc"
        when (data) {
            "合作直播场次降序" -> {
                sortField = "liveNum"
            }
            "合作直播场次升序" -> {
                sortField = "liveNum"
                sortType = "asc"
            }
            "直播合作销售额降序" -> {
                sortField = "liveSaleAmount"
            }
            "直播合作销售额升序" -> {
                sortField = "liveSaleAmount"
                sortType = "asc"
            }
            "直播合作商品数降序" -> {
                sortField = "liveGoodsNum"
            }
            "直播合作商品数升序" -> {
                sortField = "liveGoodsNum"
                sortType = "asc"
            }
            "直播合作销量降序" -> {
                sortField = "liveSaleVolume"
            }
            "直播合作销量升序" -> {
                sortField = "liveSaleVolume"
                sortType = "asc"
            }
            "作品合作销售额降序" -> {
                sortField = "videoSaleAmount"
            }
            "作品合作销售额升序" -> {
                sortField = "videoSaleAmount"
                sortType = "asc"
            }
            "合作作品数降序" -> {
                sortField = "videoNum"
            }
            "合作作品数升序" -> {
                sortField = "videoNum"
                sortType = "asc"
            }
            "作品合作商品数降序" -> {
                sortField = "videoGoodsNum"
            }
            "作品合作商品数升序" -> {
                sortField = "videoGoodsNum"
                sortType = "asc"
            }
            "作品合作销量降序" -> {
                sortField = "videoSaleVolume"
            }
            "作品合作销量升序" -> {
                sortField = "videoSaleVolume"
                sortType = "asc"
            }
            "最新合作" -> {
                sortField =  if (mChooseResultParams["commerceType"] == "VideoSale"){
                    "latestVideoTime"
                } else{
                     "latestLiveStartTime"
                }
            }
        }
        mPresenter.mSortField = sortField
        mPresenter.mSortType = sortType
    }

    private fun requestDataBySort(data: String) {
        setSortType(data)
        mPresenter.getCoopBrandList(mId)
    }


    override fun loadData() {
        super.loadData()
        mPresenter.getCoopBrandList(mId)
    }


    /**
     * Reports 2 selected conditions until the filter fragment is initialized, and the fragment's
     * real count afterwards.
     */
    override fun getFilterSelectCount(): Int {
        return if (isFilterInit()) mFilterFragment.filterSelectedNum else 2
    }


    override fun showFilter(constraintParams: Map<String, String>) {
        mFilterFragment
            .setFilterData {
                // An unchanged result returns early, so reconfirming the same filters triggers no
                // reload.
                if (mChooseResultParams == it){
                    return@setFilterData
                }
                mChooseResultParams.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mParams.clear()
                mPresenter.mParams.putAll(mChooseResultParams)
                // The sort list is rebuilt because the new result may carry a different
                // commerceType, which changes the available sort labels and resets the sort to the
                // first one.
                resetSortList()
                mPresenter.getCoopBrandList(mId)
                (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()
            }.show(childFragmentManager, filterName)
    }

    override fun onShowCoopBrandList(list: List<HostCoopShopBean>, isRefresh: Boolean) {
        // A refresh replaces the data. For a later page, an empty list ends load-more and a
        // non-empty one completes it before the rows are appended.
        if (isRefresh) {
            mAdapter.setNewData(list)
        } else {
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
            mAdapter.addData(list)
        }
    }

    /**
     * Returns filters to the same defaults as initVariables, clears the filter dialog's values
     * only if it exists, and rebuilds the sort list for LiveSale.
     */
    private fun resetParams(){
        mChooseResultParams.clear()
        mPresenter.mParams.clear()
        mChooseResultParams["commerceType"] = "LiveSale"
        mChooseResultParams["itemTypeSource"] = "xiaoDian"
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
        }
        mPresenter.mParams.putAll(mChooseResultParams)

        resetSortList()
    }

    /**
     * Applies a jump event's parameters and reloads. It is ignored until the presenter is
     * initialized, since every step writes to the presenter. Missing parameters become empty
     * strings, so an event without dates sets empty start and end dates.
     */
    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()){
            return
        }
        resetParams()
        val paramsGet = event.params
        val startDate = paramsGet["startDate"] ?: ""
        val endDate = paramsGet["endDate"] ?: ""
        val blog_time_type = paramsGet["blog_time_type"] ?: ""
        val commerceType = paramsGet["commerceType"] ?: ""

        val dateDesc = TikTokHostDateModel.getDateDesc(startDate, endDate)
        mPresenter.mStartDate = startDate
        mPresenter.mEndDate = endDate
        mBinding.mDpDate.content = dateDesc

        // A given commerceType is written to both maps and to the filter dialog's TikTok_COOP_TYPE
        // item, then the sort list is rebuilt for that type.
        if (!commerceType.isNullOrBlank()) {
            mChooseResultParams["commerceType"] = commerceType
            mPresenter.mParams["commerceType"] = commerceType
            mFilterFragment.updateFilterItemValue("TikTok_COOP_TYPE", mapOf("commerceType" to commerceType))
            resetSortList()
        }
        (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()

        // This runs after any resetSortList call, so a sort label from the event overrides the
        // default first label that resetSortList picked.
        if (!blog_time_type.isNullOrBlank()) {
            mBinding.mTvTypes.text = blog_time_type
            setSortType(blog_time_type)
        }

        mPresenter.getCoopBrandList(mId)
    }
}
