/*
 * Drives one MPAndroidChart line chart, the date and value texts above it and a floating marker,
 * for many kinds of trend records carried in each Entry's data field. initChartView stores the
 * passed model and runs checkData, which fills the header from the first point, fixes the y range,
 * pads a lone point and picks the x label count. It then styles both axes, installs the selection
 * listener and builds the data set in setDataLineSet. The x-axis formatter, checkData and
 * setMarkerData each branch on the runtime class of Entry.data, and the date types "周" and "月"
 * change how dates are labelled. Views come from the constructor model, but points come from the
 * model last passed in, so initChartView must run before any point can be formatted or selected.
 */
package com.talravel.aidata.chart

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.chart.strategy.DefaultColorStrategy
import com.talravel.aidata.chart.strategy.IColorStrategy
import com.talravel.aidata.common.widget.CircleView
import com.talravel.aidata.mvp.aidata.goods.model.GoodsTrendBean
import com.talravel.aidata.mvp.aidata.shop.model.SaleTrendBean
import com.talravel.aidata.mvp.aidata.trend.model.IndustryTrendBean
import com.talravel.aidata.mvp.tiktok.brand.model.TikTokBrandSaleTrend
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsCommonTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.BrandWindowSaleBean
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.host.model.HostLiveTrendBean
import com.talravel.aidata.mvp.tiktok.host.model.HostVideoTrendBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveTrendBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerDataTrend
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhAmountNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhNumber
import com.talravel.aidata.mvp.zxh.base.support.ext.getZxhPrice
import com.talravel.aidata.mvp.zxh.brand.model.Daily
import com.talravel.aidata.mvp.zxh.goods.model.ZxhDataTrendEntity
import com.talravel.aidata.mvp.zxh.goods.presenter.ZxhGoodsDetailOverViewPresenter
import com.talravel.aidata.mvp.zxh.live.model.ZxhLiveHourTrendBean
import com.talravel.aidata.mvp.zxh.note.model.ZxhNoteDetailTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.floor

/**
 * @description 折线图表管理器,所以数据表头顶的文字都在这里处理
 */
class ChartManager(model: ChartSettingModel, var colorStrategy: IColorStrategy = DefaultColorStrategy()) {

    /**
     * The views below are taken once from the constructor model. A different model passed to
     * initChartView changes the points shown, but not these views.
     */
    private val mTvCount = model.tvCount
    private val mTvData = model.tvDate
    private val mMarkerSv = model.markerSv
    private val mMarkerLinear = model.markerLinear
    private val mChartView = model.chartView
    /**
     * checkData shows this view when the list is null or empty, and hides it otherwise.
     */
    private val mLlNoData = model.llNoData

    /** The model this manager was built with. */
    @get:JvmName("settingModel")
    val settingModel: ChartSettingModel = model

    //折线图需要知道日期类型
    private val mDateType = model.dateType
    /**
     * When set, the left-axis formatter hands every label to it. It is read at draw time, so
     * setting it after initChartView still applies on the next redraw. When null, labels are
     * rounded to whole numbers.
     */
    var yAxisValueFormatter: ValueFormatter? = null

    /**
     * Model last passed to initChartView, and null until then. The x-axis formatter, checkData and
     * setDataLineSet all read their points from it.
     */
    private var mSettingModel: ChartSettingModel? = null

    /**
     * The entry that carries the selection icon. It is kept so the icon can be removed when
     * another point is picked, when nothing is picked, or when checkData runs.
     */
    private var mSelectedEntry: Entry? = null

    /**
     * Chooses which field setMarkerData shows for record types with several metrics. Unknown codes
     * fall to each when's else branch. The value is read on each call, so a change shows on the
     * next selection or checkData.
     */
    var mTrendType = "1"

