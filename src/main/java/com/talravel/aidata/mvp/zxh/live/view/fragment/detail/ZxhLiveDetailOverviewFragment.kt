/*
 * Shows a live session's overview. Sales and popularity figures come from the detail bean the
 * hosting activity already holds, while an hourly trend chart is fetched through the presenter for
 * one metric at a time. On lazy load the fragment reads the live id from its arguments, requests
 * the sales-volume trend and fills the stat views. The horizontal tab list then requests other
 * metrics. The presenter's callback hands each result to onShowTrendData, which either shows the
 * empty view or rebuilds the line chart. The live id and the tip popup are the only state kept
 * between calls.
 */
package com.talravel.aidata.mvp.zxh.live.view.fragment.detail

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.strategy.ZxhDefaultColorStrategy
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.tiktok.brand.view.widget.TipPopupManager
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.live.impl.ZxhLiveDetailOverviewContract
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveDetailBean
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.mvp.zxh.live.presenter.ZxhLiveDetailOverviewPresenter
import com.talravel.aidata.mvp.zxh.live.view.activity.ZxhLiveDetailActivity
import com.talravel.aidata.mvp.zxh.live.view.adapter.ZxhLiveDetailHourTrendTypeAdapter
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_zxh_live_detail_live_overview.*

class ZxhLiveDetailOverviewFragment : BaseInjectLazyLoadFragment<ZxhLiveDetailOverviewPresenter>(), ZxhLiveDetailOverviewContract.View {
    // Set in lazyLoadData; tab clicks in initHourAdapter send this same id with every later trend
    // request.
    private var mLiveId: String = ""
    // Created on the first category click and reused after that, so at most one popup instance
    // exists per fragment.
    private var mMonitorTipPopupManager: TipPopupManager? = null

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // A missing argument becomes an empty string, so the presenter always receives a non-null
        // id.
        mLiveId = arguments?.getString("liveId") ?: ""
        // The first request uses "销量", the same name as the first tab in initHourAdapter.
        mPresenter.getLiveDetailTrend(mLiveId, "销量")
        // Stat figures come from the activity's bean rather than a request. If the host is not
        // ZxhLiveDetailActivity or its bean is null, these views keep their layout defaults.
        val ac = activity as? ZxhLiveDetailActivity
        ac?.dataBean?.let {
            setSaleData(it)
            setHotData(it)
        }
    }

    private fun setSaleData(data: ZxhLiveDetailBean) {
        mTvLiveSaleVolume.text = SpanUtils.getUnitString(NumberUtils.getZxhNumber(data.liveSaleVolume))
        mTvLiveSaleAmount.text = SpanUtils.getUnitString(NumberUtils.getZxhAmountNumber(data.liveSaleAmount))
        mTvItemNum.text = NumberUtils.getZxhNumber(data.liveItemNum)
        // Only the first hot category is shown; a null or empty list shows "-".
        mTvCategory.text = data.hotCateList?.firstOrNull() ?: "-"
        mTvCategory.setOnClickListener {
            val tip = data.hotCateList?.firstOrNull() ?: "-"
            // "-" marks that there is no category, so no popup is shown for it.
            if (tip == "-"){
                return@setOnClickListener
            }
            if (mMonitorTipPopupManager == null) {
                mMonitorTipPopupManager = TipPopupManager(requireContext())
            }
            mMonitorTipPopupManager!!.apply {
                setTip(tip)
            }.showPopupWindow(mTvCategory)
        }
    }

    private fun setHotData(data: ZxhLiveDetailBean) {
        mTvTotalWatcherNum.text = NumberUtils.getZxhNumber(data.accViewerNum)
        mTvAveWatcherNum.text = NumberUtils.getZxhNumber(data.avgOnlineNum)
        mTvOfficialHot.text = NumberUtils.getZxhNumber(data.rankInfoJson?.rank_score)
        // Any rank_type other than "1", "2" or "3", including null, gets the brand-list label. For
        // example, type "2" gives the store-list label, then "-第", the index formatted by
        // getZxhNumber, then "名".
        mTvRank.text = buildString {
            append(
                when (data.rankInfoJson?.rank_type) {
                    "1" -> "买手榜"
                    "2" -> "店铺榜"
                    "3" -> "主理人榜"
                    else -> "品牌榜"
                }
            )
            append("-第")
            append(NumberUtils.getZxhNumber(data.rankInfoJson?.rank_index))
            append("名")
        }
    }


    override fun initWidget() {
        super.initWidget()
        initHourAdapter()
    }

    private fun initHourAdapter() {
        var hourAdapter: ZxhLiveDetailHourTrendTypeAdapter =
                ZxhLiveDetailHourTrendTypeAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        val selectName = getItem(position) ?: "销量"
                        if (selectName == mSelectName) {
                            return@setOnItemClickListener
                        }
                        // The selection changes at once, but the chart changes only when
                        // onGetLiveDetailTrendSuc delivers the new result.
                        setSelectName(selectName)
                        mPresenter.getLiveDetailTrend(mLiveId, selectName)
                    }
                }

        mRvDataTrendTab.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mRvDataTrendTab.adapter = hourAdapter
        // These names are the keys that initTrendChartManager's when matches on. A renamed tab
        // must be renamed there too, or it falls through to the sales-volume branch.
        hourAdapter.setNewData(listOf("销量", "销售额", "在售商品数", "观看人数", "在线人数"))
    }


    // type carries the metric that was requested, so the chart reads the field that matches the
    // request.
    override fun onGetLiveDetailTrendSuc(result: ArrayList<ZxhLiveHourTrendBean>?, type: String) {
        onShowTrendData(result, type)
    }




    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_live_detail_live_overview
    }


    fun onShowTrendData(list: List<ZxhLiveHourTrendBean>?, type: String) {
        // This empty view sits inside the chart container and is also passed to ChartSettingModel
        // as llNoData.
        val noDataView = mClLiveSaleTrend.findViewById<LinearLayout>(R.id.mLlNoData)
        if (list.isNullOrEmpty()) {
            noDataView.changeVisibleState(true)
            return
        }
        noDataView.changeVisibleState(false)
        initTrendChartManager(list, type)
    }

    // A new model and ChartManager are built for every result; nothing from the previous chart is
    // reused here.
    private fun initTrendChartManager(list: List<ZxhLiveHourTrendBean>, type: String) {
        val view = mClLiveSaleTrend
        val model = ChartSettingModel(
                view.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend),
                view.findViewById<LinearLayout>(R.id.mLlContent),
                view.findViewById<ChartSquareView>(R.id.mViewSv),
                tvDate = view.findViewById<TextView>(R.id.mTvDate),
                tvCount = view.findViewById<PriceTextView>(R.id.mTvCount),
                llNoData = view.findViewById<LinearLayout>(R.id.mLlNoData),
        )
        val chartManager = ChartManager(
                model = model,
                colorStrategy = ZxhDefaultColorStrategy()
        )
        chartManager.yAxisValueFormatter = NumOnePointValueFormatter
        val entryList = ArrayList<Entry>()
        // Each bean becomes an Entry whose x is its list index. A missing or non-numeric field
        // plots as 0.
        list.forEachIndexed { index, bean ->
            val value = when (type) {
                "销量" -> bean.saleVolume?.toFloatOrNull() ?: 0f
                "销售额" -> (bean.saleAmount?.toFloatOrNull() ?: 0f) / 100f
                "在售商品数" -> bean.itemNum?.toFloatOrNull() ?: 0f
                "观看人数" -> bean.viewerNum?.toFloatOrNull() ?: 0f
                "在线人数" -> bean.onlineNum?.toFloatOrNull() ?: 0f
                else -> bean.saleVolume?.toFloatOrNull() ?: 0f
            }
            // The bean is attached to its Entry as data, so writing dataType lets later readers of
            // the entry tell which metric it holds.
            bean.dataType = type
            entryList.add(Entry(index.toFloat(), value, bean))
        }
        model.dataList = entryList
        chartManager.initChartView(model)
        // requestLayout and invalidate make the chart re-measure and redraw after the new data is
        // set.
        view.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).requestLayout()
        view.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).invalidate()
    }
}
