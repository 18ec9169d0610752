/*
 * Configures and redraws a CombinedChart from a settings model, and keeps a marker and a value
 * list in step with the chart's selection. initChartView copies the model's views into fields and
 * shows the no-data view and stops when no series has entries. Otherwise it sets up the axes and
 * the selection listener and calls setChartData, which builds line and bar data sets from the
 * visible series. Selecting a point calls setMarker, which moves the marker views to the point's
 * pixel position and fills the list through setRecyclerViewData; clearing the selection hides
 * them. Series in listData, uiBeanList and nameList are matched by position.
 */
package com.talravel.aidata.chart

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.UnTouchableRecyclerView

/**
 * Draws a chart mixing lines and bars from a MultiMixedChartSettingModel: the series whose style
 * is "bar" as bars, the others as lines, all on the left axis, with the entry dates
 * (MultiMixedChartDataBean) under the x axis. Tapping a point shows the marker with the date and
 * the value of every visible series at that position.
 */
class MultiMixedChartManager(model: MultiMixedChartSettingModel) {

    /**
     * The constructor only copies the model's views; nothing is drawn until initChartView, which
     * rebinds all of these fields from the model it is given.
     */
    private var mSettingModel: MultiMixedChartSettingModel = model
    private var mChartView: CombinedChart = model.chartView
    private var mMarkerLinear: LinearLayout = model.markerLinear
    private var mMarkerSv: ChartSquareView = model.markerSv
    private var mTvDate: TextView = model.tvDate
    private var mLlNoData: LinearLayout = model.llNoData
    private var mCountRvList: RecyclerView? = model.recyclerView
    private var mIconView: View? = model.mIconChartSelected
    private var mLineView: View? = model.view

    /** The data bean at [index] of the first series that has one. */
    private fun dataAt(index: Int): MultiMixedChartDataBean? {
        // Series are scanned in order, and the first entry at index whose data is a
        // MultiMixedChartDataBean wins; with series of 3 and 5 entries, index 4 is found only in
        // the second.
        mSettingModel.listData?.forEach { series ->
            (series.getOrNull(index)?.data as? MultiMixedChartDataBean)?.let { return it }
        }
        return null
    }

    /**
     * Gives 0 when listData is null or empty or every series is empty, which the no-data check
     * relies on.
     */
    private fun longestSeriesSize(): Int = mSettingModel.listData?.maxOfOrNull { it.size } ?: 0

