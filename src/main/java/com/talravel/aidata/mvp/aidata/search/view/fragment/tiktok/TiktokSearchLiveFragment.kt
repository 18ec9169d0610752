/*
 * Shows TikTok live-stream search results in one of three list styles, chosen by the "enterType"
 * argument. initWidget installs the matching adapter and, only when the enter type is empty, sets
 * up the sort radio group; loadData reads the "content" text and starts a search for that same
 * plain case. Later text from the search box clears the current list and passes the new keyword to
 * the presenter. Results come back through onLiveDataSuc for the default adapter or
 * onListSearchDataSuc for the shop/brand and monitor adapters. Both paths, and the adapter casts,
 * depend on mEnterType matching the adapter that initWidget installed.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokVideoSearchBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorLiveAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorTiktokLiveAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.tiktok.live.view.activity.TiktokLiveDetailActivity
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchLiveContract
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchLivePresenter
import com.talravel.aidata.mvp.tiktok.shop.view.adapter.ShopDetailLiveAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout

class TiktokSearchLiveFragment : BaseInjectFragment<TiktokSearchLivePresenter>(), TiktokSearchLiveContract.View,
    OnSearchTextChangeListener {

    /**
     * Binds the inflated layout through the viewBinding delegate and stores it in the lateinit
     * mBinding, so touching any view before this runs throws.
     */
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentTiktokVideoSearchBaseBinding::bind)
        mBinding = binding
    }

    private lateinit var mBinding: FragmentTiktokVideoSearchBaseBinding

    /**
     * Last keyword handed to the presenter; onTextChange compares against it to skip repeat
     * searches.
     */
    private var mSearchStr: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_video_search_base

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * Only the plain search page (empty enter type) with non-empty "content" fires an initial
     * search here; other entry types wait for onTextChange.
     */
    override fun loadData() {
        super.loadData()
        mSearchStr = arguments?.getString("content") ?: ""
        if (mEnterType == "") {
            if (mSearchStr != "") {
                mPresenter.setKeyWords(mSearchStr)
            }
        }


    }

    /**
     * Always created in initWidget, even when another adapter is installed on mRvList, and
     * onLiveDataSuc always writes into this one.
     */
    private lateinit var mLiveAdapter: MonitorLiveAdapter

    /**
     * Empty string means the plain search page; any other value selects the adapter, the sort bar
     * visibility, trial limiting and result handling, and is also copied into the presenter.
     */
    private var mEnterType = ""
    override fun initWidget() {
        super.initWidget()
        mLiveAdapter = MonitorLiveAdapter(this)
        mEnterType = arguments?.getString("enterType") ?: ""
        mPresenter.mEnterType = mEnterType
        // brandDetailLive and shopDetailLive get ShopDetailLiveAdapter, the three monitor types
        // get MonitorTiktokLiveAdapter, and hostDetailLive or any other value, including "" and
        // goodsDetailLive, gets mLiveAdapter.
        when (mEnterType) {
            "brandDetailLive" -> {
                initShopDetailLiveAdapter()
            }
            "shopDetailLive" -> {
                initShopDetailLiveAdapter()
            }
            "monitorShopLive" -> {
                initMonitorLiveAdapter()
            }
            "hostDetailLive" -> {
                initSearchLiveAdapter()
            }
            "realTimeMonitorLive" -> {
                initMonitorLiveAdapter()
            }
            "monitorLive" -> {
                initMonitorLiveAdapter()
            }
            else -> {
                initSearchLiveAdapter()
            }
        }
        // Outside the plain search page the sort bar is hidden and the container's nested
        // scrolling is switched off.
        if (mEnterType == "") {
            initRank()
        }else{
            mBinding.mHSv.visibility = View.GONE
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        }

    }


    /**
     * No load-more listener is registered for this adapter; onListSearchDataSuc ends load-more
     * after every non-empty page it receives.
     */
    private fun initShopDetailLiveAdapter() {
        val adapter = ShopDetailLiveAdapter(this)
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId ?: "")
            intent.putExtra("title", bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl ?: "")
            startActivity(intent)
        }
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.emptyView = emptyBinding.root
        // The empty view is attached but kept off until a result callback calls isUseEmpty(true),
        // so the empty message does not appear before the first response.
        adapter.isUseEmpty(false)
    }

    private val mTypeTabs = ArrayList<RadioButton>()

    /**
     * 根据选中项改变样式
     */
    private fun changeTypeStatus(checkedId: Int, tabs: List<RadioButton>) {
        // Only the tab whose id equals checkedId turns dark; if no id matches, every tab stays
        // gray.
        tabs.forEach {
            if (it.id != checkedId) {
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }

    /**
     * Eight sort tabs are tracked; "newest" is highlighted at start without calling setSort, so
     * the first request uses whatever sort the presenter already holds.
     */
    private fun initRank() {
        mBinding.mHSv.visibility = View.VISIBLE
        mBinding.mRgTime.visibility = View.GONE
        mBinding.mRgLiveRank.visibility = View.VISIBLE
        mTypeTabs.add(mBinding.mRbLiveNewest)
        mTypeTabs.add(mBinding.mRbLiveEarliest)
        mTypeTabs.add(mBinding.mRbWatcherNumDown)
        mTypeTabs.add(mBinding.mRbWatcherNumUp)
        mTypeTabs.add(mBinding.mRbLiveSaleDown)
        mTypeTabs.add(mBinding.mRbLiveSaleUp)
        mTypeTabs.add(mBinding.mRbLiveSaleAmountDown)
        mTypeTabs.add(mBinding.mRbLiveSaleAmountUp)
        changeTypeStatus(R.id.mRbLiveNewest, mTypeTabs)
        mBinding.mRgLiveRank.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // The second setSort argument follows the tab's field (newest/earliest "1", watcher
            // count "2", sales "3", sales amount "4") and the first is "1" for Newest and the Down
            // tabs, "0" for Earliest and the Up tabs; e.g. mRbWatcherNumUp sends ("0","2"), and
            // mRbLiveSaleAmountUp lands in else with ("0","4").
            when (checkedId) {
                R.id.mRbLiveEarliest -> {
                    mPresenter.setSort("0", "1")
                }
                R.id.mRbLiveNewest -> {
                    mPresenter.setSort("1", "1")
                }
                R.id.mRbLiveSaleAmountDown -> {
                    mPresenter.setSort("1", "4")
                }
                R.id.mRbLiveSaleDown -> {
                    mPresenter.setSort("1", "3")
                }
                R.id.mRbLiveSaleUp -> {
                    mPresenter.setSort("0", "3")
                }
                R.id.mRbWatcherNumDown -> {
                    mPresenter.setSort("1", "2")
                }
                R.id.mRbWatcherNumUp -> {
                    mPresenter.setSort("0", "2")
                }
                else -> {
                    mPresenter.setSort("0", "4")
                }
            }
        }

    }


    private fun initSearchLiveAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        // Decoration arguments differ from the monitor list (30 and 4dp here, 13 and 8dp there).
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(30, AppUtils.dp2px(4f)))
        mBinding.mRvList.adapter = mLiveAdapter
        mLiveAdapter.setIsNeedHideShadow(true)
        mLiveAdapter.setOnItemClickListener { _, _, position ->
            BuriedPointUtil.buriedPoint(
                context, "search_result_click",
                "搜索结果点击", mapOf(Pair("tab", "抖音"))
            )
            val bean = mLiveAdapter.data[position]
            val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
            intent.putExtra("id", bean?.liveId ?: "")
            intent.putExtra("title", bean?.liveTitle ?: "")
            intent.putExtra("coverUrl", bean?.coverUrl ?: "")
            startActivity(intent)
        }
        val mEmptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.mTvNoPictureTitle.visibility = View.GONE
        mEmptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mLiveAdapter.emptyView = mEmptyBinding.root
        mLiveAdapter.isUseEmpty(false)
        // For goodsDetailLive no load-more listener is set, so only pages requested through
        // setKeyWords are shown.
        if (mEnterType != "goodsDetailLive") {
            mLiveAdapter.setOnLoadMoreListener({
                mPresenter.getLiveList(false)
            }, mBinding.mRvList)
        }
    }


    /**
     * Empty first page: clear the list, show the empty view and pass false to loadMoreEnd. Empty
     * later page: the trial delegate may wrap the list, and its boolean (false when there is no
     * delegate) is passed to loadMoreEnd. Non-empty first page: drop any earlier restriction
     * wrapper, then replace the data; later pages append.
     */
    override fun onLiveDataSuc(pageNo: Int, liveDataList: java.util.ArrayList<TiktokBaseLiveBean>?) {
        if (liveDataList.isNullOrEmpty()) {
            val wrapEnd = if (pageNo == 1) {
                mLiveAdapter.setNewData(null)
                false
            } else {
                //试用权限处理
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }

            mLiveAdapter.isUseEmpty(true)
            mLiveAdapter.loadMoreEnd(wrapEnd)
        } else {
            if (pageNo == 1) {
                //清除限制包裹
                mTrialRestrictionViewDelegate?.resetWrapper()
                mLiveAdapter.setNewData(liveDataList)
            } else {
                mLiveAdapter.addData(liveDataList)
            }
            mLiveAdapter.loadMoreComplete()
        }
    }


    /**
     * 输入框文字改变回调
     */
    override fun onTextChange(string: String) {
        //搜索文本未改变时不进行搜索
        if (string == mSearchStr && string != "") return
        // Ignored until the base class reports the presenter ready; mSearchStr is not updated
        // then, so the same text arriving later still triggers a search.
        if (!mIsInitPresenter) return
        when (mEnterType) {
            "brandDetailLive", "shopDetailLive" -> {
                (mBinding.mRvList.adapter as ShopDetailLiveAdapter).run {
                    isUseEmpty(false)
                    //先将数据置空
                    setNewData(null)
                    mSearchStr = string
                    mPresenter.setKeyWords(mSearchStr)
                }
            }
            "monitorShopLive", "realTimeMonitorLive", "monitorLive" -> {
                (mBinding.mRvList.adapter as MonitorTiktokLiveAdapter).run {
                    isUseEmpty(false)
                    //先将数据置空
                    setNewData(null)
                    mSearchStr = string
                    mPresenter.setKeyWords(mSearchStr)
                }
            }
            else -> {
                mLiveAdapter.isUseEmpty(false)
                //先将数据置空
                mLiveAdapter.setNewData(null)
                // Only the default adapter also drops its footer views before the new search.
                mLiveAdapter.removeAllFooterView()
                mSearchStr = string
                mPresenter.setKeyWords(mSearchStr)
            }
        }
    }

    /**
     * Copies each entry into the presenter's mMap, overwriting equal keys and leaving other keys
     * in place; a null value is skipped by continue instead of being stored.
     */
    fun setmMap(map: java.util.HashMap<String, Any>) {
        for (mutableEntry in map.entries) {
            mPresenter.mMap[mutableEntry.key] = map[mutableEntry.key] ?: continue
        }
    }


    private fun initMonitorLiveAdapter() {
        val mAdapter = MonitorTiktokLiveAdapter()
        mAdapter.run {
            // monitorShopLive falls into the else branch and gets the shop-live label.
            when (mEnterType) {
                "monitorLive" -> {
                    mType = "达人直播"
                }
                "realTimeMonitorLive" -> {
                    mType = "实时直播"
                }
                else -> {
                    mType = "店铺直播"
                }
            }
            setOnItemClickListener { _, _, position ->
                val bean = data[position] as TiktokBaseLiveBean
                val intent = Intent(activity, TiktokLiveDetailActivity::class.java)
                intent.putExtra("id", bean.liveId ?: "")
                intent.putExtra("title", bean.liveTitle ?: "")
                intent.putExtra("coverUrl", bean.coverUrl ?: "")
                startActivity(intent)
            }
        }

        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mAdapter
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        mAdapter.emptyView = emptyBinding.root
        mAdapter.isUseEmpty(false)
        mBinding.mRvList.adapter = mAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(8f)))
        mAdapter.setOnLoadMoreListener({
            mPresenter.getLiveList(false)
        }, mBinding.mRvList)
    }

    /**
     * Handles only the shop/brand and monitor enter types; for any other type an empty result
     * returns early and a non-empty one does nothing. The restriction wrapper is cleared on every
     * first page, empty or not, before the empty check.
     */
    override fun onListSearchDataSuc(
        pageNo: Int,
        liveDataList: java.util.ArrayList<Any>?
    ) {
        if (pageNo == 1) {
            //清理限制包裹
            mTrialRestrictionViewDelegate?.resetWrapper()
        }
        if (liveDataList.isNullOrEmpty()) {
            val adapter: BaseQuickAdapter<*, *> = when (mEnterType) {
                "brandDetailLive", "shopDetailLive" -> {
                    mBinding.mRvList.adapter as ShopDetailLiveAdapter
                }
                "monitorShopLive", "realTimeMonitorLive", "monitorLive" -> {
                    mBinding.mRvList.adapter as MonitorTiktokLiveAdapter
                }
                else -> {
                    return
                }
            }
            // Same page rule as onLiveDataSuc: an empty first page clears data and passes false,
            // and an empty later page passes the trial delegate's result.
            val wrapEnd = if (pageNo == 1) {
                adapter.setNewData(null)
                false
            } else {
                //试用权限处理
                mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            adapter.run {
                isUseEmpty(true)
                loadMoreEnd(wrapEnd)
            }
        } else {
            when (mEnterType) {
                "brandDetailLive", "shopDetailLive" -> {
                    // Unchecked cast: the elements are not verified, so a non-TiktokBaseLiveBean
                    // item only fails later when the adapter reads it.
                    liveDataList as java.util.ArrayList<TiktokBaseLiveBean>
                    (mBinding.mRvList.adapter as ShopDetailLiveAdapter).run {
                        if (pageNo == 1) {
                            setNewData(liveDataList)
                        } else {
                            addData(liveDataList)
                        }
                        isUseEmpty(false)
                        // Ends load-more after each page for the shop adapter, which has no
                        // load-more listener, whereas the monitor adapter below calls
                        // loadMoreComplete so further pages can load.
                        loadMoreEnd()
                    }
                }
                "monitorShopLive", "realTimeMonitorLive", "monitorLive" -> {
                    liveDataList as java.util.ArrayList<TiktokBaseLiveBean>
                    (mBinding.mRvList.adapter as MonitorTiktokLiveAdapter).run {
                        if (pageNo == 1) {
                            setNewData(liveDataList)
                        } else {
                            addData(liveDataList)
                        }
                        isUseEmpty(false)
                        loadMoreComplete()
                    }
                }
                else -> {

                }
            }

        }
    }

    /**
     * Trial limiting applies to the plain search page and the three monitor types;
     * brandDetailLive, shopDetailLive, hostDetailLive and goodsDetailLive return false.
     */
    override fun enablePageTrialLimit(): Boolean {
        return mEnterType.isBlank() || mEnterType == "monitorLive"
                || mEnterType == "realTimeMonitorLive"
                || mEnterType == "monitorShopLive"
    }

    /**
     * The delegate wraps mRvList inside the host activity; the result callbacks call it through
     * mTrialRestrictionViewDelegate, which can be null, hence their safe calls.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(
            supportActivity,
            mBinding.mRvList
        )
    }
}
