/*
 * Draws up to three trend series on an MPAndroidChart LineChart and shows a popup marker with the
 * date and per-series values for a tapped point. The first refreshChartData call goes through
 * initChartView, which sets up the axes, formatters and selection listener. Every later call
 * re-runs checkData and rebuilds the datasets with setDataLineSet. checkData chooses between the
 * no-data layout and the chart, pads a lone point and sets the X label count from mDateType. A
 * selection runs setMarker, which fills the texts via setMarkRv and then positions the marker
 * views from the highlight's pixel coordinates. The formatters, listener and marker code all read
 * the shared mSettingModel, mDateType and mTrendType lazily, so changes to them take effect on the
 * next draw or tap.
 */
package com.talravel.aidata.chart

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.RomUtil
import com.talravel.aidata.common.widget.ChartSquareView
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.aidata.goods.model.CommentKeyWordsBean
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBeanV2
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import java.math.BigDecimal

/**
 * Takes the views and date type from the constructor model, but mSettingModel stays null until
 * initChartView or refreshChartData stores a model.
 */
class ThreeLineChartManager(model: ChartSettingModel) {
    /**
     * Replaced on every initChartView and refreshChartData call. The formatters and listener read
     * it when they run, so they always use the latest model rather than the one present at setup.
     */
    private var mSettingModel: ChartSettingModel? = null


    private var mTvCount: TextView = model.tvCount
    private var mTvCount_2: TextView? = model.tvCount_2
    private var mTvCount_3: TextView? = model.tvCount_3
    /**
     * Chooses the series to plot: "1" or "4" draws all three, "2" only the first, "3" only the
     * second, any other value only the third. "4" also recolours series two and three and their
     * dot views. It must be set before setDataLineSet runs to take effect.
     */
    var mTrendType = "1"


    private var mView_1: View? = model.view_1
    private var mView_2: View? = model.view_2
    private var mView_3: View? = model.view_3
    private var mTvData: TextView = model.tvDate
    private var mMarkerSv: ChartSquareView = model.markerSv


    private var mMarkerLinear: LinearLayout = model.markerLinear
    private var mChartView: LineChart = model.chartView
    private var mLlNoData: LinearLayout = model.llNoData

    /**
     * The entry that currently carries the selection icon. Each new selection clears the icon from
     * it first, so at most one entry shows it.
     */
    private var mSelectedEntry: Entry? = null
    /**
     * Set only after checkData finds data. If the first initChartView hits empty lists, this stays
     * false and the next refreshChartData repeats the full setup.
     */
    private var mChartInitialized = false
    /**
     * Compared against "周" and "月"; it changes X label count, edge clipping and how dates are
     * formatted in labels and the marker.
     */
    var mDateType: String

    /**
     * When set, this formatter overrides the default integer formatting of the left Y axis labels.
     */
    var yAxisValueFormatter: ValueFormatter? = null

    fun getSettingModel(): ChartSettingModel? {
        return mSettingModel
    }

    init {
        mDateType = model.dateType
    }

