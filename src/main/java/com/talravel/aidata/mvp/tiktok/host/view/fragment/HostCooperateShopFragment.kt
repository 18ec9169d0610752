/*
 * Shows a paged list of shops that worked with one streamer, whose id comes from the fragment
 * arguments, and lets the user change the date range, sort order and filters or open a search.
 * Each choice is written into the presenter's shared fields (mParams, mStartDate, mEndDate,
 * mSortField, mSortType). A call to getCoopShopList(mId) then fetches the data, and the presenter
 * returns the rows through onShowCoopShopList. mChooseResultParams holds the active commerceType
 * and itemTypeSource, which decide which sort labels are offered and how the adapter draws rows.
 * EventBus registration in initWidget is paired with unregistration in onDestroyView, so
 * subscription changes made elsewhere update visible rows.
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
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.host.impl.HostCoopShopContract
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostCoopShopPresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostCoopShopAdapter
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop.HostDetailCoopShopDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop.HostDetailCoopShopFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.coop.shop.HostDetailCoopShopParamsConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.mvp.tiktok.shop.view.activity.TiktokShopDetailActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HostCooperateShopFragment : BaseInjectFragment<HostCoopShopPresenter>(), HostCoopShopContract.View, IChooseControlAbility, INavigate {
    private lateinit var mAdapter: HostCoopShopAdapter
    private lateinit var mBinding: FragmentTiktokShopDetailLiveV2Binding
    private var mId = ""

    override fun createViewByViewBinding() {
        // The binding comes from the viewBinding delegate and is kept in mBinding, so every view
        // access below goes through it.
        val binding by viewBinding(FragmentTiktokShopDetailLiveV2Binding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching this view is what lets the presenter deliver results to onShowCoopShopList.
        mPresenter!!.attachView(this)
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // The filter item register, data fetcher and parameter converter are set on
        // mFilterFragment; the chooseFragment argument is not read here.
        mFilterFragment
            .setFilterItemRegister(HostDetailCoopShopFilterItemRegister())
            .setDataFetcher(HostDetailCoopShopDataFetcher())
            .setDataParamsConvert(HostDetailCoopShopParamsConvert())
    }

    override fun initVariables() {
        super.initVariables()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // mId stays empty when no "id" argument was given, and every list request passes it as is.
        mId = arguments?.getString("id") ?: ""
        mChooseInitParams.put("commerceType", "LiveSale")
        mChooseInitParams.put("itemTypeSource", "xiaoDian")
        // The default commerce and shop types are copied into the presenter before any request, so
        // the first load already carries them.
        mPresenter.mParams.putAll(mChooseInitParams)
        (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()
    }

    override fun initWidget() {
        super.initWidget()
        // This registration must be matched by the unregister call in onDestroyView; it is what
        // routes SubscribeStatusChangeEventBean to refreshSubUiStatus.
        EventBus.getDefault().register(this)
        initRvList()
        initDateSelectorView()
        initSortView()
        //搜索
        mBinding.mViewSearchs.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "hostDetailCoopShop")
            intent.putExtra("type", "shop")
            val searchParams = mPresenter.getSearchParams()
            val eventBean = ListSearchBaseMapEvent()
            // The search screen gets the current search parameters plus this streamer's id under
            // "streamerId".
            searchParams["streamerId"] = mId
            eventBean.anyMap = searchParams
            // The event is posted sticky and before startActivity, so the search activity can
            // still receive it after it starts and subscribes.
            EventBus.getDefault().postSticky(eventBean)
            startActivity(intent)
        }
    }

    private fun resetSortList() {
        // Picks the sort labels from the active filter: LiveSale gives the live list, VideoSale
        // with taoBao gives the Taobao video list, VideoSale with anything else gives the plain
        // video list. A missing or other commerceType falls back to the live list.
        val mRankList = if (mChooseResultParams["commerceType"] == "LiveSale") {
            resources.getStringArray(R.array.array_tiktok_host_coop_shop_live_rank).toList()
        } else if (mChooseResultParams["commerceType"] == "VideoSale") {
            if (mChooseResultParams["itemTypeSource"] == "taoBao") {
                resources.getStringArray(R.array.array_tiktok_host_coop_shop_video_rank_with_taobao).toList()
            } else {
                resources.getStringArray(R.array.array_tiktok_host_coop_shop_video_rank).toList()
            }
        } else {
            resources.getStringArray(R.array.array_tiktok_host_coop_shop_live_rank).toList()
        }
        mRankList.apply {
            this@HostCooperateShopFragment.mRankList.clear()
            this@HostCooperateShopFragment.mRankList.addAll(this)
            // The first label becomes the shown and applied sort, so any filter change resets the
            // sort to the top entry; this[0] throws if the resource array is empty. setSortType
            // only sets presenter fields and does not fetch.
            val lastIndex = this[0]
            mBinding.mTvTypes.text = lastIndex
            setSortType(lastIndex)
        }
        // The adapter falls back to LiveSale and xiaoDian when the map lacks these keys or holds
        // non-String values, matching the defaults in inflateChooseInitParams.
        mAdapter.mCoopType = mChooseResultParams["commerceType"] as? String ?: "LiveSale"
        mAdapter.mShopType = (mChooseResultParams["itemTypeSource"] as? String) ?: "xiaoDian"
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 初始化列表
     */
    private fun initRvList() {
        mAdapter = HostCoopShopAdapter()
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = mAdapter
        // Paging passes false as the second argument; the date change passes true, and the other
        // fetches use the presenter's default.
        mAdapter.setOnLoadMoreListener({
            mPresenter.getCoopShopList(mId, false)
        }, mBinding.mRvList)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.btnSub) {
                // The type string "抖音店铺" must match the check in refreshSubUiStatus, or the row
                // will not refresh; a null isFollowed counts as not followed.
                onBaseSubscribeItemClick("抖音店铺", item.shopId, item.isFollowed ?: false, this.javaClass.name)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            val intent = Intent(activity, TiktokShopDetailActivity::class.java)
            intent.putExtra("id", item.shopId)
            startActivity(intent)
        }
        setEmptyView()
    }

    /**
     * 设置列表显示的自定义空缺页
     */
    private fun setEmptyView() {
        // The layout is inflated against the list for its layout params but not attached, because
        // the adapter places the empty view itself.
        val inflate = layoutInflater.inflate(R.layout.layout_base_empty, mBinding.mRvList, false)
        val binding = LayoutBaseEmptyBinding.bind(inflate)
        // The text is chosen once, when the list is set up. Because getFilterSelectCount returns 2
        // before the filter exists, the "filtered, no results" texts show whenever the filter is
        // not yet initialized at that point.
        if (getFilterSelectCount() == 0) {
            binding.mTvNoPictureTitle.visibility = View.GONE
            binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            binding.mTvNoPictureTitle.visibility = View.VISIBLE
            binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        mAdapter.setEmptyView(inflate)
    }

    override fun loadData() {
        super.loadData()
        // The first load uses the presenter's default refresh argument and the dates set in
        // initDateSelectorView.
        mPresenter.getCoopShopList(mId)
    }

    private lateinit var mDatePopupManager: SimpleRankPopupManager
    private fun initDateSelectorView() {
        val dateList = TikTokHostDateModel.dateList
        val list = dateList.map { it.desc }
        // Picking a date highlights it, writes its text into the dropdown and refetches with that
        // DateBean's start and end dates.
        mDatePopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val name = list[position]
                mDatePopupManager.setSelect(position)
                mBinding.mDpDate.setContent(name)
                requestDataByDate(dateList[position])
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener { mBinding.mDpDate.shrink() }
            }
        })
        //设置默认的日期
        mBinding.mDpDate.setContent(mDefaultDate?.desc ?: "近30天")
        mDatePopupManager.setAdapterData(list)
        //设置日期下拉按钮
        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                // The popup highlights the entry matching the shown label, or the first one when
                // the label is not in the list.
                val index = list.indexOfFirst { it == mBinding.mDpDate.getContent() }
                mDatePopupManager.setSelect(if (index == -1) 0 else index)
                mDatePopupManager.showPopupWindow(mBinding.mDpDate)
            }

            override fun onShrink() = Unit
        })
        // When the default lookup fails, the range falls back to DateUtils' last-month and
        // yesterday dates, so the presenter never starts without dates.
        mPresenter.mStartDate = mDefaultDate?.startDate ?: DateUtils.getLastMonthDate()
        mPresenter.mEndDate = mDefaultDate?.endDate ?: DateUtils.getYesterdayDate()
    }

    /**
     * 切换日期时的请求数据
     */
    fun requestDataByDate(date: DateBean) {
        mPresenter.mStartDate = date.startDate
        mPresenter.mEndDate = date.endDate
        // A date change always passes true, unlike paging, which passes false.
        mPresenter.getCoopShopList(mId, true)
    }

    // 设置默认日期
    private val mDefaultDate = TikTokHostDateModel.getDateByDesc("近30天")

    // 排序列表
    private lateinit var mSortPopupManager: SimpleRankPopupManager
    /**
     * Holds the sort labels currently offered. Popup positions index into it, so resetSortList
     * replaces its contents in place.
     */
    private val mRankList = mutableListOf<String>()

    // 显示排序
    private fun initSortView() {
        // resetSortList touches mAdapter, so initRvList must run before this method, as initWidget
        // orders it.
        resetSortList()
        mSortPopupManager = SimpleRankPopupManager(mContext!!, object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val name = mRankList[position]
                requestDataBySort(name)
                mBinding.mTvTypes.text = name
                mSortPopupManager.setSelect(position)
            }

            override fun configWindows(window: PopupWindow) {
                window.setOnDismissListener {
                    AnimationUtil.setRankAnimation(mBinding.mTvTypes, mBinding.mTvIconDowns, false)
                }
            }
        })
        mBinding.mViewTypeClicks.setOnClickListener {
            val index = mRankList.indexOf(mBinding.mTvTypes.text)
            // The popup data is reloaded from mRankList on every open, so it reflects the latest
            // resetSortList.
            mSortPopupManager.setAdapterData(mRankList)
            mSortPopupManager.setSelect(if (index == -1) 0 else index)
            mSortPopupManager.showPopupWindow(mBinding.mViewTypeClicks)
            AnimationUtil.setRankAnimation(mBinding.mTvTypes, mBinding.mTvIconDowns, true)
        }
    }

    //设置不同排序对应的字段
    private fun setSortType(rankName: String) {
        // Maps a sort label to the presenter's sort field and direction; direction defaults to asc
        // and labels ending in 降序 switch it to desc. For example, "直播合作销售额降序" gives liveSaleAmount
        // with desc. An unknown label sets an empty field with desc.
        var field = "liveGoodsNum"
        var type = "asc"
        when (rankName) {
            "直播合作商品数升序" -> {
                field = "liveGoodsNum"
            }

            "直播合作商品数降序" -> {
                field = "liveGoodsNum"
                type = "desc"
            }

            "直播合作销售额升序" -> {
                field = "liveSaleAmount"
            }

            "直播合作销售额降序" -> {
                field = "liveSaleAmount"
                type = "desc"
            }

            "直播合作销量升序" -> {
                field = "liveSaleVolume"
            }

            "直播合作销量降序" -> {
                field = "liveSaleVolume"
                type = "desc"
            }

            "合作直播场次升序" -> {
                field = "liveNum"
            }

            "合作直播场次降序" -> {
                field = "liveNum"
                type = "desc"
            }

            "作品合作商品数升序" -> {
                field = "videoGoodsNum"
            }

            "作品合作商品数降序" -> {
                field = "videoGoodsNum"
                type = "desc"
            }

            "作品合作销售额升序" -> {
                field = "videoSaleAmount"
            }

            "作品合作销售额降序" -> {
                field = "videoSaleAmount"
                type = "desc"
            }

            "作品合作销量升序" -> {
                field = "videoSaleVolume"
            }

            "作品合作销量降序" -> {
                field = "videoSaleVolume"
                type = "desc"
            }

            "合作作品数升序" -> field = "videoNum"
            "合作作品数降序" -> {
                field = "videoNum"
                type = "desc"
            }

            "最新合作" -> {
                // "最新合作" sorts on the latest video time under VideoSale and on the latest live
                // start time otherwise, newest first.
                field = if (mChooseResultParams["commerceType"] == "VideoSale") "latestVideoTime" else "latestLiveStartTime"
                type = "desc"
            }

            else -> {
                field = ""
                type = "desc"
            }
        }
        mPresenter.mSortField = field
        mPresenter.mSortType = type
    }

    private fun requestDataBySort(rankName: String) {
        setSortType(rankName)
        // The sort change refetches with the presenter's default refresh argument.
        mPresenter.getCoopShopList(mId)
    }

    override fun onShowCoopShopList(list: MutableList<HostCoopShopBean>, isRefresh: Boolean) {
        // A refresh replaces all rows. Otherwise an empty page ends paging and a non-empty one
        // only closes the current load, and either way the page is appended.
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

    override fun getFilterSelectCount(): Int {
        // Before the filter fragment is initialized this returns a fixed 2 instead of asking it.
        return if (isFilterInit()) {
            mFilterFragment.getFilterSelectedNum()
        } else {
            2
        }
    }

    override fun showFilter(constraintParams: Map<String, String>) {
        mFilterFragment.setFilterData {
            // A result equal to the current map is ignored, so closing the dialog without changes
            // triggers no request.
            if (mChooseResultParams == it) return@setFilterData
            mChooseResultParams.clear()
            mChooseResultParams.putAll(it)
            // When the filter result has no commerceType, VideoSale is assumed here, while the
            // reset and initial paths use LiveSale.
            if (mChooseResultParams["commerceType"] == null) mChooseResultParams["commerceType"] = "VideoSale"
            mPresenter.mParams.clear()
            mPresenter.mParams.putAll(mChooseResultParams)
            // The sort list is rebuilt before fetching, so the new request uses the first sort
            // label valid for the new commerce type.
            resetSortList()
            mPresenter.getCoopShopList(mId)
            (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()
        }.show(childFragmentManager, getFilterName())

    }

    override fun getFilterName(): String {
        // Also used as the tag when the filter dialog is shown.
        return "达人详情合作店铺"
    }


    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Only shop subscription events are handled; other types are ignored.
        if (event.type != "抖音店铺") {
            return
        }
        val id = event.id ?: return
        val subscribed = event.isSubscribed
        // Registration in initWidget happens before initRvList, so an event can arrive while
        // mAdapter is still unset.
        if (::mAdapter.isInitialized) {
            var index = -1
            // A linear search stops at the first row with this shopId, so only that one row is
            // updated.
            for ((i, shop) in mAdapter.data.withIndex()) {
                if (shop.shopId == id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                val item = mAdapter.getItem(index) ?: return
                item.isFollowed = subscribed
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering before super keeps the bus from delivering to this fragment after its view
        // is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_shop_detail_live_v2
    }

    /**
     * Restores LiveSale and xiaoDian in both the fragment and presenter maps, resets the filter
     * dialog if it exists and rebuilds the sort list to its first entry.
     */
    private fun resetParams() {
        mChooseResultParams.clear()
        mPresenter.mParams.clear()
        mChooseResultParams["commerceType"] = "LiveSale"
        mChooseResultParams["itemTypeSource"] = "xiaoDian"
        if (isFilterInit()) {
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.updateFilterItemValue("TikTok_COOP_TYPE", mapOf("commerceType" to "LiveSale"))
        }
        mPresenter.mParams.putAll(mChooseResultParams)
        resetSortList()
    }

    override fun navigate(event: TikTokHostDetailJumpEvent) {
        // Jump events that arrive before the presenter is ready are dropped, not queued.
        if (!isPresenterInitialized()) return
        resetParams()
        // A missing date key becomes an empty string and is passed to the presenter unchanged.
        val startDateStr = event.params["startDate"] ?: ""
        val endDateStr = event.params["endDate"] ?: ""
        val rank = event.params["blog_time_type"] ?: ""
        val coopType = event.params["commerceType"] ?: ""
        val dateDesc = TikTokHostDateModel.getDateDesc(startDateStr, endDateStr)
        mPresenter.mStartDate = startDateStr
        mPresenter.mEndDate = endDateStr
        mBinding.mDpDate.setContent(dateDesc)
        // A commerceType from the event overrides the reset default. The filter dialog is cleared
        // and forced to match, and the sort list is rebuilt for that type.
        if (coopType.isNotBlank()) {
            mChooseResultParams["commerceType"] = coopType
            mPresenter.mParams["commerceType"] = coopType
            mFilterFragment.resetAllFilterItemValue()
            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
            resetSortList()
        }
        (parentFragment as? TikTokCooperationFragment)?.onUpdateFilterCount()
        // Applied after resetSortList, so a rank from the event overrides the default first label;
        // it is set even if it is not in mRankList.
        if (rank.isNotBlank()) {
            mBinding.mTvTypes.text = rank
            setSortType(rank)
        }
        mPresenter.getCoopShopList(mId)
    }


    companion object {
        /**
         * Stores the id under "id", the key inflateChooseInitParams reads into mId.
         */
        fun newInstance(id: String): HostCooperateShopFragment {
            val fragment = HostCooperateShopFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
