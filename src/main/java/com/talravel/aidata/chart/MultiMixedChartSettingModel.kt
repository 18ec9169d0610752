package com.talravel.aidata.chart

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.talravel.aidata.common.widget.ChartSquareView

/**
 * Views and data of a chart mixing lines and bars (MultiMixedChartManager). Each series of
 * [listData] carries MultiMixedChartDataBean in its entries; [uiBeanList] says at the same
 * position whether it is drawn as a line or as bars, and how.
 */
class MultiMixedChartSettingModel(
    val chartView: CombinedChart,
    val markerLinear: LinearLayout,
    val markerSv: ChartSquareView,
    val tvDate: TextView,
    val llNoData: LinearLayout,
    val recyclerView: RecyclerView?,
    val listData: List<List<Entry>>?,
    val nameList: List<String>?,
    val uiBeanList: List<MultiMixedChartUIOptionBean>?,
    val context: Context,
    val mIconChartSelected: View?,
    val view: View?
)
