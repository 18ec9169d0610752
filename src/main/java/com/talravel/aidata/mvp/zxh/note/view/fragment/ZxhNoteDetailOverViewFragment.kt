/*
 * Shows a note's overview tab: a three-column grid of metric cards, two count fields, and a line
 * chart of one metric's trend over a chosen date range. The lifecycle hooks inject the presenter,
 * attach it, pass it the note id from the arguments, and build both blocks. On lazy load they ask
 * the presenter for overview data, which returns through the contract's onShow callbacks. Tapping
 * a date tag or a metric tab calls getDataTrend with the current metric and range.
 * setNoteDetailInfo lets the host push a detail bean in from outside.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.strategy.ZxhDefaultColorStrategy
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.tiktok.host.view.adapter.DateTagSelectorAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HideAbleNormalTextNumberFormatter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoAdapter
import com.talravel.aidata.mvp.tiktok.host.view.adapter.HostDataInfoBean
import com.talravel.aidata.mvp.tiktok.host.view.adapter.strategy.ZxhDataFormatter
import com.talravel.aidata.mvp.tiktok.host.view.support.TikTokDataInfoDecoration
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.brand.model.ZxhBrandDateModel
import com.talravel.aidata.mvp.zxh.brand.view.adapter.TabLayoutAdapter
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailOverViewContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailInfoBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailOverViewInfoPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.changeVisibleState
import kotlinx.android.synthetic.main.fragment_zxh_note_detail_overview.*

class ZxhNoteDetailOverViewFragment : BaseInjectLazyLoadFragment<ZxhNoteDetailOverViewInfoPresenter>(), ZxhNoteDetailOverViewContract.View {

    // mDateList fills the date tag selector. mDefaultDate is looked up by its description, and its
    // index picks the tag selected at start.
    private val mDateList = ZxhBrandDateModel.getDateList()
    private val mDefaultDate = ZxhBrandDateModel.getDateByDesc("近7天")

    private lateinit var mOverViewAdapter: HostDataInfoAdapter

    override fun getLayoutId(): Int = R.layout.fragment_zxh_note_detail_overview

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing bundle or id gives an empty note id instead of null, so the presenter always
        // receives a string.
        val id = arguments?.getString("id") ?: ""
        mPresenter.mNoteId = id
    }

    override fun initWidget() {
        super.initWidget()
        initNoteOverViewInfo()
        initDataTrend()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // This runs only on lazy load. By then initWidget has created mOverViewAdapter, which the
        // result callbacks write into.
        mPresenter.getOverViewInfo()
    }

    //初始化笔记概览模块
    private fun initNoteOverViewInfo() {
        mClNoteDetailOverViewInfo.findViewById<View>(R.id.mHeader).findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "笔记概览"

        // The shared header layout carries a date selector, but the overview block has no date
        // range, so it is hidden here.
        mClNoteDetailOverViewInfo.findViewById<View>(R.id.mHeader).findViewById<TagSelector>(R.id.mTagSelector).changeVisibleState(false)

        // This adapter's wrapNumber is also used in onShowOtherViewInfo, so the grid cards and the
        // two counts share one number format.
        mOverViewAdapter = HostDataInfoAdapter(chainRatioNumberFormatter = HideAbleNormalTextNumberFormatter(), dataFormatter = ZxhDataFormatter())

        mClNoteDetailOverViewInfo.findViewById<RecyclerView>(R.id.mRvNoteDetailOverViewInfo).run {
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(TikTokDataInfoDecoration())
            adapter = mOverViewAdapter
        }

    }

    override fun onShowOverViewInfo(list: MutableList<HostDataInfoBean>) {
        mOverViewAdapter.setNewData(list)
    }

    override fun onShowOtherViewInfo(bean: ZxhNoteDetailInfoBean) {
        // A null or blank count shows "-". Any other value goes through getZxhNumber and then the
        // adapter's number wrapping.
        mTvViewCount.text = if (bean.impNum.isNullOrBlank()) "-" else mOverViewAdapter.wrapNumber(NumberUtils.getZxhNumber(bean.impNum))
        mTvReadCount.text = if (bean.readNum.isNullOrBlank()) "-" else mOverViewAdapter.wrapNumber(NumberUtils.getZxhNumber(bean.readNum))
    }

    override fun onShowTrendList(list: MutableList<ZxhNoteDetailTrendBean>, type: String, date: String, totalValue: String?) {
        onShowTrendData(list)
        // For example, date "近7天" and type "点赞数" build "笔记发布近7日点赞数总和 ". The converted total
        // follows in red with the medium font family.
        mClDataTrend.findViewById<TextView>(R.id.mTvSign).text = Spanny("笔记发布").append(date.replace("天", "日")).append(type).append("总和 ")
                .append(NumberUtils.getZxhNumber(totalValue), ForegroundColorSpan(Color.parseColor("#FFFF7272")),TypefaceSpan(AppUtils.getString(R.string.font_family_medium)) )
    }

    private fun initDataTrend() {
        val tabList = listOf("互动量", "点赞数", "收藏数", "评论数", "分享数")
        val mTabAdapter = TabLayoutAdapter(R.layout.adapter_tablayout_title, normalTextColor = AppUtils.getColor(R.color.gray_85))
        mClDataTrend.findViewById<View>(R.id.mHeader).findViewById<TextView>(R.id.mTvTitTokHostTitle).text = "数据走势"
        val mTagSelector = DateTagSelectorAdapter(mDateList)
        // A date tag tap keeps the selected metric tab, and uses "互动量" when no tab is selected.
        mTagSelector.setOnItemClickListener { _, _, item ->
            val needShow = mTabAdapter.getSelectItem() ?: "互动量"
            mPresenter.getDataTrend(needShow, item)
        }
        // The date selector starts on the index of mDefaultDate within the date model.
        mClDataTrend.findViewById<View>(R.id.mHeader).findViewById<TagSelector>(R.id.mTagSelector).setAdapter(mTagSelector, ZxhBrandDateModel.getDateIndex(mDefaultDate))
        val tabLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mClDataTrend.findViewById<RecyclerView>(R.id.mRvDataTrendTab).run {
            layoutManager = tabLayoutManager
            adapter = mTabAdapter
        }
        mTabAdapter.setNewData(tabList)
        // A tab tap keeps the selected date range and falls back to the first date tag when none
        // is selected. It then scrolls the tapped tab to the middle of the strip.
        mTabAdapter.setOnItemClickListener { _, view, position ->
            val needShow = mTabAdapter.getItem(position) ?: ""
            val needShowTrendRange = mTagSelector.getSelectItem() ?: mTagSelector.getItem(0)
            mPresenter.getDataTrend(needShow, needShowTrendRange)
            tabLayoutManager.scrollToCenter(position, view)
        }
        // The sign dot uses the same red as the total in the summary line.
        mClDataTrend.findViewById<CircleView>(R.id.mCvSign).setmBgColor(ContextCompat.getColor(requireContext(), R.color.red_ff7272))
    }

    private fun initTrendChartManager(list: List<ZxhNoteDetailTrendBean>) {
        val trendView = mClDataTrend
        // The model gathers the chart, the marker views and the no-data view from the trend block.
        // ChartManager reads all of them from it.
        val settingModel = ChartSettingModel(
                chartView = trendView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend),
                markerLinear = trendView.findViewById<LinearLayout>(R.id.mLlContent),
                markerSv = trendView.findViewById<ChartSquareView>(R.id.mViewSv),
                tvDate = trendView.findViewById<TextView>(R.id.mTvDate),
                tvCount = trendView.findViewById<PriceTextView>(R.id.mTvCount),
                llNoData = trendView.findViewById<LinearLayout>(R.id.mLlNoData)
        )
        // A new ChartManager and settings model are built on every redraw. They use the
        // one-decimal y-axis formatter.
        val manager = ChartManager(settingModel, ZxhDefaultColorStrategy())
        manager.yAxisValueFormatter = NumOnePointValueFormatter
        val entryList = arrayListOf<Entry>()
        // Each bean becomes one point. Its x is the list index, its y is currentValue as a float
        // (0 when null), and the bean itself is kept as the entry's data.
        list.forEachIndexed { index, zxhNoteDetailTrendBean ->
            entryList.add(Entry(index.toFloat(), zxhNoteDetailTrendBean.currentValue?.toFloat() ?: 0f, zxhNoteDetailTrendBean))
        }
        // dataList is set before initChartView, which is handed the same model.
        settingModel.dataList = entryList
        manager.initChartView(settingModel)
        // The extra offsets are 14 on the left, 0 on top, 14 on the right and 16 at the bottom.
        // Calling requestLayout and invalidate then makes the chart measure and draw again.
        settingModel.chartView.setExtraOffsets(14f, 0f, 14f, 16f)
        trendView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).requestLayout()
        trendView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).invalidate()
    }

    fun onShowTrendData(list: List<ZxhNoteDetailTrendBean>) {
        val trendView = mClDataTrend
        // An empty list only shows the no-data view. The chart is not rebuilt, so any earlier
        // chart is left as it was.
        if (list.isEmpty()) {
            trendView.findViewById<LinearLayout>(R.id.mLlNoData).changeVisibleState(true)
        } else {
            trendView.findViewById<LinearLayout>(R.id.mLlNoData).changeVisibleState(false)
            initTrendChartManager(list)
        }
    }

    fun setNoteDetailInfo(detailBean: ZxhNoteDetailInfoBean) {
        // The bean is stored in the presenter whether or not the grid has loaded.
        mPresenter.mNoteDetailBean = detailBean
        // If the grid is still empty, no ratios are filled in here.
        if (mOverViewAdapter.data.isNotEmpty()) {
            mOverViewAdapter.data.forEach {
                // chainRatio is chosen by each card's typeName. For example, a card named "本期点赞数"
                // gets likeNum1day, and any name not listed gets "".
                it.chainRatio = when (it.typeName) {
                    "本期互动量" -> detailBean.interactionNum1day
                    "本期分享数" -> detailBean.shareNum1day
                    "本期收藏数" -> detailBean.collectNum1day
                    "本期点赞数" -> detailBean.likeNum1day
                    "本期评论数" -> detailBean.commentNum1day
                    else -> ""
                }
            }
            // All cards are rebound, because any of them may have changed.
            mOverViewAdapter.notifyDataSetChanged()
        }
        // The view and read counts are refreshed on every call, even when the grid is empty.
        onShowOtherViewInfo(detailBean)
    }
}
