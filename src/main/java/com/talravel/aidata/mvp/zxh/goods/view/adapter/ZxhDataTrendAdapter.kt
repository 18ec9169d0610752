/*
 * Binds each data-trend card: a loading overlay, an empty-data view, a row of tabs for choosing
 * the sub-type, a total line, and a line chart. A tab click does not redraw anything here; it only
 * tells mOnTrendTypeChangedListener which trend type was chosen. The chart state lives in a
 * ChartManager stored in the chart view's tag, so each recycled view builds its manager once and
 * reuses it. The showLoading methods flag items as loading and ask for a rebind, which runs
 * convert again.
 */
package com.talravel.aidata.mvp.zxh.goods.view.adapter

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.HorizontalSwipeLineChartView
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.chart.strategy.ZxhDefaultColorStrategy
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.common.widget.PriceTextView
import com.talravel.aidata.mvp.zxh.brand.view.adapter.TabLayoutAdapter
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendBean
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendDataType
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhDataTrendAdapter : BaseQuickAdapter<ZxhDataTrendBean, BaseViewHolder>(R.layout.adapter_zxh_goods_detail_trend_chart) {

    var mOnTrendTypeChangedListener: OnTrendTypeChangedListener? = null

    /**
     * Handles the empty case first: while loading, the no-data view is INVISIBLE, so it still
     * takes up space under the overlay; otherwise it is VISIBLE. The early return skips binding
     * the tabs, the total and the chart.
     */
    override fun convert(helper: BaseViewHolder, item: ZxhDataTrendBean) {
        val mLlLoading = helper.itemView.findViewById<LinearLayout>(R.id.mLlLoading)
        mLlLoading.changeVisibleState(item.isLoading)

        if (item.data.isEmpty()) {
            if (item.isLoading) {
                helper.itemView.findViewById<LinearLayout>(R.id.mLlNoData).visibility = View.INVISIBLE
            } else {
                helper.itemView.findViewById<LinearLayout>(R.id.mLlNoData).visibility = View.VISIBLE
            }
            return
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.mLlNoData).visibility = View.GONE
        }

        initTrendTabLayout(item, helper)

        val mTvExtraInfo = helper.itemView.findViewById<TextView>(R.id.mTvExtraInfo)
        // The total line is hidden when totalValue is blank, but its text is still built, with
        // only the total value coloured red.
        mTvExtraInfo.changeVisibleState(item.totalValue.isNotBlank())
        helper.itemView.findViewById<TextView>(R.id.mTvExtraInfo).text = Spanny("${item.date}${item.selectSubType}总和 ")
                .append(item.totalValue, ForegroundColorSpan(AppUtils.getColor(R.color.red_ff7272)))

        initTrendChartView(item, helper)
    }

    /**
     * A new TabLayoutAdapter is made on every bind, so listeners from an earlier item on a
     * recycled view are not kept.
     */
    private fun initTrendTabLayout(item: ZxhDataTrendBean, helper: BaseViewHolder) {
        val adapter = TabLayoutAdapter(R.layout.adapter_tablayout_title, normalTextColor = AppUtils.getColor(R.color.gray_85))
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        helper.itemView.findViewById<RecyclerView>(R.id.mRvDataTrendTab).layoutManager = layoutManager
        helper.itemView.findViewById<RecyclerView>(R.id.mRvDataTrendTab).adapter = adapter
        adapter.setNewData(item.subTypeList)
        adapter.selectByTitle(item.selectSubType)
        // Clicking the tab that is already selected, or a title that parseByDesc cannot match,
        // does nothing. The listener is called before selectSubType is updated, so during the
        // callback the item still holds the previous title.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val selectTitle = baseAdapter.getItem(position) as String
            if (item.selectSubType == selectTitle) return@setOnItemClickListener

            val newTrendType = ZxhGoodsDetailOverViewPresenter.TrendType.parseByDesc(selectTitle)
                    ?: return@setOnItemClickListener
            mOnTrendTypeChangedListener?.onTrendTypeChanged(item, newTrendType)
            item.selectSubType = selectTitle
        }
    }

    private fun initTrendChartView(item: ZxhDataTrendBean, helper: BaseViewHolder) {
        val data = item.data ?: return
        // Sale amount and price values are divided by 100 before they are plotted, for example
        // 2500 becomes 25.0. Other sub-types are plotted as they are.
        val needPercentType = item.selectSubType == ZxhGoodsDetailOverViewPresenter.TrendType.SALE_AMOUNT.desc
                || item.selectSubType == ZxhGoodsDetailOverViewPresenter.TrendType.PRICE.desc
        val lineDataList = arrayListOf<Entry>()
        // The x value of each point is its index in the list, and the source object is kept as the
        // point's data for later lookup.
        data.forEachIndexed { index, business ->
            lineDataList.add(
                    Entry(
                            index.toFloat(),
                            if (needPercentType) (business.value.toFloat() / 100f) else business.value.toFloat(),
                            business
                    )
            )
        }
        val mLcTrend = helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend)
        val mLlContent = helper.itemView.findViewById<LinearLayout>(R.id.mLlContent)
        val mViewSv = helper.itemView.findViewById<ChartSquareView>(R.id.mViewSv)

        val mLlValueInfo = null
        val mTvDate = helper.itemView.findViewById<LinearLayout>(R.id.mLlContent).findViewById<TextView>(R.id.mTvDate)
        val mTvCount = helper.itemView.findViewById<LinearLayout>(R.id.mLlContent).findViewById<PriceTextView>(R.id.mTvCount)
        val mLlNoData =  helper.itemView.findViewById<LinearLayout>(R.id.mLlNoData)
        val model = ChartSettingModel(mLcTrend, mLlContent, mViewSv, mLlValueInfo, mTvDate, mTvCount, mLlNoData)
        // The manager is cached in the chart's tag under R.id.chat_manager and is created only
        // when the tag is empty. The formatter and the data are set again on every bind.
        var chartManager =
            helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).getTag(R.id.chat_manager) as? ChartManager
        if (chartManager == null) {
            val strategy = ZxhDefaultColorStrategy()
            chartManager = ChartManager(model, strategy)
            helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).setTag(R.id.chat_manager, chartManager)
        }
        chartManager.yAxisValueFormatter = NumOnePointValueFormatter
        model.dataList = lineDataList
        chartManager.initChartView(model)
        // The extra offsets are set after initChartView, then the chart is laid out and redrawn so
        // the new data and spacing show.
        helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).setExtraOffsets(14f, 0f, 14f, 16f)
        helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).requestLayout()
        helper.itemView.findViewById<HorizontalSwipeLineChartView>(R.id.mLcTrend).invalidate()

    }

    /**
     * Returns the first item with a matching dataType, or null if there is none.
     */
    fun getItemByDataType(dataType: ZxhDataTrendDataType) : ZxhDataTrendBean? {
        return data.find {
            it.dataType == dataType
        }
    }

    /**
     * Marks only the matching item as loading and rebinds just that row. If nothing matches,
     * nothing happens.
     */
    fun showLoading(dataType: ZxhDataTrendDataType) {
        getItemByDataType(dataType)?.let {
            it.isLoading = true
            notifyItemChanged(data.indexOf(it))
        }
    }

    /**
     * Marks every item as loading and rebinds the whole list.
     */
    fun showLoading() {
        data.forEach {
            it.isLoading = true
        }
        notifyDataSetChanged()
    }

    interface OnTrendTypeChangedListener {
        fun onTrendTypeChanged(item: ZxhDataTrendBean, newTrendType: ZxhGoodsDetailOverViewPresenter.TrendType)
    }
}
