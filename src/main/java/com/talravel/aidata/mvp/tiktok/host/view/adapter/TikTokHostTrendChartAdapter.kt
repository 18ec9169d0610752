/*
 * Renders one trend card per TikTokHostTrendChartBean: a title, a date tag selector, a loading
 * overlay, and either a no-data placeholder or a line chart. A date click writes the chosen desc
 * into the bean and passes the selection to mOnFunctionListener. The adapter itself loads nothing.
 * It only reads the bean's isLoading and data on each bind, so the owner must update the bean and
 * rebind for results to appear. Each chart view keeps its ChartManager in a view tag, so recycled
 * rows reuse it with new settings.
 */
package com.talravel.aidata.mvp.tiktok.host.view.adapter

import android.view.View
import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.R
import com.talravel.aidata.chart.AmountOnePointValueFormatter
import com.talravel.aidata.chart.ChartManager
import com.talravel.aidata.chart.ChartSettingModel
import com.talravel.aidata.chart.NumOnePointValueFormatter
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.mvp.tiktok.host.model.TikTokHostDateModel
import com.talravel.aidata.databinding.AdapterTiktokHostDetailTrendChartBinding
import com.talravel.aidata.widget.TagSelector
import com.talravel.aidata.widget.changeVisibleState

/**
 * @desc    主播趋势图表适配器
 */
class TikTokHostTrendChartAdapter :
    BaseQuickAdapter<TikTokHostTrendChartBean, BaseViewHolder>(R.layout.adapter_tiktok_host_detail_trend_chart) {

    /**
     * Optional. When null, a date click still updates item.date, but nobody is told about it.
     */
    var mOnFunctionListener: OnFunctionListener? = null

    override fun convert(helper: BaseViewHolder, item: TikTokHostTrendChartBean) {
        val binding = AdapterTiktokHostDetailTrendChartBinding.bind(helper.itemView)
        binding.mHeader.mTvTitTokHostTitle.text = item.title


        //1.日期切换控制器
        val dateList = TikTokHostDateModel.dateList
        // The initial selection is the first dateList entry whose desc equals item.date, or -1 if
        // none matches.
        binding.mHeader.mTagSelector.setAdapter(
            object : TagSelector.Adapter<DateBean>(dateList) {
                override fun convertItem(rb: RadioButton, index: Int) {
                    rb.text = getItem(index).desc
                }

                override fun onItemClick(rb: RadioButton, index: Int) {
                    val date = getItem(index)
                    // Clicking the current date is ignored only once data exists. While data is
                    // still null, the same date fires the callback again, which allows a retry.
                    if (item.date == date.desc && item.data != null) {
                        return
                    }
                    // The bean is changed before the callback, so the selection survives rebinds
                    // even if the listener does nothing.
                    item.date = date.desc
                    // The third argument is whether data was already present, for example false
                    // for a card clicked before its first load.
                    mOnFunctionListener?.onDateSelected(item, date, item.data != null)
                }
            },
            dateList.indexOfFirst { it.desc == item.date }
        )


        //2.loading
        changeVisibleState(binding.mLlLoading, item.isLoading)

        //3.数据 （1）无数据展示无数据 （2）有数据展示图表
        if (item.data.isNullOrEmpty()) {
            if (item.isLoading) {
                // INVISIBLE rather than GONE keeps the placeholder's space while the loading
                // overlay shows.
                binding.mLlNoData.visibility = View.INVISIBLE
            } else {
                binding.mLlNoData.visibility = View.VISIBLE
            }
        } else {
            // GONE because the chart takes the space when there is data.
            binding.mLlNoData.visibility = View.GONE
            initTrendChartView(item, binding)
        }

    }

    private fun initTrendChartView(item: TikTokHostTrendChartBean, binding: AdapterTiktokHostDetailTrendChartBinding) {
        // convert only calls this with non-empty data; the return handles a null if called
        // elsewhere.
        val data = item.data ?: return
        val dataList = arrayListOf<Entry>()
        // The x value is the list index, so three beans plot at x = 0, 1 and 2. Each bean is
        // attached as its entry's data object.
        data.forEachIndexed { index, bean ->
            dataList.add(Entry(index.toFloat(), bean.value.toFloat(), bean))
        }

        val settingModel = ChartSettingModel(
            chartView = binding.mLcTrend,
            markerLinear = binding.mLlContent,
            markerSv = binding.mViewSv,
            tvDate = binding.mTvDate,
            tvCount = binding.mTvCount,
            llNoData = binding.mLlNoData
        )
        // 图表管理器缓存在图表的 tag 中，复用已有实例
        val manager = (binding.mLcTrend.getTag(R.id.chat_manager) as? ChartManager)
            ?: ChartManager(settingModel, item.colorStrategy).also {
                // The first bind creates the manager with this row's color strategy. Later binds
                // of the same view reuse the cached manager.
                binding.mLcTrend.setTag(R.id.chat_manager, it)
            }
        // Live and video sale-amount trends use the amount formatter, and every other dataType
        // uses the number formatter. This is set on each bind because a reused manager may last
        // have drawn another card.
        manager.yAxisValueFormatter =
            if (item.dataType == TikTokHostTrendChartBean.DataType.TYPE_LIVE_SALE_AMOUNT_TREND
                || item.dataType == TikTokHostTrendChartBean.DataType.TYPE_VIDEO_SALE_AMOUNT_TREND
            ) AmountOnePointValueFormatter
            else NumOnePointValueFormatter
        // Reassigned here because the constructor value only applies when the manager is first
        // created.
        manager.colorStrategy = item.colorStrategy

        // Must be set before initChartView, which receives this settingModel.
        settingModel.dataList = dataList
        manager.initChartView(settingModel)
        binding.mLcTrend.run {
            // Adds 14 on the left and right and 16 at the bottom, then relayouts and redraws with
            // the new data.
            setExtraOffsets(14f, 0f, 14f, 16f)
            requestLayout()
            invalidate()
        }
    }

    /**
     * Implemented by the adapter's owner to react to date changes on a card.
     */
    interface OnFunctionListener {
        fun onDateSelected(item: TikTokHostTrendChartBean, date: DateBean, isClickByManual: Boolean)
    }
}
