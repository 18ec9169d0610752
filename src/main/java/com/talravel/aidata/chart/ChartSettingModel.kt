/*
 * Holds the line chart and the views and data used to set it up. These are the marker layout and
 * square, the date and count labels and the no-data layout. It also holds up to three entry series
 * with their optional views and count labels. The rest are the line mode, a fill flag, category
 * names and a date unit that defaults to "日".
 */
package com.talravel.aidata.chart

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.talravel.aidata.common.widget.ChartSquareView

/**
 * As a data class, equality, hashCode and copy cover every constructor property, including the
 * views.
 */
data class ChartSettingModel(
    val chartView: LineChart,
    val markerLinear: LinearLayout,
    val markerSv: ChartSquareView,
    var dataList: ArrayList<Entry>? = null,
    val tvDate: TextView,
    val tvCount: TextView,
    val llNoData: LinearLayout,
    var type: Any? = null,
    var lineType: LineDataSet.Mode? = LineDataSet.Mode.HORIZONTAL_BEZIER,//bezier,horizontal_bezier,stepped
    var hasFillDrawable:Boolean = true,
    var dataList_2: ArrayList<Entry>? = null,
    var dataList_3: ArrayList<Entry>? = null,
    var categoryList: ArrayList<String>?= null,
    var view_1: View? = null,
    var view_2: View? = null,
    var view_3: View? = null,
    val tvCount_2: TextView? = null,
    val tvCount_3: TextView? = null,
    val dateType:String="日"
) {
    /**
     * The older call form: contentView and squareView are the marker layout and its square,
     * mTvSubTime and mTvSubValue the date and count labels, mLlNoData the no-data layout.
     */
    constructor(
        chartView: LineChart,
        contentView: LinearLayout,
        squareView: ChartSquareView,
        mTvSubTime: TextView,
        mTvSubValue: TextView,
        mLlNoData: LinearLayout
    ) : this(
        chartView = chartView, markerLinear = contentView, markerSv = squareView,
        tvDate = mTvSubTime, tvCount = mTvSubValue, llNoData = mLlNoData
    )
}