    /**
     * Stores the model and returns early, leaving the no-data layout visible, when checkData finds
     * every list empty. Otherwise it configures the chart once and ends by loading the datasets.
     */
    fun initChartView(model: ChartSettingModel) {
        mSettingModel = model
        if (checkData())
            return
        // Set before the configuration below runs, so refreshChartData skips this setup on every
        // later call.
        mChartInitialized = true
        mSettingModel?.chartView?.clear()
        mChartView.setDrawBorders(false)
        mChartView.setBackgroundColor(Color.WHITE)
        mChartView.setTouchEnabled(true)
        mChartView.setScaleEnabled(false)

        mChartView.setDrawGridBackground(false)
        val xAxis = mChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.yOffset = -3f
        xAxis.setDrawGridLines(false) // 不设置X轴方向的网格线
        xAxis.setDrawAxisLine(false) // 不绘制X轴
        xAxis.isGranularityEnabled = false
        xAxis.textColor = ContextCompat.getColor(App.instance, R.color.gray_ad)
        if (RomUtil.isMiui()) {
            xAxis.textSize = 10f
        } else {
            xAxis.textSize = 12f
        }

        // Maps an X axis value back to a data index and returns that point's date. It reads the
        // first non-empty list in the order dataList, dataList_2, dataList_3, the same order
        // checkData uses.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var dataList = mSettingModel?.dataList
                val dataList2 = mSettingModel?.dataList_2
                val dataList3 = mSettingModel?.dataList_3
                if (dataList.isNullOrEmpty()) {
                    dataList = dataList2
                }
                if (dataList.isNullOrEmpty()) {
                    dataList = dataList3
                }
                if (dataList.isNullOrEmpty()) {
                    return ""
                }

                var b: String = ""

                // The value is rounded to one decimal and divided by 0.9, then truncated. For
                // example, 1.8 gives 2.0 and so index 2, while 0.5 gives 0.55 and so index 0.
                val b1 = BigDecimal(value.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
                val size = dataList?.size ?: 0

                if (mDateType == "周") {
                    Log.e("mDateType", "b.toDouble()/0.9=${b1.toDouble() / 0.9}/size=$size")
                }
                // Outside week mode, a label appears only when the derived index is below the list
                // size. Week mode always goes on to the bounds check below.
                if (size > (b1.toDouble() / 0.9).toInt() || mDateType == "周") {
                    Log.d("getFormattedValue", "$value/${Math.round(value)}")
                    // For a week with exactly seven points, the rounded raw value is the index
                    // instead. For example, 2.6 gives index 3.
                    val index = (if (size == 7 && mDateType == "周") (Math.round(value)) else (b1.toDouble() / 0.9).toInt())
                    // Needed because week mode skips the size test above; a negative or too-large
                    // index gives an empty label.
                    if (size > index && index >= 0) {
                        val entry = dataList?.get(index)
                        // The label format depends on the bean type in Entry.data. Any other type
                        // leaves the label empty.
                        when (entry?.data) {
                            is SaleTrendBean.TrendDTOS -> {
                                val data = entry.data as SaleTrendBean.TrendDTOS
                                // insertTime takes precedence; insertDate is the fallback, and an
                                // empty string is used when both are null.
                                var dateStr = data.insertTime
                                if (dateStr == null) {
                                    dateStr = data.insertDate ?: ""
                                }
                                b = DateUtils.formatMD(dateStr)
                            }
                            is GoodsTrendBean -> {
                                b = DateUtils.formatMD((entry.data as GoodsTrendBean).date)
                            }
                            is CommentKeyWordsBean -> {
                                val data = entry.data as CommentKeyWordsBean
                                // A null comment_date returns the still-empty label; otherwise the
                                // date is shown as stored, without month-day formatting.
                                b = data.comment_date ?: return b
                            }
                            is String -> {
                                b = DateUtils.formatMD(entry.data as String)
                            }
                            is IndustryTrendBeanV2.TrendData -> {
                                val aggDate = (entry.data as IndustryTrendBeanV2.TrendData).aggDate
                                // Non-month industry data is shown as month-day. Month mode keeps
                                // the raw aggDate, and a null aggDate returns an empty label.
                                if (mDateType != "月") {
                                    return DateUtils.formatMD(aggDate)
                                }
                                b = aggDate ?: return b
                            }
                        }

                    }
                }

                return b
            }
        }

        val axisLeft = mChartView.axisLeft // 拿到左边的Y轴
        val axisRight = mChartView.axisRight // 拿到右边的Y轴

        axisRight.isEnabled = false
        axisLeft.setDrawGridLines(true) // 绘制Y轴网格线
        axisLeft.gridColor = ContextCompat.getColor(App.instance, R.color.gray_f0)

        axisLeft.setDrawAxisLine(false) // 不绘制Y轴

