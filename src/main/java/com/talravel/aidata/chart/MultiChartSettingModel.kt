package com.talravel.aidata.chart

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.talravel.aidata.common.widget.ChartSquareView

/**
 * Views and data of a chart with several lines (MultiLineChartManager): the chart, the marker
 * (box, square and date), the no-data view, the list of values under the marker, one series per
 * line with its name and style, the marker line and the icon on the selected point.
 */
class MultiChartSettingModel(
    chart: LineChart,
    llContent: LinearLayout,
    viewSv: ChartSquareView,
    val tvDate: TextView,
    val llNoData: LinearLayout,
    var lineType: LineDataSet.Mode? = LineDataSet.Mode.HORIZONTAL_BEZIER,
    var hasFillDrawable: Boolean = true,
    mRvListChartCount: RecyclerView?,
    mDataList: List<MutableList<Entry>>?,
    mFilterSelectedList: List<String>?,
    mUiOptionBeanList: List<MultiLineChartUIOptionBean>?,
    val context: Context,
    viewSpacer: View? = null,
    imageViewSpacer: View? = null
) {
    val chartView: LineChart = chart
    val markerLinear: LinearLayout = llContent
    val markerSv: ChartSquareView = viewSv
    val countRvList: RecyclerView? = mRvListChartCount
    val linkedDataList: List<MutableList<Entry>>? = mDataList
    val typeList: List<String>? = mFilterSelectedList
    val uiOptionBeanList: List<MultiLineChartUIOptionBean>? = mUiOptionBeanList
    val lineView: View? = viewSpacer
    val iconView: View? = imageViewSpacer

    constructor(
        chart: LineChart,
        llContent: LinearLayout,
        viewSv: ChartSquareView,
        tvDate: TextView,
        llNoData: LinearLayout,
        chartCountTagRecyclerView: RecyclerView?,
        chartBeans: List<List<Entry>>,
        chartNameList: List<String>,
        chartCounts: List<MultiLineChartUIOptionBean>,
        context: Context,
        itemView: View?,
        icon: View?
    ) : this(
        chart, llContent, viewSv, tvDate, llNoData,
        LineDataSet.Mode.HORIZONTAL_BEZIER, true,
        chartCountTagRecyclerView, chartBeans.map { it.toMutableList() }, chartNameList, chartCounts,
        context, itemView, icon
    )
}
