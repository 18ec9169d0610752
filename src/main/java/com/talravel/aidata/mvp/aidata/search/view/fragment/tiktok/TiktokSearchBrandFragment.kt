/*
 * Shows TikTok brand results in one of three modes, chosen by the "enterType" argument: plain
 * search (empty value), host-detail coop brands ("hostDetailCoopBrand") or monitor coop brands
 * ("monitorCoopBrand"). initWidget picks the list adapter for the mode and, in search mode only,
 * wires the sort radio row. Keyword changes arrive through onTextChange, which clears the list and
 * hands the text to the presenter. The presenter answers through onBrandDataSuc for the search
 * adapter or onListSearchDataSuc for the coop adapters; page 1 replaces the list and later pages
 * append to it. setmMap pushes extra filters into the presenter's map, which is later read back
 * for "commerceType".
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.util.Log
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchBrandTiktokBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokCoopBean
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorHostCoopBrandAdapter
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.tiktok.brand.view.activity.TikTokBrandDetailActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostCoopBrandAdapter
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchBrandContract
import com.talravel.aidata.mvp.tiktok.search.model.TiktokBaseBrandBean
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchBrandPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TikTokSearchBrandAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout

class TiktokSearchBrandFragment : BaseInjectFragment<TiktokSearchBrandPresenter>(), TiktokSearchBrandContract.View, OnSearchTextChangeListener {

    /**
     * Filled once in createViewByViewBinding; every view access in this class goes through it.
     */
    private lateinit var mBinding: FragmentSearchBrandTiktokBinding

    /**
     * Built in initWidget for every mode, not only search, because onBrandDataSuc uses it
     * unconditionally and a lateinit read before assignment would throw.
     */
    private lateinit var mBrandAdapter: TikTokSearchBrandAdapter

    var mMap = HashMap<String, String>()

    /**
     * Last keyword handed to the presenter; onTextChange compares against it to drop repeats.
     */
    private var mSearchStr = ""
    /**
     * Empty means plain search mode; the two coop modes are matched by exact string in initWidget,
     * onListSearchDataSuc and onTextChange.
     */
    private var mEnterType = ""
    private var mTitle = ""

    private val mTypeTabs = ArrayList<RadioButton>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentSearchBrandTiktokBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        // attachView comes after super.initPresenter(), so the presenter can call this view's
        // callbacks from then on.
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.fragment_search_brand_tiktok

    override fun loadData() {
        super.loadData()
        mSearchStr = arguments?.getString("content").orEmpty()

        // mEnterType is assigned in initWidget, so this check relies on initWidget having already
        // run. In the coop modes no search starts here; it starts only from onTextChange.
        if (mEnterType.isEmpty()) {
            mPresenter.setKeyWords(mSearchStr)
        }
    }

    override fun initWidget() {
        super.initWidget()
        mTitle = arguments?.getString("title").orEmpty()

        mBrandAdapter = TikTokSearchBrandAdapter().apply {
            setIsNeedHideShadow(true)
        }

        mEnterType = arguments?.getString("enterType").orEmpty()

        // The presenter keeps its own copy of the mode.
        mPresenter.mEnterType = mEnterType

        // The adapter chosen here fixes which adapter class mRvList holds. The casts in
        // onListSearchDataSuc and onTextChange rely on that choice.
        when(mEnterType){
            "hostDetailCoopBrand" -> initHostDetailCoopBrandAdapter()
            "monitorCoopBrand" -> initMonitorHostCoopBrandAdapter()
            else -> initSearchBrandAdapter()
        }

        // Only search mode gets the sort row; the coop modes lock the container's scrolling
        // instead.
        if (mEnterType.isEmpty()) {
            initRank()
        }
        else{
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        }
    }

    /*
        监控列表品牌搜索
     */
    private fun initMonitorHostCoopBrandAdapter(){
        val hostCoopAdapter = MonitorHostCoopBrandAdapter()

        hostCoopAdapter.setOnItemClickListener { adapter, view, position ->
            val monitorHostCoopadapterData = hostCoopAdapter.data.getOrNull(position)
            // getOrNull turns an out-of-range position into a null item, so the detail screen then
            // opens with an empty brand string instead of throwing.
            TikTokBrandDetailActivity.start(requireContext(), monitorHostCoopadapterData?.brand.orEmpty())
        }

        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = hostCoopAdapter

        setEmptyView(hostCoopAdapter)
        mBinding.mRvList.adapter = hostCoopAdapter
        // Load-more requests go to the same presenter call, with false, in all three modes.
        hostCoopAdapter.setOnLoadMoreListener({ mPresenter.getBrandList(false) }, mBinding.mRvList)
    }

    /*
        带货品牌搜索
     */
    private fun initHostDetailCoopBrandAdapter() {
        val hostCoopAdapter = HostCoopBrandAdapter()

        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        // With the item animator removed, page appends and full replacements redraw without change
        // animations.
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = hostCoopAdapter
        hostCoopAdapter.setOnLoadMoreListener({ mPresenter.getBrandList(false) }, mBinding.mRvList)

        hostCoopAdapter.setOnItemClickListener { _, _, position ->
            val item = hostCoopAdapter.getItem(position) ?: return@setOnItemClickListener
            TikTokBrandDetailActivity.start(supportActivity, item.brand.orEmpty())
        }
    }

    private fun initRank() {
        mBinding.mHSv.visibility = View.VISIBLE
        // The order of tabs here does not matter to changeTypeStatus, which matches by id, but
        // every radio button in the row must be added or it keeps its old colour.
        mTypeTabs.add(mBinding.mRbYesterdaySaleDown)
        mTypeTabs.add(mBinding.mRbYesterdaySaleUp)
        mTypeTabs.add(mBinding.mRbYesterdaySaleAmountDown)
        mTypeTabs.add(mBinding.mRbYesterdaySaleAmountUp)
        mTypeTabs.add(mBinding.mRbHostNumDown)
        mTypeTabs.add(mBinding.mRbHostNumUp)
        mTypeTabs.add(mBinding.mRbVideoNumDown)
        mTypeTabs.add(mBinding.mRbVideoNumUp)
        mTypeTabs.add(mBinding.mRbLiveNumDown)
        mTypeTabs.add(mBinding.mRbLiveNumUp)
        // Marks the yesterday-sales-descending tab as the starting selection. This only colours
        // it; no setSort call is made here.
        changeTypeStatus(R.id.mRbYesterdaySaleDown, mTypeTabs)

        // 切换排序字段与排序方向
        mBinding.mRgRank.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            // Each field has its own first argument ("1" to "5"), and the direction is the second
            // argument: Up tabs pass "0" and Down tabs pass "1". For example, mRbHostNumDown calls
            // setSort("4", "1").
            when (checkedId) {
                R.id.mRbYesterdaySaleUp -> {
                    mPresenter.setSort("1", "0")
                }
                R.id.mRbYesterdaySaleDown -> {
                    mPresenter.setSort("1", "1")
                }
                R.id.mRbYesterdaySaleAmountUp -> {
                    mPresenter.setSort("2", "0")
                }
                R.id.mRbYesterdaySaleAmountDown -> {
                    mPresenter.setSort("2", "1")
                }
                R.id.mRbVideoNumUp -> {
                    mPresenter.setSort("3", "0")
                }
                R.id.mRbVideoNumDown -> {
                    mPresenter.setSort("3", "1")
                }
                R.id.mRbHostNumUp -> {
                    mPresenter.setSort("4", "0")
                }
                R.id.mRbHostNumDown -> {
                    mPresenter.setSort("4", "1")
                }
                R.id.mRbLiveNumUp -> {
                    mPresenter.setSort("5", "0")
                }
                R.id.mRbLiveNumDown -> {
                    mPresenter.setSort("5", "1")
                }
            }
        }

    }

    private fun changeTypeStatus(selectId: Int, list: List<RadioButton>) {
        // The selected id gets black_21 and every other tab gets gray_85; an id matching no tab
        // leaves all of them grey.
        list.forEach {
            if (it.id != selectId) {
                it.setTextColor(AppUtils.getColor(R.color.gray_85))
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
            }

        }
    }

    /*
        搜索页面品牌列表
     */
    private fun initSearchBrandAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvList.adapter = mBrandAdapter

        // The decoration is added only here, and this method runs once per fragment from
        // initWidget, so it is not stacked.
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(2f)))

        mBrandAdapter.setOnItemClickListener { _, _, position ->
            val data = mapOf(Pair("tab", "抖音"))
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", data)
            Log.d("MobclickAgent", "search_result_click")
            val item = mBrandAdapter.data.getOrNull(position)
            TikTokBrandDetailActivity.start(requireContext(), item?.brand.orEmpty())
        }
        mBrandAdapter.setOnLoadMoreListener({ mPresenter.getBrandList(false) }, mBinding.mRvList)

        setEmptyView(mBrandAdapter)

    }

    override fun onBrandDataSuc(pageNo: Int, list: ArrayList<TiktokBaseBrandBean>?) {
        // A null list is treated the same as an empty one.
        if (list.isNullOrEmpty()) {
            var isWrapped = false
            if (pageNo == 1) {
                mBrandAdapter.setNewData(null)
            } else {
                // On a later page with no rows, the trial delegate may wrap the list. Its result
                // goes to loadMoreEnd, where true hides the end-of-list footer in
                // BaseQuickAdapter. For example, an empty page 3 with the wrapper applied gives
                // loadMoreEnd(true).
                isWrapped = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mBrandAdapter.isUseEmpty(true)
            mBrandAdapter.loadMoreEnd(isWrapped)
        } else {
            if (pageNo == 1) {
                // A fresh first page removes any trial wrapper left from an earlier keyword before
                // the new rows are shown.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mBrandAdapter.setNewData(list)
            } else {
                mBrandAdapter.addData(list)
            }
            mBrandAdapter.loadMoreComplete()
        }
    }

    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
        if (list.isNullOrEmpty()) {
            // In search mode the empty branch returns here and leaves the list untouched.
            val currentAdapter = if (mEnterType == "hostDetailCoopBrand"){
                val adapter = mBinding.mRvList.adapter as HostCoopBrandAdapter
                val commerceType = mPresenter.mMap["commerceType"]
                // The coop type follows the presenter's "commerceType" filter when it holds a
                // String, and falls back to "LiveSale" otherwise, so an Int value also yields
                // "LiveSale".
                adapter.mCoopType = if (commerceType is String) commerceType else "LiveSale"
                adapter
            }else if(mEnterType == "monitorCoopBrand"){
                mBinding.mRvList.adapter as MonitorHostCoopBrandAdapter
            } else return
            if (pageNo == 1) {
                currentAdapter.setNewData(null)
            }
            currentAdapter.isUseEmpty(true)
            currentAdapter.loadMoreEnd()
        } else {
            if (mEnterType == "hostDetailCoopBrand") {
                // as? checks only the ArrayList class, not the element type, because generics are
                // erased. A null result is handed to setNewData on page 1 and becomes emptyList on
                // later pages.
                val data = list as? ArrayList<HostCoopShopBean>
                val adapter = mBinding.mRvList.adapter as HostCoopBrandAdapter
                val commerceType = mPresenter.mMap["commerceType"]
                adapter.mCoopType = if (commerceType is String) commerceType else "LiveSale"
                if (pageNo == 1) {
                    adapter.setNewData(data)
                } else {
                    adapter.addData(data ?: emptyList())
                }
                // Turns the empty view off again, since an earlier empty result may have switched
                // it on.
                adapter.isUseEmpty(false)
                adapter.loadMoreComplete()
            }
            else if(mEnterType == "monitorCoopBrand"){
                val data = list as? ArrayList<MonitorTiktokCoopBean>
                val monitorHostCoopadapter = mBinding.mRvList.adapter as MonitorHostCoopBrandAdapter
                if (pageNo == 1) {
                    monitorHostCoopadapter.setNewData(data)
                } else {
                    monitorHostCoopadapter.addData(data ?: emptyList())
                }
                monitorHostCoopadapter.isUseEmpty(false)
                monitorHostCoopadapter.loadMoreComplete()
            }
        }
    }

    override fun onTextChange(string: String) {
        // Repeating the current non-empty keyword does nothing. An empty string always passes, so
        // clearing the box twice triggers two searches.
        if(string == mSearchStr && string != "")return

        // Before the presenter is ready the call returns before mSearchStr is updated, so the same
        // text can still go through on a later call.
        if (!mIsInitPresenter) {
            return
        }

        if (mEnterType == "hostDetailCoopBrand") {
            val adapter = mBinding.mRvList.adapter as HostCoopBrandAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
            // Removing footers also drops any trial-restriction footer left on the previous result
            // list.
            adapter.removeAllFooterView()
        }
        else if (mEnterType == "monitorCoopBrand") {
            val adapter = mBinding.mRvList.adapter as MonitorHostCoopBrandAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
            adapter.removeAllFooterView()
        } else {
            mBrandAdapter.isUseEmpty(false)
            mBrandAdapter.setNewData(null)
            mBrandAdapter.removeAllFooterView()
        }

        mSearchStr = string
        mPresenter.setKeyWords(mSearchStr)
    }

    /** Gives adapter, the one shown for the current mode, the empty view. */
    private fun setEmptyView(adapter: BaseQuickAdapter<*, *>) {
        // The empty view is attached hidden (isUseEmpty false). It appears only when a result
        // callback reports an empty list and sets isUseEmpty(true), so nothing says "no results"
        // before the first search returns.
        LayoutBaseEmptyBinding.inflate(layoutInflater).apply {
            mTvNoPictureTitle.visibility = View.VISIBLE
            mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            mTvNoPicture.setText(R.string.filter_empty_detail_tips)
            adapter.setEmptyView(this.root)
            adapter.isUseEmpty(false)
        }
    }

    /**
     * The trial limit applies only in search mode; a blank mode string counts as search mode.
     */
    override fun enablePageTrialLimit() = mEnterType.isBlank()

    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        // The delegate works on the result list itself, which is where onBrandDataSuc asks it to
        // wrap or reset.
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    fun setmMap(map: HashMap<String, Any>) {
        // Copies each entry into the presenter's map, overwriting the same keys. Entries with a
        // null value are skipped one by one, since return@forEach leaves only the current
        // iteration.
        map.forEach {
            val value: Any = map[it.key]?:return@forEach
            mPresenter.mMap[it.key] = value
        }
    }
}