    fun initChartView(model: MultiMixedChartSettingModel) {
        mSettingModel = model
        mChartView = model.chartView
        mMarkerLinear = model.markerLinear
        mMarkerSv = model.markerSv
        mTvDate = model.tvDate
        mLlNoData = model.llNoData
        mCountRvList = model.recyclerView
        mIconView = model.mIconChartSelected
        mLineView = model.view
        if (checkData()) {
            return
        }
        mChartView.clear()
        mChartView.setDrawBorders(false)
        mChartView.setBackgroundColor(Color.WHITE)
        mChartView.setTouchEnabled(true)
        mChartView.setScaleEnabled(false)
        mChartView.setDrawGridBackground(false)

        mChartView.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mChartView.xAxis.yOffset = -3f
        mChartView.xAxis.setDrawGridLines(false)
        mChartView.xAxis.setDrawAxisLine(false)
        mChartView.xAxis.isGranularityEnabled = false
        mChartView.xAxis.textColor = ContextCompat.getColor(App.instance, R.color.gray_ad)
        mChartView.xAxis.textSize = 12f
        // Bars are centred on their x, so the axis reaches half a step beyond the first and last.
        mChartView.xAxis.axisMinimum = -0.5f
        // With 7 entries the axis runs from -0.5 to 6.5, one step per index.
        mChartView.xAxis.axisMaximum = longestSeriesSize() - 0.5f
        mChartView.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Labels can fall on fractional values, so the value is rounded to the nearest
                // index (2.4 gives 2); an index with no data bean gets an empty label.
                val index = Math.round(value)
                val date = dataAt(index)?.date ?: return ""
                return DateUtils.formatMD(date)
            }
        }

        mChartView.axisRight.isEnabled = false
        val leftAxis = mChartView.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(App.instance, R.color.gray_f0)
        leftAxis.setDrawAxisLine(false)
        leftAxis.textColor = ContextCompat.getColor(App.instance, R.color.gray_ad)
        leftAxis.textSize = 12f
        leftAxis.isGranularityEnabled = true
        // Values are drawn from zero, and NumOnePointValueFormatter formats the axis labels.
        leftAxis.axisMinimum = 0f
        leftAxis.valueFormatter = NumOnePointValueFormatter

        val description = Description()
        description.isEnabled = false
        mChartView.description = description
        mChartView.isDragEnabled = true
        mChartView.legend.isEnabled = false
        mChartView.extraLeftOffset = 20f
        mChartView.extraRightOffset = 10f

        mChartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                hideMarker()
                mChartView.invalidate()
            }

            override fun onValueSelected(e: Entry, h: Highlight?) {
                if (h == null) return
                // The entry's x is rounded to the index that setRecyclerViewData and dataAt use.
                setMarker(h, Math.round(e.x))
                mChartView.invalidate()
            }
        })
        setChartData()
    }

    /** Shows the no-data view when there is nothing to draw; true then. */
    private fun checkData(): Boolean {
        // No series, or only empty series, shows the no-data view; INVISIBLE keeps the chart's
        // space in the layout.
        if (mSettingModel.listData.isNullOrEmpty() || longestSeriesSize() == 0) {
            mLlNoData.visibility = View.VISIBLE
            mChartView.visibility = View.INVISIBLE
            hideMarker()
            return true
        }
        val count = longestSeriesSize()
        // Fewer than 7 points forces one label per point (5 points gives setLabelCount(5, true));
        // from 7 points up, at most 7 labels are spread without forcing.
        mChartView.xAxis.setLabelCount(if (count < 7) count else 7, count < 7)
        mLlNoData.visibility = View.GONE
        mChartView.visibility = View.VISIBLE
        return false
    }

    private fun hideMarker() {
        mMarkerSv.visibility = View.INVISIBLE
        mMarkerLinear.visibility = View.INVISIBLE
        mIconView?.visibility = View.INVISIBLE
        mLineView?.visibility = View.INVISIBLE
    }

    private fun setChartData() {
        (mCountRvList as? UnTouchableRecyclerView)?.mCombinedChart = mChartView
        val lineSets = ArrayList<ILineDataSet>()
        val barSets = ArrayList<BarDataSet>()
        // The index ties each series to its style in uiBeanList and its name in nameList; a series
        // with no style is drawn as a line in the app color.
        mSettingModel.listData?.forEachIndexed { index, entries ->
            val option = mSettingModel.uiBeanList?.getOrNull(index)
            // Hidden series are left out of the chart here and out of the value list in
            // setRecyclerViewData.
            if (option?.isHide == true) return@forEachIndexed
            if (option?.isBar == true) {
                // Plain entries are rebuilt as BarEntry with their data kept, so dataAt still
                // finds the bean in bar series.
                val bars = entries.map { it as? BarEntry ?: BarEntry(it.x, it.y, it.data) }
                val barDataSet = BarDataSet(bars, mSettingModel.nameList?.getOrNull(index) ?: "")
                barDataSet.color = ContextCompat.getColor(App.instance, option.barBean?.barColor ?: R.color.app_color)
                barDataSet.setDrawValues(false)
                barSets.add(barDataSet)
            } else {
                val lineDataSet = LineDataSet(entries, mSettingModel.nameList?.getOrNull(index) ?: "")
                lineDataSet.lineWidth = 1.3f
                lineDataSet.setDrawCircles(false)
                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                lineDataSet.setDrawVerticalHighlightIndicator(true)
                lineDataSet.setDrawHorizontalHighlightIndicator(false)
                lineDataSet.highlightLineWidth = 0.5f
                val lineBean = option?.lineBean
                lineDataSet.color = ContextCompat.getColor(App.instance, lineBean?.lineColor ?: R.color.app_color)
                // A separate line view marks the selection, so the chart's own indicator is clear.
                lineDataSet.highLightColor = if (mLineView == null) {
                    ContextCompat.getColor(App.instance, lineBean?.highLightColor ?: R.color.app_color_trans_80)
                } else {
                    ContextCompat.getColor(App.instance, R.color.black_00_00)
                }
                // bg_translate_color counts as no fill, so the area under the line is filled only
                // when there is a real shadow drawable.
                if (lineBean != null && lineBean.lineShadowDrawable != R.drawable.bg_translate_color) {
                    lineDataSet.setDrawFilled(true)
                    lineDataSet.fillDrawable = ContextCompat.getDrawable(App.instance, lineBean.lineShadowDrawable)
                } else {
                    lineDataSet.setDrawFilled(false)
                }
                lineDataSet.setDrawValues(false)
                lineSets.add(lineDataSet)
            }
        }
        // When every series is hidden, no data is set and the chart stays as initChartView cleared
        // it.
        if (lineSets.isEmpty() && barSets.isEmpty()) {
            return
        }
        val combinedData = CombinedData()
        if (lineSets.isNotEmpty()) {
            combinedData.setData(LineData(lineSets))
        }
        if (barSets.isNotEmpty()) {
            val barData = BarData(barSets)
            // Several bar series would overlap; each takes a share of the step.
            barData.barWidth = 0.5f / barSets.size
            if (barSets.size > 1) {
                // groupBars(fromX, groupSpace, barSpace) lays the groups out from -0.5. With 2
                // series each bar is 0.25 wide, so a group spans 0.5 + 2 × 0.25 = 1 step and group
                // i covers i - 0.5 to i + 0.5.
                barData.groupBars(-0.5f, 0.5f, 0f)
            }
            combinedData.setData(barData)
        }
        mChartView.data = combinedData
        // The list is filled for index 0 before any point is selected.
        setRecyclerViewData(0)
        mChartView.invalidate()
        // Passing null with callListener true clears any highlight and calls onNothingSelected,
        // which hides the marker.
        mChartView.highlightValue(null, true)
    }

    private fun setMarker(h: Highlight, index: Int) {
        mMarkerLinear.visibility = View.VISIBLE
        mMarkerSv.visibility = View.VISIBLE
        mIconView?.visibility = View.VISIBLE
        mLineView?.visibility = View.VISIBLE
        setRecyclerViewData(index)

        // The highlight's pixel position inside the chart drives every marker view below.
        val xPx = h.xPx.toInt()
        val yPx = h.yPx.toInt()
        val screenWidth = AppUtils.getScreenWidth()
        val params = mMarkerLinear.layoutParams as ConstraintLayout.LayoutParams
        // The marker is centred on the point and kept 16dp inside both screen edges.
        var margin = xPx - mMarkerLinear.measuredWidth / 2
        val edge = AppUtils.dp2px(16f)
        // A point at xPx 40 with a 200px wide marker gives -60, so the marker is moved right to
        // the edge margin.
        if (margin < edge) {
            margin = edge
        } else if (margin + mMarkerLinear.measuredWidth > screenWidth - edge) {
            margin = screenWidth - edge - mMarkerLinear.measuredWidth
        }
        params.leftMargin = margin
        // This is the distance from the point to the chart's bottom. The marker box goes 19dp
        // above the point, but its margin never exceeds the chart height.
        val bottomMargin = mChartView.height - yPx
        params.bottomMargin = minOf(bottomMargin + AppUtils.dp2px(19f), mChartView.height)
        mMarkerLinear.layoutParams = params

        mMarkerSv.initColor(Color.parseColor("#ffffff"))
        val squareParams = mMarkerSv.layoutParams as ConstraintLayout.LayoutParams
        // Before the square is measured its width is 0, so 9dp is used as half its width.
        val halfSquare = if (mMarkerSv.measuredWidth == 0) AppUtils.dp2px(9f) else mMarkerSv.measuredWidth / 2
        squareParams.leftMargin = xPx - halfSquare + AppUtils.dp2px(2f)
        // The square sits 5dp above the point, capped at 14dp less than the chart's height.
        squareParams.bottomMargin = minOf(bottomMargin + AppUtils.dp2px(5f), mChartView.height - AppUtils.dp2px(14f))
        mMarkerSv.layoutParams = squareParams

        (mLineView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The line view is moved to the point's x.
            it.leftMargin = xPx
            mLineView?.layoutParams = it
        }
        (mIconView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // Subtracting half the icon's height centres it vertically on the point; before layout
            // the height is 0 and nothing is subtracted.
            it.bottomMargin = bottomMargin - (mIconView?.height ?: 0) / 2
            mIconView?.layoutParams = it
        }
    }

    /** The date and the values of every visible series at [index]. */
    private fun setRecyclerViewData(index: Int) {
        // The date comes from the first series with a bean at index; when there is none, null is
        // passed to formatToYMD.
        mTvDate.text = DateUtils.formatToYMD(dataAt(index)?.date)
        // The adapter and its LinearLayoutManager are created on the first call and reused
        // afterwards; without a RecyclerView the rows are built but not shown.
        val adapter = mCountRvList?.adapter as? MultiChartTagCountAdapter ?: MultiChartTagCountAdapter().also {
            mCountRvList?.layoutManager = LinearLayoutManager(mSettingModel.context)
            mCountRvList?.adapter = it
        }
        val list = ArrayList<MultiChartTagCountBean>()
        // Adds one row per visible series, with the same order and skip rule as setChartData. A
        // series with no bean at index shows the count "0", and the title is taken from nameList,
        // else from the bean.
        mSettingModel.listData?.forEachIndexed { position, series ->
            val option = mSettingModel.uiBeanList?.getOrNull(position)
            if (option?.isHide == true) return@forEachIndexed
            val bean = series.getOrNull(index)?.data as? MultiMixedChartDataBean
            list.add(
                MultiChartTagCountBean(
                    color = option?.color ?: R.color.app_color,
                    title = mSettingModel.nameList?.getOrNull(position) ?: bean?.title ?: "",
                    count = bean?.num ?: "0",
                    isAmount = bean?.isAmount ?: false
                )
            )
        }
        // setNewData replaces the rows left from the previous index.
        adapter.setNewData(list)
    }
}