    /**
     * 初始化图表
     */
    fun initChartView(model: ChartSettingModel) {

        // Must be stored before checkData runs, because checkData reads its point list from this
        // field.
        mSettingModel = model

        // Runs before the axes are styled and the data set is built, so the y limits, label count
        // and lone-point padding it sets are already in place.
        checkData()

        // Clears the chart held by the passed model. This is the same view as mChartView only when
        // both models hold the same chart.
        mSettingModel?.chartView?.clear()

        mChartView.setDrawBorders(false)// 去掉图表的边框线
        mChartView.setBackgroundColor(Color.WHITE)

        // enable touch gestures
        mChartView.setTouchEnabled(true)
        // disable scaling
        mChartView.setScaleEnabled(false)
        mChartView.setDrawGridBackground(false)

        // X labels sit below the plot, with no vertical grid lines or axis line.
        mChartView.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mChartView.xAxis.yOffset = -3f
        mChartView.xAxis.setDrawGridLines(false)
        mChartView.xAxis.setDrawAxisLine(false)

        mChartView.xAxis.setGranularityEnabled(false)
        mChartView.xAxis.textColor = ContextCompat.getColor(App.instance!!, R.color.gray_ad)
        mChartView.xAxis.textSize = 12f
        // checkData forces a fixed label count, so the values passed here can fall between points.
        // Each value is rounded to one decimal and mapped to a list index before the date is read
        // from that entry's data.
        mChartView.xAxis.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                val dataList = mSettingModel?.dataList
                if (dataList.isNullOrEmpty()) {
                    return ""
                }

                // Rounds half up to one decimal. For example, 5.6f, which widens to 5.5999999…,
                // becomes 5.6.
                val entryIndex = BigDecimal(value.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP)
                val size = dataList.size
                //解决周最后一个和保留一位小数不匹配的问题，因为在处理xAxis的精度位最高只能到一位
                if (mDateType == "周")
                    Log.e("mDateType", "b.toDouble()/0.9=${entryIndex.toDouble() / 0.9}" + "/size=" + size)

                // Because && binds tighter than ||, this blanks any label whose rounded value is
                // at or past the list size. For any type but "周", it also blanks labels whose
                // value divided by 0.9 truncates to the size or more. With size 6, the value 5.6
                // scales to 6.22 and truncates to 6, so it is blank unless the type is "周".
                if (size <= entryIndex.toDouble() || size <= (entryIndex.toDouble() / 0.9).toInt() && mDateType != "周") {
                    return ""
                }

                // For "周", a scaled index past the end falls back to the rounded value itself:
                // size 6 and value 5.6 give dataList[5]. Otherwise the value 2.0 gives 2.0 / 0.9 =
                // 2.22, which reads dataList[2].
                val keyPoint : Entry = if(size<=(entryIndex.toDouble() / 0.9).toInt() && mDateType == "周"){
                    dataList[entryIndex.toDouble().toInt()]
                }else{
                    dataList[(entryIndex.toDouble() / 0.9).toInt()]
                }

                // Each record type supplies its own date field. Types not listed, and null data,
                // give an empty label.
                when (keyPoint.data) {
                    is SaleTrendBean.TrendDTOS -> {
                        with(keyPoint.data as SaleTrendBean.TrendDTOS) {
                            val date = insertTime ?: insertDate ?: ""
                            // Week labels show the raw date string and month labels use
                            // granularityDate. Any other date type is shortened with
                            // DateUtils.formatMD.
                            when (mDateType) {
                                "周" -> {
                                    return date
                                }
                                "月" -> {
                                    return granularityDate ?: ""
                                }
                                else -> {
                                    return DateUtils.formatMD(date)
                                }
                            }
                        }
                    }
                    is GoodsTrendBean -> {
                        with(keyPoint.data as GoodsTrendBean) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is String -> {
                        with(keyPoint.data as String) {
                            return DateUtils.formatMD(this)
                        }
                    }
                    is IndustryTrendBean.TrendSaleVolumeDTO -> {
                        with(keyPoint.data as IndustryTrendBean.TrendSaleVolumeDTO) {
                            return date ?: ""
                        }
                    }
                    is TiktokGoodsCommonTrendBean -> {
                        with(keyPoint.data as TiktokGoodsCommonTrendBean) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is HostLiveTrendBean -> {
                        with(keyPoint.data as HostLiveTrendBean) {
                            val date = recordDate
                            return DateUtils.formatMD(date)
                        }
                    }
                    is HostVideoTrendBean -> {
                        with(keyPoint.data as HostVideoTrendBean) {
                            val date = recordDate
                            return DateUtils.formatMD(date)
                        }
                    }
                    is BrandWindowSaleBean.Trend -> {
                        with(keyPoint.data as BrandWindowSaleBean.Trend) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is TiktokShopInfoBean.Trend -> {
                        with(keyPoint.data as TiktokShopInfoBean.Trend) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is HostInfoBean.VideoDaily -> {
                        with(keyPoint.data as HostInfoBean.VideoDaily) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is TikTokBrandSaleTrend -> {
                        with(keyPoint.data as TikTokBrandSaleTrend) {
                            val date = date
                            return DateUtils.formatMD(date)
                        }
                    }
                    is TiktokLiveTrendBean -> {
                        // Live trends use DateUtils.formatToYMDHM2 with the two patterns passed,
                        // rather than formatMD.
                        with(keyPoint.data as TiktokLiveTrendBean) {
                            val date = time
                            return DateUtils.formatToYMDHM2(date,
                                DateUtils.YMDHMS_BREAK_HALF,
                                DateUtils.HM_BREAK
                            )
                        }
                    }
                    is BloggerDataTrend -> {
                        with(keyPoint.data as BloggerDataTrend) {
                            return DateUtils.formatMD(date)
                        }
                    }
                    is Daily -> {
                        with(keyPoint.data as Daily) {
                            return DateUtils.formatMD(this.date)
                        }
                    }
                    is ZxhNoteDetailTrendBean -> {
                        with(keyPoint.data as ZxhNoteDetailTrendBean) {
                            return DateUtils.formatMD(this.date)
                        }
                    }
                    is ZxhLiveHourTrendBean -> {
                        // Hourly records pass dateTime with DateUtils.YMDHMS_BREAK and the "HH:mm"
                        // pattern, so labels show hour and minute instead of a day.
                        with(keyPoint.data as ZxhLiveHourTrendBean) {
                            return DateUtils.changeDateFormat(
                                this.dateTime,
                                DateUtils.YMDHMS_BREAK,
                                "HH:mm"
                            )
                        }
                    }

                    is ZxhDataTrendEntity -> {
                        with(keyPoint.data as ZxhDataTrendEntity) {
                            return DateUtils.formatMD(this.date)
                        }
                    }

                    else -> return ""
                }
            }
        }

        val leftAxis = mChartView.axisLeft
        leftAxis.yOffset = -5f

        // Only the left axis shows values. Its grid lines in gray_f0 are the only guides, since
        // the x grid lines are turned off above.
        mChartView.axisRight.isEnabled = false
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(App.instance!!, R.color.gray_f0)
        leftAxis.setDrawAxisLine(false)
        leftAxis.textColor = ContextCompat.getColor(App.instance!!, R.color.gray_ad)
        leftAxis.textSize = 12f
        leftAxis.setGranularityEnabled(true)
        leftAxis.valueFormatter = object : ValueFormatter() {

            override fun getFormattedValue(value: Float): String {
                // Without a custom formatter, %.0f rounds the label: for example, 1234.6 shows as
                // 1235.
                return if (yAxisValueFormatter != null) {
                    yAxisValueFormatter!!.getFormattedValue(value)
                } else {
                    String.format("%.0f", value)
                }
            }
        }

        // A disabled Description and a hidden legend keep library text off the chart. The extra
        // offsets add 20 on the left and 10 on the right.
        val description = Description()
        description.isEnabled = false
        mChartView.description = description
        mChartView.legend.isEnabled = false
        mChartView.extraLeftOffset = 20f
        mChartView.extraRightOffset = 10f


        // The listener keeps mSelectedEntry, the entry icons and the two marker views in step with
        // the highlight.
        mChartView.onChartValueSelectedListener = object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                // Removes the icon and hides both marker views. mSelectedEntry keeps its
                // reference, so the next selection clears that icon again.
                mSelectedEntry?.icon = null
                mMarkerSv.visibility = View.INVISIBLE
                mMarkerLinear.visibility = View.INVISIBLE
                mChartView.invalidate()

            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The previous entry's icon must be cleared before the reference is replaced.
                // Otherwise two points would carry the strategy's select icon.
                mSelectedEntry?.icon = null
                mSelectedEntry = e
                e?.icon = ContextCompat.getDrawable(App.instance!!, colorStrategy.selectIcon)
                // The header texts are filled at once. setMarker reads the marker views' measured
                // widths, and it runs only after they have had 100 ms to lay out the new text.
                setMarkerData(e)
                AppUtils.runOnUIDelayed(object : Runnable {
                    override fun run() {
                        setMarker(h, e)
                    }
                }, 100)

                mChartView.invalidate()
            }
        }

        setDataLineSet()
    }

    /**
     * Returns the model last given to initChartView, or null before that call. The settingModel
     * property always returns the constructor model instead, so the two differ once another model
     * is passed.
     */
    public fun getSettingModel(): ChartSettingModel? {
        return mSettingModel
    }


    /**
     * Resets the selection state and fills the header from the first point. A null or empty list
     * shows the no-data view and returns true. Otherwise the method sets the y range, pads a lone
     * point, sets the label count and returns false.
     */
    private fun checkData(): Boolean {
        // An empty listener makes the no-data view clickable, so taps on it are consumed rather
        // than passed to views beneath.
        mLlNoData.setOnClickListener { }

        val entries = mSettingModel?.dataList
        // The header shows the first point until the user selects another. This runs before the
        // lone-point padding, so it shows the real point. A null entry or unknown data leaves the
        // texts unchanged.
        setMarkerData(entries?.getOrNull(0))
        mSelectedEntry?.icon = null
        mMarkerSv.initnoPaint()
        mMarkerSv.invalidate()
        mMarkerSv.visibility = View.GONE
        mMarkerLinear.visibility = View.INVISIBLE
        mChartView.invalidate()


        // Returns early, so axis limits and label counts from an earlier call stay in force.
        if (entries.isNullOrEmpty()) {
            mLlNoData.visibility = View.VISIBLE
            return true
        }

        // The loop starts at the Int extremes, so the first point within that range replaces both
        // values.
        var maxValue = Int.MIN_VALUE.toFloat()
        var minValue = Int.MAX_VALUE.toFloat()

        for (e in entries) {
            if (e.y > maxValue) {
                maxValue = e.y
            }
            if (e.y < minValue) {
                minValue = e.y
            }
        }

        // A lone positive point is measured from zero, which matches the y of 0 on the padding
        // point added below. For example, a single 5 gives the range 0 to 5.
        if (entries.size == 1 && minValue > 0) {
            minValue = 0f
        }
        // Ranges under 1 are widened to whole numbers. Values 2.2 and 2.7 give 2 to 3. All values
        // of 3 give ceil = floor = 3, so the axis runs 2 to 4. A single 0.5 already had its
        // minimum moved to 0, giving 0 to 1.
        if (maxValue - minValue < 1) {
            val ceil = ceil(maxValue.toDouble()).toFloat()
            val floor = floor(minValue.toDouble()).toFloat()

            if (ceil == floor) {
                mChartView.axisLeft.axisMaximum = ceil + 1.0f
                mChartView.axisLeft.axisMinimum = floor - 1.0f
            } else {
                mChartView.axisLeft.axisMaximum = ceil
                mChartView.axisLeft.axisMinimum = floor
            }
        } else {
            // Both bounds are reset here, so limits fixed by an earlier call do not stay in
            // force.
            mChartView.axisLeft.resetAxisMaximum()
            mChartView.axisLeft.resetAxisMinimum()
        }

        // 只有一个点的时候，是不会显示线的 。所以生造一个点，x轴会显示一个x=1的点，所以加一个x=0的假数据
        if (entries.size == 1) {
            // The lone point moves to x 1, and a padding point at x 0 with y 0 is inserted before
            // it. The model's own list grows to two entries, so a later checkData on the same
            // model no longer sees a single point.
            val entry = entries[0]
            entry.x = 1f

            val xAxisTip: String
            // The padding point's data is this String tip, so the formatter and setMarkerData use
            // their String branches for it. Types not listed get an empty tip.
            when (entry.data) {
                is SaleTrendBean.TrendDTOS -> {
                    val dayTrend = entry.data as SaleTrendBean.TrendDTOS
                    val insertTime = dayTrend.insertTime ?: dayTrend.insertDate ?: ""
                    when (mDateType) {
                        "周" -> {
                            xAxisTip = insertTime
                        }
                        "月" -> {
                            xAxisTip = dayTrend.granularityDate ?: ""
                        }
                        else -> {
                            xAxisTip = DateUtils.formatMD(insertTime)
                        }
                    }
                }
                is GoodsTrendBean -> {
                    val dayTrend = entry.data as GoodsTrendBean
                    // These types use DateUtils.getBeforeDayByDate of the real point's date.
                    // SaleTrendBean tips follow the same week, month and day rules as the
                    // formatter.
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.date)
                }
                is IndustryTrendBean.TrendSaleVolumeDTO -> {
                    val dayTrend = entry.data as IndustryTrendBean.TrendSaleVolumeDTO
                    xAxisTip = dayTrend.date ?: ""
                }
                is TiktokGoodsCommonTrendBean -> {
                    val dayTrend = entry.data as TiktokGoodsCommonTrendBean
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.date)
                }
                is HostLiveTrendBean -> {
                    val dayTrend = entry.data as HostLiveTrendBean
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.recordDate)
                }
                is HostVideoTrendBean -> {
                    val dayTrend = entry.data as HostVideoTrendBean
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.recordDate)
                }
                is BrandWindowSaleBean.Trend -> {
                    val dayTrend = entry.data as BrandWindowSaleBean.Trend
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.date)
                }
                is TiktokShopInfoBean.Trend -> {
                    val dayTrend = entry.data as TiktokShopInfoBean.Trend
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.date)
                }
                is HostInfoBean.VideoDaily -> {
                    val dayTrend = entry.data as HostInfoBean.VideoDaily
                    xAxisTip = DateUtils.getBeforeDayByDate(dayTrend.date)
                }
                else -> {
                    xAxisTip = ""
                }
            }
            // Inserting at index 0 keeps the list in x order: 0 for the padding point, then 1 for
            // the real one.
            entries.add(0, Entry(0f, 0f, xAxisTip))
        }

        //一周数据特殊化处理
        mChartView.xAxis.setAvoidFirstLastClipping(false)
        if (mDateType == "周") {
            mChartView.xAxis.setAvoidFirstLastClipping(true)
            // With force set to true, setLabelCount spreads the labels evenly. The count is capped
            // at 3 for week, 5 for month and 7 otherwise. For example, 30 daily points get 7
            // labels, and 2 points get 2.
            mChartView.xAxis.setLabelCount(if (entries.size <= 3) entries.size else 3, true)
        } else if (mDateType == "月") {
            mChartView.xAxis.setLabelCount(if (entries.size <= 5) entries.size else 5, true)
        } else {
            if (entries.size <= 7) {
                mChartView.xAxis.setLabelCount(entries.size, true)
            } else {
                mChartView.xAxis.setLabelCount(7, true)
            }
        }
        mLlNoData.visibility = View.GONE
        return false
    }


    /**
     * Builds the single LineDataSet from the current model's list and applies the colour strategy.
     * The chart draws these same Entry objects, so an icon set on an entry shows on the line.
     */
    private fun setDataLineSet() {
        val set1: LineDataSet

        set1 = LineDataSet(mSettingModel?.dataList, "")

        set1.color = ContextCompat.getColor(App.instance!!, colorStrategy.lineColorRes)

        // line thickness
        set1.lineWidth = 1.3f
        set1.setDrawCircles(false)

        // The data set's mode is left unchanged when the model gives no lineType.
        if (mSettingModel?.lineType != null) {
            set1.mode = mSettingModel?.lineType
        }
        set1.setDrawFilled(true)

        //选中线段颜色
        set1.setDrawVerticalHighlightIndicator(true)
        // A selection draws only the vertical highlight line, in the strategy's highlight colour.
        set1.setDrawHorizontalHighlightIndicator(false)

        set1.highLightColor = ContextCompat.getColor(App.instance!!, colorStrategy.highLightColorRes)

        // The strategy's fill drawable is used when there is no model yet or hasFillDrawable is
        // true. Otherwise a transparent drawable hides the area under the line, although filling
        // stays enabled.
        if (mSettingModel == null || mSettingModel?.hasFillDrawable == true) {
            set1.fillDrawable =
                ContextCompat.getDrawable(App.instance!!, colorStrategy.fillDrawable)
        } else {
            set1.fillDrawable = AppUtils.getDrawable(android.R.color.transparent)
        }


        // create a data object with the data sets
        val data = LineData(set1)
        // Point values are not drawn on the line, since the header texts show the selected value.
        data.setDrawValues(false)

        // set data
        mChartView.data = data

        mChartView.invalidate()
    }

    /**
     * Places the circle and the text box above the highlighted point. x and y are pixel positions
     * inside the chart, and they are used as margins in the ConstraintLayout parent.
     */
    private fun setMarker(h: Highlight?, e: Entry?) {
        mMarkerLinear.visibility = if (mMarkerLinear.visibility != View.VISIBLE) View.VISIBLE else mMarkerLinear.visibility
        mMarkerSv.visibility = if (mMarkerSv.visibility != View.VISIBLE) View.VISIBLE else mMarkerSv.visibility

        val noPaintColor = Color.parseColor("#ffffff")
        mMarkerSv.initColor(noPaintColor)
        mMarkerSv.invalidate()
        // A null highlight puts the marker at 0, 0.
        val x = h?.xPx?.toInt() ?: 0
        val y = h?.yPx?.toInt() ?: 0
        val location = IntArray(2)
        mChartView.getLocationOnScreen(location)
        var marginLeft = 0
        // Twice the chart's left offset on screen is kept as extra right-edge space for the second
        // clamp below.
        if (location[0] > 0) {
            marginLeft = 2 * location[0]
        }
        val linearLayoutParams = mMarkerLinear.layoutParams as ConstraintLayout.LayoutParams
        val svLayoutParams = mMarkerSv.layoutParams as ConstraintLayout.LayoutParams
        // The circle is centred on x. Before its first measure its width reads 0, so 9 dp is used
        // as the half width.
        svLayoutParams.leftMargin = x - (if (mMarkerSv.measuredWidth == 0) AppUtils.dp2px(9f) else mMarkerSv.measuredWidth / 2)


        val screenWidth = AppUtils.getScreenWidth()
        // The first clamp centres the box on x. When it would overflow an edge, it is pinned 10 px
        // inside that edge.
        linearLayoutParams.leftMargin = when {
            x - mMarkerLinear.measuredWidth / 2 < 0 -> 10
            x + mMarkerLinear.measuredWidth / 2 > screenWidth -> {
                screenWidth - mMarkerLinear.measuredWidth - 10
            }
            else -> x - mMarkerLinear.measuredWidth / 2
        }

        // 防止标记超出屏幕右侧
        linearLayoutParams.leftMargin = when {
            // The second clamp also counts marginLeft. Example: screen 1080, box 300, x 1000,
            // chart at screen x 20. The first clamp gives 1080 − 300 − 10 = 770. Then 300 + 770 +
            // 40 + 10 = 1120 exceeds 1080, so the margin becomes 1080 − 300 − 70 = 710.
            mMarkerLinear.measuredWidth + linearLayoutParams.leftMargin > screenWidth -> {
                screenWidth - mMarkerLinear.measuredWidth
            }
            mMarkerLinear.measuredWidth + linearLayoutParams.leftMargin + marginLeft + 10 > screenWidth -> {
                screenWidth - mMarkerLinear.measuredWidth - (marginLeft + 30)
            }
            else -> linearLayoutParams.leftMargin
        }

        // The bottom margins count up from the parent's bottom using the chart height minus y.
        // This puts the box 19 dp above the point and the circle 5 dp above it.
        linearLayoutParams.bottomMargin = mChartView.height - y + AppUtils.dp2px(19f)
        mMarkerLinear.layoutParams = linearLayoutParams

        svLayoutParams.bottomMargin = mChartView.height - y + AppUtils.dp2px(5f)
        mMarkerSv.layoutParams = svLayoutParams
    }

    /**
     * Fills the date and value header texts from one entry's data, and for types with several
     * metrics mTrendType chooses the field. Types not listed, or a null entry, leave both texts
     * unchanged.
     */
    private fun setMarkerData(e: Entry?) {
        val data = e?.data
        when (data) {
            is SaleTrendBean.TrendDTOS -> {
                val dayTrend = data
                // A missing date falls back to "0" here, unlike the empty string the axis
                // formatter uses.
                val date = dayTrend.insertTime ?: dayTrend.insertDate ?: "0"
                mTvData.text = when (mDateType) {
                    "周" -> {
                        date
                    }
                    "月" -> {
                        dayTrend.granularityDate ?: ""
                    }
                    else -> {
                        DateUtils.formatToYMD(date)
                    }
                }
                when (mTrendType) {
                    "1" -> {
                        mTvCount.text = NumberUtils.deletePoint(dayTrend.dailySumDaySalesVolume ?: "0")
                    }
                    "2" -> {
                        // Values for code "2" pass through NumberUtils.addCommaDiv100 before the
                        // decimal point is removed.
                        mTvCount.text =
                            NumberUtils.deletePoint(NumberUtils.addCommaDiv100(dayTrend.dailySumDaySale ?: "0"))
                    }
                    "3" -> {
                        mTvCount.text = NumberUtils.deletePoint(dayTrend.dailyShelvesCount ?: "0")
                    }
                    "4" -> {
                        mTvCount.text = NumberUtils.deletePoint((dayTrend.dailyAllSalesVolume ?: 0).toString())
                    }
                    "5" -> {
                        mTvCount.text = NumberUtils.deletePoint((dayTrend.secondShelvesTotalNum ?: 0).toString())
                    }
                    "6" -> {
                        mTvCount.text = NumberUtils.deletePoint((dayTrend.lowerShelvesItemNum ?: 0).toString())
                    }
                    else -> {
                        mTvCount.text = NumberUtils.deletePoint(dayTrend.onsaleSkuNum ?: "0")
                    }
                }
            }
            is GoodsTrendBean -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                // An isPrice of true gives a ¥ prefix with amount formatting. False or null gives
                // a plain count.
                mTvCount.text = if (dayTrend.isPrice == true) "¥" + NumberUtils.getAmountNumber(
                    dayTrend.count ?: "0"
                ) else NumberUtils.deletePoint(dayTrend.count ?: "0")
            }
            is IndustryTrendBean.TrendSaleVolumeDTO -> {
                val dayTrend = data
                mTvData.text = dayTrend.date ?: ""
                mTvCount.text = NumberUtils.deletePoint(dayTrend.value ?: "0")
            }

            is HostLiveTrendBean -> {
                val dayTrend = data
                mTvData.text = dayTrend.recordDate
                mTvCount.text = when (mTrendType) {
                    "1" -> {
                        NumberUtils.deletePoint(dayTrend.liveSaleVolume ?: "0")
                    }
                    "2" -> {
                        NumberUtils.getAmountNumber(dayTrend.liveSaleAmount ?: "0")
                    }
                    "3" -> {
                        NumberUtils.deletePoint(dayTrend.liveUserNum ?: "0") + "人"
                    }
                    else -> {
                        // Any other code shows liveSeconds as hours to two decimals. For example,
                        // 5400 seconds gives 5400 / 3600 = 1.50小时, and a null value gives 0.00小时.
                        val seconds = dayTrend.liveSeconds?.toFloat() ?: 0f
                        String.format("%.2f", seconds / (60 * 60)) + "小时"
                    }
                }
            }

            is HostVideoTrendBean -> {
                val dayTrend = data
                mTvData.text = dayTrend.recordDate
                mTvCount.text = when (mTrendType) {
                    "1" -> {
                        NumberUtils.deletePoint(dayTrend.productLikeNum ?: "0")
                    }
                    "2" -> {
                        NumberUtils.deletePoint(dayTrend.productCommentNum ?: "0")
                    }
                    "3" -> {
                        NumberUtils.deletePoint(dayTrend.productNum ?: "0")
                    }
                    else -> {
                        NumberUtils.deletePoint(dayTrend.productForwardNum ?: "0")
                    }
                }
            }

            is BrandWindowSaleBean.Trend -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                // Code "3" and every unlisted code both show onsaleItemCount.
                mTvCount.text = when (mTrendType) {
                    "1" -> {
                        NumberUtils.deletePoint(dayTrend.saleVolume ?: "0")
                    }
                    "2" -> {
                        NumberUtils.getAmountNumber(dayTrend.saleAmount ?: "0")
                    }
                    "3" -> {
                        NumberUtils.deletePoint(dayTrend.onsaleItemCount ?: "0")
                    }
                    else -> {
                        NumberUtils.deletePoint(dayTrend.onsaleItemCount ?: "0")
                    }
                }
            }

            is TiktokShopInfoBean.Trend -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                mTvCount.text = when (mTrendType) {
                    "1" -> {
                        NumberUtils.deletePoint(dayTrend.salesVolume ?: "0")
                    }
                    "2" -> {
                        NumberUtils.getAmountNumber(dayTrend.salesAmount ?: "0")
                    }
                    "3" -> {
                        NumberUtils.deletePoint(dayTrend.onSaleNum ?: "0")
                    }
                    "4" -> {
                        NumberUtils.deletePoint(dayTrend.liveNum ?: "0")
                    }
                    "5" -> {
                        NumberUtils.deletePoint(dayTrend.videoNum ?: "0")
                    }
                    else -> {
                        NumberUtils.deletePoint(dayTrend.streamerNum ?: "0")
                    }
                }
            }


            is HostInfoBean.VideoDaily -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                mTvCount.text = when (mTrendType) {
                    "1" -> {
                        NumberUtils.deletePoint(dayTrend.likeNum ?: "0")
                    }
                    "2" -> {
                        NumberUtils.deletePoint(dayTrend.commentNum ?: "0")
                    }
                    else -> {
                        NumberUtils.deletePoint(dayTrend.forwardNum ?: "0")
                    }
                }
            }

            is TiktokGoodsCommonTrendBean -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                // Type 2 shows a ¥ price built from value. Every other type shows the entry's own
                // y, not a field of the record.
                mTvCount.text = if (dayTrend.type == 2) {
                    "¥" + NumberUtils.getPrice(dayTrend.value ?: "0")
                } else {
                    NumberUtils.deletePoint(e?.y.toString())
                }
            }

            is String -> {
                mTvData.text = data
                mTvCount.text = "0"
            }

            is TikTokBrandSaleTrend -> {
                val dayTrend = data
                mTvData.text = dayTrend.date
                // Sale-amount and amount types not already in yuan go through getAmountNumber.
                // Every other case uses getNumber on value.
                mTvCount.text = if ((dayTrend.type == TikTokBrandSaleTrend.TYPE_SALE_AMOUNT || dayTrend.type == TikTokBrandSaleTrend.TYPE_AMOUNT) && !dayTrend.isAmountFormatToYuan) {
                    NumberUtils.getAmountNumber(dayTrend.value.toString())
                } else {
                    NumberUtils.getNumber(dayTrend.value)
                }
            }
            is TiktokLiveTrendBean -> {
                val trend = data
                mTvData.text = trend.time
                // e is non-null here, because data was read from it.
                mTvCount.text = NumberUtils.getNumber(e!!.y)
            }
            is BloggerDataTrend -> {
                val trend = data
                mTvData.text = trend.date
                mTvCount.text = NumberUtils.getNumber(trend.value)
            }
            is Daily -> {
                val trend = data
                mTvData.text = trend.date
                // Zxh records also set the marker's type label and paint its sign circle with one
                // fixed colour.
                mTvCount.text = NumberUtils.getZxhNumber(trend.currentValue)
                mMarkerLinear.findViewById<TextView>(R.id.tvTypeName)?.text = trend.currentType
                mMarkerLinear.findViewById<CircleView>(R.id.cvSign)?.setmBgColor(Color.parseColor("#FFFF7272"))
            }
            is ZxhNoteDetailTrendBean -> {
                val trend = data
                mTvData.text = trend.date
                mTvCount.text = NumberUtils.getZxhNumber(trend.currentValue)
                mMarkerLinear.findViewById<TextView>(R.id.tvTypeName)?.text = trend.currentType
                mMarkerLinear.findViewById<CircleView>(R.id.cvSign)?.setmBgColor(Color.parseColor("#FFFF7272"))

            }
            is ZxhLiveHourTrendBean -> {
                val trend = data
                mTvData.text = DateUtils.changeDateFormat(
                    trend.dateTime,
                    DateUtils.YMDHMS_BREAK,
                    DateUtils.YMDHMS_BREAK_HALF
                )
                mMarkerLinear.findViewById<TextView>(R.id.tvTypeName)?.text = trend.dataType
                mMarkerLinear.findViewById<CircleView>(R.id.cvSign)?.setmBgColor(Color.parseColor("#FFFF7272"))
                // The field shown follows the record's own dataType. Any type not listed, null
                // included, shows saleAmount formatted as an amount.
                mTvCount.text = when (trend.dataType) {
                    "在售商品数" -> NumberUtils.getZxhNumber(trend.itemNum)
                    "销量" -> NumberUtils.getZxhNumber(trend.saleVolume)
                    "在线人数" -> NumberUtils.getZxhNumber(trend.onlineNum)
                    "观看人数" -> NumberUtils.getZxhNumber(trend.viewerNum)
                    else -> NumberUtils.getZxhAmountNumber(trend.saleAmount)
                }
            }
            is ZxhDataTrendEntity -> {
                val trend = data
                mTvData.text = trend.date
                // SALE_AMOUNT and PRICE get money formatting, and every other valueType shows as a
                // plain count. valueType.desc labels the marker.
                mTvCount.text = when (trend.valueType) {
                    ZxhGoodsDetailOverViewPresenter.TrendType.SALE_AMOUNT -> NumberUtils.getZxhAmountNumber(trend.value)
                    ZxhGoodsDetailOverViewPresenter.TrendType.PRICE -> NumberUtils.getZxhPrice(trend.value)
                    else -> NumberUtils.getZxhNumber(trend.value)
                }
                mMarkerLinear.findViewById<TextView>(R.id.tvTypeName)?.text = trend.valueType.desc
                mMarkerLinear.findViewById<CircleView>(R.id.cvSign)?.setmBgColor(Color.parseColor("#FFFF7272"))

            }
        }
    }

    /**
     * Swaps in a new model without restyling the chart. checkData runs first. highlightValue(null,
     * true) then clears the selection and, because it calls the listener, runs onNothingSelected
     * to hide the marker. Finally the data set is rebuilt. The axis styling, formatters and
     * listener set by an earlier initChartView stay in use.
     */
    private fun refreshChartData(model: ChartSettingModel) {
        mSettingModel = model
        checkData()
        mChartView.highlightValue(null, true)
        setDataLineSet()
    }
}