        // 设置字体颜色和大小
        axisLeft.textColor = ContextCompat.getColor(App.instance, R.color.gray_ad)
        axisLeft.textSize = 12f
        axisLeft.isGranularityEnabled = true
        // Without an external formatter, the value is rounded to no decimals before NumberUtils
        // processes it. For example, 1234.6 becomes "1235".
        axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (null != yAxisValueFormatter) {
                    return yAxisValueFormatter!!.getFormattedValue(value)
                }
                val s = String.format("%.0f", value)
                return NumberUtils.getNumberWithoutPoint(s)
            }
        }
        val description = Description()
        description.isEnabled = false
        mChartView.description = description

        val mLegend = mChartView.legend
        mLegend.isEnabled = false

        // Extra side offsets give the first and last X labels room that the chart would otherwise
        // clip.
        mChartView.setExtraLeftOffset(20f)
        mChartView.setExtraRightOffset(10f)
        // 给折线图添加点击事件的监听
        mChartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

            // Moves the selection icon from the previous entry to the tapped one, rebuilds the
            // marker, then redraws so the icon change is visible.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                mSelectedEntry?.icon = null
                mSelectedEntry = e
                e?.icon = ContextCompat.getDrawable(App.instance, R.drawable.shop_detail_chart_icon_shape)
                setMarker(h, e)
                mChartView.invalidate()
            }

            // Hides both marker views and removes the icon. mSelectedEntry still points at the old
            // entry, which is harmless because the next selection clears its icon again.
            override fun onNothingSelected() {
                mSelectedEntry?.icon = null
                mMarkerSv.visibility = View.INVISIBLE
                mMarkerLinear.visibility = View.INVISIBLE
                mChartView.invalidate()
            }
        })
        setDataLineSet()
    }



    /**
     * Returns true, and shows the no-data layout, only when all three lists are null or empty.
     * Otherwise it prepares the first non-empty list and the X axis label count, shows the chart
     * and returns false.
     */
    private fun checkData(): Boolean {
        val dataList1 = mSettingModel?.dataList
        val dataList2 = mSettingModel?.dataList_2
        val dataList3 = mSettingModel?.dataList_3
        if (dataList1.isNullOrEmpty() && dataList2.isNullOrEmpty() && dataList3.isNullOrEmpty()) {
            mLlNoData.visibility = View.VISIBLE
            mChartView.visibility = View.INVISIBLE
            return true
        }
        // Precedence is dataList, then dataList_2, then dataList_3. Only the chosen list is padded
        // or used for the label count.
        val dataList = if (!dataList1.isNullOrEmpty()) dataList1 else (if (dataList2.isNullOrEmpty()) dataList3 else dataList2) ?: mutableListOf()


        // 只有一个点时，在前面补一个点，使折线能绘制出来
        if (dataList.size==1){
            // A single point cannot draw a line. The point moves to x=1, and a y=0 entry is
            // inserted at x=0 whose data is an earlier date derived from the point's bean. The
            // insertion changes the model's list, so a second check on the same model sees two
            // points and does not pad again.
            dataList.getOrNull(0)?.x = 1f

            var dateStr:Any=""
            when (dataList.getOrNull(0)?.data) {
                is SaleTrendBean.TrendDTOS -> {
                    val data = dataList.getOrNull(0)?.data as SaleTrendBean.TrendDTOS
                    var number = data.insertTime
                    if (number == null) {
                        number = data.insertDate ?: ""
                    }
                    // The same insertTime-then-insertDate fallback as the X formatter; the padding
                    // entry gets the day before that date.
                    dateStr = DateUtils.getBeforeDayByDate(number)
                }
                is GoodsTrendBean -> {
                    dateStr=DateUtils.getBeforeDayByDate((dataList[0].data as GoodsTrendBean).date)
                }
                is CommentKeyWordsBean -> {
                    dateStr=DateUtils.getBeforeMonthByMonth((dataList[0].data as CommentKeyWordsBean).comment_date)
                }
                is IndustryTrendBeanV2.TrendData -> {
                    val data = dataList[0].data as IndustryTrendBeanV2.TrendData
                    val date = data.aggDate
                    // Month mode steps back one month. Otherwise the padding entry reuses the
                    // point's own month-day date instead of an earlier one.
                    if (mDateType == "月") {
                        dateStr= DateUtils.getBeforeMonthByMonth(date)
                    } else {
                        dateStr= (DateUtils.formatMD(date))
                    }
                }

            }

            // dateStr becomes the new entry's data. When it is a String, the formatter and
            // setMarkRv handle it in their String branches.
            dataList.add(0, Entry(0F,0F,dateStr))
        }

        // Clipping is reset first so a previous week or month setting does not persist. Labels are
        // capped at 3 for weeks, 4 for months and 7 otherwise, and forced to even spacing. For
        // example, ten points in month mode get four labels.
        mChartView.xAxis.setAvoidFirstLastClipping(false)
        if (mDateType == "周") {
            mChartView.xAxis.setAvoidFirstLastClipping(true)
            mChartView.xAxis.setLabelCount(if (dataList.size <= 3)dataList.size else 3, true)
        } else if(mDateType == "月"){
            mChartView.xAxis.setAvoidFirstLastClipping(true)
            mChartView.xAxis.setLabelCount(if (dataList.size <= 4)dataList.size else 4, true)
        }else{
            if (dataList.size <= 7) {
                mChartView.xAxis.setLabelCount(dataList.size, true)
            } else {
                mChartView.xAxis.setLabelCount(7, true)
            }
        }
        mLlNoData.visibility = View.GONE
        mChartView.visibility = View.VISIBLE
        return false
    }

    /**
     * Builds a dataset from each of the three model lists and styles all three the same way except
     * for colour. mTrendType then decides which of them reach the chart.
     */
    private fun setDataLineSet() {

        val lineDataSet = LineDataSet(mSettingModel?.dataList, "")
        val lineDataSet2 = LineDataSet(mSettingModel?.dataList_2, "")
        val lineDataSet3 = LineDataSet(mSettingModel?.dataList_3, "")
        // 用y轴的集合来设置参数
        lineDataSet.color = ContextCompat.getColor(App.instance, R.color.app_color) // 设置线的颜色
        lineDataSet.lineWidth = 1.3f // 设置线的宽度
        lineDataSet.setDrawCircles(false)//设置空心实心
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER// 设置曲线的弧度

        lineDataSet.setDrawFilled(true) // 是否填充

        lineDataSet.setDrawVerticalHighlightIndicator(true)

        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.highLightColor = ContextCompat.getColor(App.instance, R.color.app_color_trans_80)

        // One fill drawable instance is shared by all three datasets.
        val drawable = ContextCompat.getDrawable(App.instance, R.drawable.chart_fill_bg)

        lineDataSet.fillDrawable = drawable


        // Trend type "4" uses a different colour scheme for series two and three.
        if (mTrendType == "4") {
            lineDataSet2.color = ContextCompat.getColor(App.instance, R.color.blue_3fd2e0)
        } else {
            lineDataSet2.color = ContextCompat.getColor(App.instance, R.color.blue_5eb2fc)
        }
        lineDataSet2.lineWidth = 1.3f // 设置线的宽度
        lineDataSet2.setDrawCircles(false)//设置空心实心
        lineDataSet2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER// 设置曲线的弧度

        lineDataSet2.setDrawFilled(true) // 是否填充

        lineDataSet2.setDrawVerticalHighlightIndicator(true)

        lineDataSet2.setDrawHorizontalHighlightIndicator(false)
        lineDataSet2.highLightColor = ContextCompat.getColor(App.instance, R.color.app_color_trans_80)
        lineDataSet2.fillDrawable = drawable

        // In trend type "4", mView_2 and mView_3 are cast to CircleView and recoloured to match
        // their lines. This requires both to be non-null CircleView instances.
        if (mTrendType == "4") {
            lineDataSet3.color = ContextCompat.getColor(App.instance, R.color.orange_ff7272)
            (mView_2 as CircleView).setmBgColor(ContextCompat.getColor(App.instance, R.color.blue_3fd2e0))
            (mView_3 as CircleView).setmBgColor(ContextCompat.getColor(App.instance, R.color.orange_ff7272))
        } else {
            lineDataSet3.color = ContextCompat.getColor(App.instance, R.color.blue_3fd2e0)
        }
        lineDataSet3.lineWidth = 1.3f // 设置线的宽度
        lineDataSet3.setDrawCircles(false)//设置空心实心
        lineDataSet3.mode = LineDataSet.Mode.HORIZONTAL_BEZIER// 设置曲线的弧度

        lineDataSet3.setDrawFilled(true) // 是否填充

        lineDataSet3.setDrawVerticalHighlightIndicator(true)

        lineDataSet3.setDrawHorizontalHighlightIndicator(false)
        lineDataSet3.highLightColor = ContextCompat.getColor(App.instance, R.color.app_color_trans_80)
        lineDataSet3.fillDrawable = drawable
        val lineDataSets = ArrayList<ILineDataSet>()
        if (mTrendType == "1" || mTrendType == "4") {
            lineDataSets.add(lineDataSet)
            lineDataSets.add(lineDataSet2)
            lineDataSets.add(lineDataSet3)
        } else if (mTrendType == "2") {
            lineDataSets.add(lineDataSet)
        } else if (mTrendType == "3") {
            lineDataSets.add(lineDataSet2)
        } else {
            lineDataSets.add(lineDataSet3)
        }

        // Point values are not drawn on the chart; they are only shown in the marker.
        val data = LineData(lineDataSets)
        data.setDrawValues(false)
        mChartView.data = data
        mChartView.invalidate()
    }

    /**
     * Shows the marker, fills its texts, then places it centred above the highlighted point using
     * the highlight's pixel coordinates and the screen width.
     */
    private fun setMarker(h: Highlight?, e: Entry?) {
        if (mMarkerLinear.visibility != View.VISIBLE) {
            mMarkerLinear.visibility = View.VISIBLE
        }
        if (mMarkerSv.visibility != View.VISIBLE) {
            mMarkerSv.visibility = View.VISIBLE
        }
        //更新text
        setMarkRv(e)
        val mX = h?.xPx?.toInt() ?: 0
        val mY = h?.yPx?.toInt() ?: 0
        val params = mMarkerLinear.layoutParams as ConstraintLayout.LayoutParams
        val params2 = mMarkerSv.layoutParams as ConstraintLayout.LayoutParams
        // Half the arrow view's width is used to centre it on the point; 9dp is used before the
        // view has been measured.
        val mPopWidth = if (mMarkerSv.measuredWidth == 0) AppUtils.dp2px(9f) else mMarkerSv.measuredWidth / 2
        val mViewWidth = AppUtils.getScreenWidth()

        // 弹框不超出屏幕左右边界
        var mMLeftMargin = mX - mMarkerLinear.width / 2
        if (mMLeftMargin < 0) {
            mMLeftMargin = 10
        } else if (mX + mMarkerLinear.width / 2 > mViewWidth) {
            mMLeftMargin = mViewWidth - mMarkerLinear.width - 10
        }
        // Keeps a further right margin of 16dp plus 5px. For example, if the screen is 1080px, the
        // popup is 300px and 16dp is 48px, any margin above 674 is set to 1080-96-10-300=674.
        if (mMLeftMargin + 5 + mMarkerLinear.width + AppUtils.dp2px(16f) > mViewWidth - (AppUtils.dp2px(16f) + 5)) {
            mMLeftMargin = mViewWidth - AppUtils.dp2px(32f) - 10 - mMarkerLinear.width
        }
        params.leftMargin = mMLeftMargin
        // The bottom margin is the distance from the point up to the chart's top edge plus 19dp.
        // The arrow below uses 5dp, so the popup sits just above the arrow.
        params.bottomMargin = (mChartView.height - mY) + AppUtils.dp2px(19f)
        mMarkerLinear.layoutParams = params
        mMarkerSv.initColor(Color.parseColor("#ffffff"))
        // Centres the arrow horizontally on the tapped point.
        params2.leftMargin = mX - mPopWidth
        params2.bottomMargin = (mChartView.height - mY) + AppUtils.dp2px(5f)
        mMarkerSv.layoutParams = params2
    }

    /**
     * Finds the tapped entry's index in whichever list contains it, checking dataList, then
     * dataList_2, then dataList_3. It then reads that same index in all three lists so the marker
     * shows every series at that position. An entry found in none gives -1, and every lookup then
     * returns null. A null dataList_3 gives a null index, which falls back to 0.
     */
    private fun setMarkRv(e: Entry?) {
        val indexTemp = if ((mSettingModel?.dataList?.contains(e) ?: false)) {
            val index = mSettingModel?.dataList?.indexOf(e)
            index
        } else if ((mSettingModel?.dataList_2?.contains(e) ?: false)) {
            val index = mSettingModel?.dataList_2?.indexOf(e)
            index
        } else {
            mSettingModel?.dataList_3?.indexOf(e)
        }
        val categoryList = mSettingModel?.categoryList

        when (e?.data) {
            is SaleTrendBean.TrendDTOS -> {
                val data = e.data as SaleTrendBean.TrendDTOS
                var number = data.insertTime
                if (number == null) {
                    number = data.insertDate ?: ""
                }
                // The date is shown year-month-day here, unlike the month-day X labels.
                val date = DateUtils.formatToYMD(number)

                mTvData.text = date

                val dataList = mSettingModel?.dataList?.getOrNull(indexTemp ?: 0)?.data
                // Each line reads "category:value" with comma grouping, using "0" for a null
                // volume. A line and its dot are hidden when that series has no entry at the
                // index. The cast assumes all three lists hold the same bean type.
                if (dataList != null) {
                    mTvCount.text =
                            "${categoryList?.getOrNull(0) ?: ""}:${
                                NumberUtils.addComma(
                                    (mSettingModel?.dataList?.getOrNull(indexTemp
                                            ?: 0)?.data as SaleTrendBean.TrendDTOS).dailySumDaySalesVolume
                                            ?: "0"
                                )
                            }"
                    mTvCount.visibility = View.VISIBLE
                    mView_1?.visibility = View.VISIBLE
                } else {
                    mTvCount.text = "${categoryList?.getOrNull(0) ?: ""}"
                    mTvCount.visibility = View.GONE
                    mView_1?.visibility = View.GONE
                }

                val dataList1 = mSettingModel?.dataList_2?.getOrNull(indexTemp ?: 0)?.data
                if (dataList1 != null) {
                    // The !! calls require tvCount_2, tvCount_3, view_2 and view_3 in the model to
                    // be non-null whenever sales data is tapped.
                    mTvCount_2!!.text =
                            "${categoryList?.getOrNull(1) ?: ""}:${
                                NumberUtils.addComma(
                                    (mSettingModel?.dataList_2?.getOrNull(
                                        indexTemp
                                                ?: 0
                                    )?.data as SaleTrendBean.TrendDTOS).dailySumDaySalesVolume
                                            ?: "0"
                                )
                            }"
                    mTvCount_2!!.visibility = View.VISIBLE
                    mView_2!!.visibility = View.VISIBLE
                } else {
                    mTvCount_2!!.text = "${categoryList?.getOrNull(1) ?: ""}"
                    mTvCount_2!!.visibility = View.GONE
                    mView_2!!.visibility = View.GONE
                }

                val dataList2 = mSettingModel?.dataList_3?.getOrNull(indexTemp ?: 0)?.data
                if (dataList2 != null) {
                    val salesVolume = (mSettingModel?.dataList_3?.getOrNull(indexTemp
                            ?: 0)?.data as SaleTrendBean.TrendDTOS).dailySumDaySalesVolume
                            ?: "0"

                    mTvCount_3!!.text = "${categoryList?.getOrNull(2) ?: ""}:${NumberUtils.addComma(salesVolume)}"
                    mTvCount_3!!.visibility = View.VISIBLE
                    mView_3!!.visibility = View.VISIBLE
                } else {
                    // Unlike the first two lines, a hidden third line has its text cleared rather
                    // than set to the category name.
                    mTvCount_3!!.text = ""
                    mTvCount_3!!.visibility = View.GONE
                    mView_3!!.visibility = View.GONE
                }
            }
            is GoodsTrendBean -> {

                // Only the date and the first line change; the second and third lines keep
                // whatever an earlier selection wrote.
                mTvData.text = (e.data as GoodsTrendBean).date
                mTvCount.text = (e.data as GoodsTrendBean).count
            }
            is CommentKeyWordsBean -> {
                // Each line shows a sentiment label and its count from the bean, with "0" for null
                // fields. If a list has no entry at the index, a fixed label with a zero count is
                // shown instead. All three lines and dots are always made visible here.
                val data = e.data as CommentKeyWordsBean
                mTvData.text = data.comment_date
                val dataList = mSettingModel?.dataList?.getOrNull(indexTemp ?: 0)?.data
                if (dataList != null) {
                    mTvCount.text =
                            "${(mSettingModel?.dataList?.getOrNull(indexTemp ?: 0)?.data as CommentKeyWordsBean).sensation
                                    ?: "0"}:${(mSettingModel?.dataList?.getOrNull(
                                indexTemp
                                        ?: 0
                            )?.data as CommentKeyWordsBean).num ?: "0"}"
                } else {
                    mTvCount.text = "好评:0"
                }
                mTvCount.visibility = View.VISIBLE
                mView_1!!.visibility = View.VISIBLE
                val dataList2 = mSettingModel?.dataList_2?.getOrNull(indexTemp ?: 0)?.data
                if (dataList2 != null) {
                    mTvCount_2!!.text =
                            "${(mSettingModel?.dataList_2?.getOrNull(indexTemp ?: 0)?.data as CommentKeyWordsBean).sensation
                                    ?: "0"}:${(mSettingModel?.dataList_2?.getOrNull(
                                indexTemp
                                        ?: 0
                            )?.data as CommentKeyWordsBean).num ?: "0"}"
                } else {
                    mTvCount_2!!.text = "中评:0"
                }
                mTvCount_2!!.visibility = View.VISIBLE
                mView_2!!.visibility = View.VISIBLE
                mTvCount_3!!.visibility = View.VISIBLE
                mView_3!!.visibility = View.VISIBLE
                val dataList3 = mSettingModel?.dataList_3?.getOrNull(indexTemp ?: 0)?.data
                if (dataList3 != null) {
                    mTvCount_3!!.text =
                            "${(mSettingModel?.dataList_3?.getOrNull(
                                indexTemp ?: 0
                            )?.data as CommentKeyWordsBean).sensation
                                    ?: "0"}:${(mSettingModel?.dataList_3?.getOrNull(
                                indexTemp ?: 0
                            )?.data as CommentKeyWordsBean).num ?: "0"}"
                } else {
                    mTvCount_3!!.text = "差评:0"
                }
            }
            is IndustryTrendBeanV2.TrendData -> {
                val data = e.data as IndustryTrendBeanV2.TrendData
                // Month mode shows aggDate as stored; other modes show it as year-month-day.
                mTvData.text = if (mDateType == "月") {
                    data.aggDate
                } else {
                    DateUtils.formatToYMD(data.aggDate)
                }
                val dataList = mSettingModel?.dataList?.getOrNull(indexTemp ?: 0)?.data
                if (dataList != null) {
                    // Industry values are comma-grouped and then passed through deletePoint, which
                    // the sales branch does not do.
                    mTvCount.text =
                            "${(categoryList?.getOrNull(0) ?: ""
                            )}:${NumberUtils.addComma((mSettingModel?.dataList?.getOrNull(
                                indexTemp ?: 0
                            )?.data as IndustryTrendBeanV2.TrendData).saleVolume ?: "0")}".let {
                                NumberUtils.deletePoint(it)
                            }
                    mTvCount.visibility = View.VISIBLE
                    mView_1!!.visibility = View.VISIBLE
                } else {
                    mTvCount.text = ""
                    mTvCount.visibility = View.GONE
                    mView_1!!.visibility = View.GONE
                }

                val dataList1 = mSettingModel?.dataList_2?.getOrNull(indexTemp ?: 0)?.data
                if (dataList1 != null) {
                    mTvCount_2!!.text =
                            "${categoryList?.getOrNull(1) ?: ""}:${NumberUtils.addComma((mSettingModel?.dataList_2?.getOrNull(
                                indexTemp ?: 0
                            )?.data as IndustryTrendBeanV2.TrendData).saleVolume ?: "0")}".let {
                                NumberUtils.deletePoint(it)
                            }
                    mTvCount_2!!.visibility = View.VISIBLE
                    mView_2!!.visibility = View.VISIBLE
                } else {
                    mTvCount_2!!.text = ""
                    mTvCount_2!!.visibility = View.GONE
                    mView_2!!.visibility = View.GONE
                }

                val dataList2 = mSettingModel?.dataList_3?.getOrNull(indexTemp ?: 0)?.data
                if (dataList2 != null) {
                    val salesVolume = (mSettingModel?.dataList_3?.getOrNull(indexTemp
                            ?: 0)?.data as IndustryTrendBeanV2.TrendData).saleVolume
                            ?: "0"

                    mTvCount_3!!.text = "${categoryList?.getOrNull(2) ?: ""}:${NumberUtils.addComma(salesVolume)}".let {
                        NumberUtils.deletePoint(it)
                    }
                    mTvCount_3!!.visibility = View.VISIBLE
                    mView_3!!.visibility = View.VISIBLE
                } else {
                    mTvCount_3!!.text = ""
                    mTvCount_3!!.visibility = View.GONE
                    mView_3!!.visibility = View.GONE
                }
            }

            is String -> {
                // Reached for String data, such as a padding entry from checkData. It shows the
                // string as the date with zero counts. Type "4" writes three fixed zero-count
                // labels, and other types change only the first line.
                mTvData.text = e.data as String
                if (mTrendType != "4")
                    mTvCount.text = "0"
                else {
                    mTvCount.text = "好评:0"
                    mTvCount_2?.text = "中评:0"
                    mTvCount_3?.text = "差评:0"

                }
            }
        }
    }


    /**
     * The first call does the full setup through initChartView. Later calls swap the model,
     * re-check data and rebuild the datasets even when checkData shows the no-data layout, since
     * its result is ignored here.
     */
    fun refreshChartData(model: ChartSettingModel) {
        if (!mChartInitialized) {
            initChartView(model)
            return
        }
        mSettingModel = model
        checkData()
        // Clears any highlight with callListener true, so onNothingSelected hides the marker
        // instead of leaving it pointing at old data.
        mChartView.highlightValue(null, true)
        setDataLineSet()
    }
}
