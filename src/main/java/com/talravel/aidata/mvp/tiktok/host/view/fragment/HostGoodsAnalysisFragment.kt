/*
 * Shows a scrolling list of six pie-chart cards that break down a streamer's goods, one card per
 * analysis type, and fills each card with data fetched by the presenter. Each card keeps its own
 * date description, rank type, data list and loading flag. Date picks and rank picks inside a card
 * call mPresenter.getAnalyzeData, and onShowDataAnalyze sends the result back to the card with the
 * matching data type. The filter map mChooseResultParams is restored or seeded in onCreate, saved
 * on recreation, copied into mPresenter.mParams, and replaced in full when the filter dialog
 * confirms. The parent TikTokHostGoodsFragment is told about manual date changes and filter count
 * changes.
 */
package com.talravel.aidata.mvp.tiktok.host.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.databinding.FragmentTiktokHostGoodsAnalysisBinding
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.ContextPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.defaults.DouyinEntryCategoryDefaults
import com.talravel.aidata.mvp.tiktok.host.impl.HostGoodsAnalyzeContract
import com.talravel.aidata.mvp.tiktok.host.model.PieChartModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDetailJumpEvent
import com.talravel.aidata.mvp.tiktok.host.presenter.HostGoodAnalyzePresenter
import com.talravel.aidata.mvp.tiktok.host.support.IChooseControlAbility
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.TikTokHostChartBean
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis.HostDetailGoodsAnalysisDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis.HostDetailGoodsAnalysisFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsAnalysis.HostDetailGoodsAnalysisParamConvert
import com.talravel.aidata.mvp.tiktok.host.view.support.INavigate
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.SnapTopLinearLayoutManager
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.FilterDialogFragment

class HostGoodsAnalysisFragment : BaseInjectFragment<HostGoodAnalyzePresenter>(),
    HostGoodsAnalyzeContract.View, IChooseControlAbility, INavigate {

    private lateinit var mBinding: FragmentTiktokHostGoodsAnalysisBinding

    /**
     * Streamer id taken from the "id" argument. It stays "" when the argument is missing and is
     * passed to the presenter as mStreamerId.
     */
    private var mId = ""

    /**
     * Created on the first rank popup request and then reused by every card. Only its callback and
     * option list are reset on each show.
     */
    private lateinit var mSimpleRankPopupManager: ContextPopupManager

    private val mChooseParams = hashMapOf<String,String>()

    /**
     * Its data list is fixed to the six cards from initDataAnalyzeData. Lookups by dataType
     * therefore find at most one card.
     */
    lateinit var mTikTokHostChartAdapter: TikTokHostChartAdapter

    /**
     * Rank options for every card except the sales card, which uses the two-entry list below
     * without the item-count option.
     */
    private val mNormalRankList = listOf("销量", "销售额", "商品数")
    private val mSaleAnalyzeRankList = listOf("销量", "销售额")

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokHostGoodsAnalysisBinding::bind)
        mBinding = binding
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved filter map takes priority over the arguments, so a recreated fragment keeps the
        // user's filters instead of reapplying the entry defaults. A value of the wrong type
        // yields an empty map rather than a crash.
        if(savedInstanceState != null && savedInstanceState.containsKey("goodsAnalysisFilters")){
            val serializable = savedInstanceState.getSerializable("goodsAnalysisFilters")
            mChooseResultParams.putAll(serializable as? HashMap<String,String> ?: emptyMap())
        } else {
            // A blank rootCategoryId argument is ignored rather than stored as an empty filter
            // value.
            arguments?.getString("rootCategoryId")?.takeIf { it.isNotBlank() }?.let {
                mChooseResultParams["rootCategoryId"] = it
            }
            DouyinEntryCategoryDefaults.applyIfFirstEntry(mChooseResultParams, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the map into a plain HashMap so that a Serializable snapshot is stored under the
        // same key that onCreate reads.
        outState.putSerializable("goodsAnalysisFilters", HashMap(mChooseResultParams))
        super.onSaveInstanceState(outState)
    }

    override fun initVariables() {
        super.initVariables()
        mId = arguments?.getString("id") ?: ""
        mPresenter.mStreamerId = mId
        // Starts the presenter's request params from the current filter map, so later fetches
        // carry the restored or seeded filters.
        mPresenter.mParams.putAll(mChooseResultParams)
    }

    override fun initWidget() {
        super.initWidget()
        initRvDataAnalyze()
    }
    private fun initRvDataAnalyze() {
        mBinding.mRvList.layoutManager = SnapTopLinearLayoutManager(supportActivity)
        // With no item animator, the frequent notifyItemChanged calls that toggle a card's loading
        // state redraw the card in place without a change animation.
        mBinding.mRvList.itemAnimator = null
        mTikTokHostChartAdapter = TikTokHostChartAdapter()
        initDataAnalyzeData()
        mBinding.mRvList.adapter = mTikTokHostChartAdapter
        mTikTokHostChartAdapter.mOnFunctionListener = object : TikTokHostChartAdapter.OnFunctionListener {
            override fun onDateSelected(item: TikTokHostChartBean, date: DateBean, isClickByManual: Boolean) {
                // Only a user-made date pick marks the card loading and notifies the parent. The
                // fetch below runs for both manual and automatic picks.
                if (isClickByManual) {
                    item.isLoading = true
                    (parentFragment as? TikTokHostGoodsFragment)?.onUpdateDateByManual()
                    mTikTokHostChartAdapter.notifyItemChanged(mTikTokHostChartAdapter.data.indexOf(item))
                }
                // A card without a dataType cannot be routed back by onShowDataAnalyze, so no
                // request is made for it.
                val dataType = item.dataType ?: return
                mPresenter.getAnalyzeData(date.startDate, date.endDate, item.rankType, dataType)
            }

            override fun onRankTypeSelected(item: TikTokHostChartBean, selectorView: DropDownView) {
                initSortPopupManager(item, selectorView)
            }
        }
        initFooterView(mTikTokHostChartAdapter, mBinding.mRvList)
    }

    private fun initFooterView(adapter: BaseQuickAdapter<*, *>, parent: ViewGroup) {
        // Clearing the footers first keeps a repeated call from stacking a second footer.
        adapter.removeAllFooterView()
        adapter.addFooterView(LayoutInflater.from(activity).inflate(R.layout.footer_bottom_view, parent, false))
    }

    private fun getRankList(dataType: TikTokHostChartBean.DataType?): List<String> {
        // For example, TYPE_SALE gives the two-entry list, so a tap on position 1 maps to the
        // second option. Every other type gets the three-entry list.
        return if (dataType == TikTokHostChartBean.DataType.TYPE_SALE) {
            mSaleAnalyzeRankList
        } else {
            mNormalRankList
        }
    }
    
    private fun initSortPopupManager(item: TikTokHostChartBean, selectorView: DropDownView) {
        val rankList = getRankList(item.dataType)
        // The isInitialized check builds the popup once. mContext!! throws if the fragment has no
        // context at that moment.
        if (!this::mSimpleRankPopupManager.isInitialized) {
            mSimpleRankPopupManager = ContextPopupManager(mContext!!)
            mSimpleRankPopupManager.setPadding(AppUtils.dp2px(25f), AppUtils.dp2px(0f))
        }

        // The callback is replaced on every show because it captures this card's item,
        // selectorView and rankList. Reusing an older callback would update the wrong card.
        mSimpleRankPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                val rank = rankList[position]
                item.rankType = rank
                selectorView.content = rank

                // 设置排行类型变化
                val dateBean = TikTokHostDateModel.getDateByDesc(item.date)
                val dataType = item.dataType
                if (dateBean != null && dataType != null) {
                    item.isLoading = true
                    mTikTokHostChartAdapter.notifyItemChanged(mTikTokHostChartAdapter.data.indexOf(item))
                    mPresenter.getAnalyzeData(dateBean.startDate, dateBean.endDate, item.rankType, dataType)
                }
            }

            override fun configWindows(window: PopupWindow) {
                // Collapses the dropdown's expanded state however the popup closes, whether by a
                // pick or by an outside tap.
                window.setOnDismissListener { selectorView.shrink() }
            }
        })
        mSimpleRankPopupManager.setAdapterData(rankList)
        // If the card's current rank type is not in this list, indexOf returns -1 and that value
        // is passed to setSelect unchanged.
        mSimpleRankPopupManager.setSelect(rankList.indexOf(item.rankType))
        mSimpleRankPopupManager.showPopupWindow(selectorView)
    }

    private fun initDataAnalyzeData() {
        // The "date" argument (EXTRA_DATE) sets the starting date description of all six cards. A
        // fallback description is used when the argument is absent.
        val date = arguments?.getString("date") ?: "近30天"
        val list = arrayListOf<TikTokHostChartBean>()
        list.add(
            TikTokHostChartBean(
                "行业/品类分析",
                date,
                dataType = TikTokHostChartBean.DataType.TYPE_INDUSTRY_AND_CATEGORY
            )
        )
        list.add(TikTokHostChartBean("价格带分析", date, dataType = TikTokHostChartBean.DataType.TYPE_PRICE))
        list.add(TikTokHostChartBean("发货地分析", date, dataType = TikTokHostChartBean.DataType.TYPE_DELIVERY))
        list.add(
            TikTokHostChartBean(
                "销售分析",
                date,
                dataType = TikTokHostChartBean.DataType.TYPE_SALE,
                isShowPercent = false
            )
        )
        list.add(TikTokHostChartBean("年份/季节分析", date, dataType = TikTokHostChartBean.DataType.TYPE_YEAR_SEASON))
        list.add(TikTokHostChartBean("商品来源分析", date, dataType = TikTokHostChartBean.DataType.TYPE_GOODS_SOURCE))
        mTikTokHostChartAdapter.setNewData(list)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onShowDataAnalyze(list: List<PieChartModel>, dataType: TikTokHostChartBean.DataType) {
        // Results are matched by data type, not by position. A response for a type with no card,
        // where index is -1, is dropped.
        val index = mTikTokHostChartAdapter.data.indexOfFirst { it.dataType == dataType }
        if (index != -1) {
            mTikTokHostChartAdapter.getItem(index)?.let {
                it.dataList = list
                it.isLoading = false
                // Only the affected row is rebound, so the other cards keep their state while
                // their own requests are still loading.
                mTikTokHostChartAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun getFilterSelectCount(): Int {
        return mFilterFragment.getFilterSelectedNum()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the filter dialog's item registry, data fetcher and param converter. This must run
        // before showFilter or getFilterSelectCount use mFilterFragment.
        mFilterFragment.setFilterItemRegister(HostDetailGoodsAnalysisFilterItemRegister())
            .setDataFetcher(HostDetailGoodsAnalysisDataFetcher())
            .setDataParamsConvert(HostDetailGoodsAnalysisParamConvert())
    }

    override fun showFilter(constraintParams: Map<String, String>) {
        // Returns quietly if the presenter is not yet injected, because the confirm callback below
        // writes to mPresenter.mParams.
        if (!isPresenterInitialized()) return
        mFilterFragment.setFilterData(hashMapOf<String, Any>().apply {
            putAll(mChooseResultParams)
        }) {
            // On confirm the dialog's result replaces the whole map rather than merging with it,
            // so removed filters disappear. The presenter params are then overwritten to match.
            mChooseResultParams.clear()
            @Suppress("UNCHECKED_CAST")
            mChooseResultParams.putAll(it as Map<String, String>)
            mPresenter.mParams.clear()
            mPresenter.mParams.putAll(mChooseResultParams)
            // Every card drops its old chart data and shows loading, since the earlier results
            // were computed under the previous filters.
            mTikTokHostChartAdapter.data.forEach {
                it.dataList = null
                it.isLoading = true
                mTikTokHostChartAdapter.notifyDataSetChanged()
            }
            mBinding.mRvList.scrollToPosition(0)
            KhLog.e("showFilter ====>> $mChooseParams")

            (parentFragment as? TikTokHostGoodsFragment)?.onUpdateFilterCount()
        }.show(childFragmentManager, getFilterName())
    }

    fun changeDate(date: String) {
        if (!isPresenterInitialized()) return
        mTikTokHostChartAdapter.data.forEach {
            // Only cards whose date actually differs lose their data. Unlike the other paths, this
            // one leaves the isLoading flags as they are.
            if (it.date != date) {
                it.date = date
                it.dataList = null
            }
            mTikTokHostChartAdapter.notifyDataSetChanged()
        }
        mBinding.mRvList.scrollToPosition(0)
    }

    override fun navigate(event: TikTokHostDetailJumpEvent) {
        if (!isPresenterInitialized()) return

        // Matches the event's function string against each card's dataType.desc. An event with no
        // matching card does nothing.
        val index =
            mTikTokHostChartAdapter.data.indexOfFirst { it.dataType?.desc == event.function }
        if (index != -1) {
            // Missing startDate or endDate params fall back to "" before being turned into the
            // card's date description.
            val startDate = event.params["startDate"] ?: ""
            val endDate = event.params["endDate"] ?: ""
            val date = TikTokHostDateModel.getDateDesc(startDate, endDate)
            mTikTokHostChartAdapter.getItem(index)?.let {
                it.date = date
                it.dataList = null
                it.isLoading = true
                mTikTokHostChartAdapter.notifyItemChanged(index)

                (parentFragment as? TikTokHostGoodsFragment)?.onUpdateDateByManual()
            }
            mBinding.mRvList.smoothScrollToPosition(index)
        }
    }

    /**
     * Also used as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName() = "达人详情商品分析"

    companion object {
        const val EXTRA_DATE = "date"

        /**
         * Puts only id and date into the arguments. The rootCategoryId read in onCreate is not set
         * here.
         */
        fun newInstance(id: String, date: String) = HostGoodsAnalysisFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putString("date", date)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_host_goods_analysis

}
