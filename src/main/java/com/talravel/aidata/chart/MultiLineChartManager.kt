/*
 * Drives an MPAndroidChart LineChart that draws several series of entries from a
 * MultiChartSettingModel. Around the chart it manages a floating marker (a label box, a small
 * square, an icon and a vertical line view), a date text, and a RecyclerView that lists each
 * series' value at the selected point. initChartView must run first: it stores the model, shows
 * either the chart or the no-data layout, sets up the axes and the selection listener, and loads
 * the data. refreshChartData later swaps in a new model and rebuilds only the data sets. The
 * entries' data bean decides the date label and the value shown, with three bean types handled.
 */
package com.talravel.aidata.chart

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.talravel.aidata.mvp.aidata.goods.model.GoodsSkuTrendBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceTrendBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsSaleChartBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.UnTouchableRecyclerView

/**
 * The constructor model only binds the views; mSettingModel stays null until initChartView or
 * refreshChartData stores a model.
 */
class MultiLineChartManager(
    model: MultiChartSettingModel
) {
    /**
     * The entry behind the current marker. Its icon is cleared when another point is selected or
     * the selection is dropped.
     */
    private var mSelectedEntry: Entry? = null
    private var mSelectedHighLight: Highlight? = null
    private var mChartView: LineChart
    private var mMarkerLinear: LinearLayout
    private var mMarkerSv: ChartSquareView
    private var mTvData: TextView
    /**
     * Nullable like mLineView and mIconView. Every use goes through safe calls, so a layout
     * without these views still works.
     */
    private var mCountRvList: RecyclerView?
    private var mLineView: View?
    private var mIconView: View?
    private var mSettingModel: MultiChartSettingModel? = null
    private var mLlNoData: LinearLayout

    init {
        mCountRvList = model.countRvList
        mTvData = model.tvDate
        mMarkerSv = model.markerSv
        mMarkerLinear = model.markerLinear
        mChartView = model.chartView
        mLlNoData = model.llNoData
        mLineView = model.lineView
        mIconView = model.iconView
    }

    /**
     * Returns null until initChartView or refreshChartData has run.
     */
    fun getSettingModel() = mSettingModel

    /**
     * Stores the model and checks for data before it rebinds the views, then resets the selection,
     * configures the chart, installs the selection listener, and only then loads data. Later model
     * changes can go through refreshChartData, which reuses the formatters and listener set here.
     */
    fun initChartView(model: MultiChartSettingModel) {
        mSettingModel = model
        // Runs before the data sets are built, because it may pad single-point series and sets the
        // x label count that the formatter below depends on.
        val noData = checkData()
        mCountRvList = model.countRvList
        mTvData = model.tvDate
        mMarkerSv = model.markerSv
        mMarkerLinear = model.markerLinear
        mChartView = model.chartView
        mLlNoData = model.llNoData
        mSelectedEntry = null
        mSelectedHighLight = null
        mLineView = model.lineView
        mIconView = model.iconView
        // Drops data and highlights left from a previous model, so the listener installed below
        // never sees stale entries.
        mSettingModel?.chartView?.clear()
        // 把视图的数据和配置注入
        mChartView.setDrawBorders(false) // 是否绘制边线
        mChartView.setBackgroundColor(Color.WHITE)
        mChartView.setTouchEnabled(true) // 设置是否可以触摸
        mChartView.setScaleEnabled(false) // 是否可以缩放
        mChartView.setDrawGridBackground(false) // 是否显示表格颜色

        /**
         *  初始化x轴
         */
        mChartView.xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴的显示位置
        mChartView.xAxis.yOffset = -3f //绘制的标签偏离轴的距离
        mChartView.xAxis.setDrawGridLines(false) // 是否绘制坐标轴横向线
        mChartView.xAxis.setDrawAxisLine(false) // 是否绘制坐标轴的线
        //是否限制轴标签的最小间隔
        mChartView.xAxis.isGranularityEnabled = false
        mChartView.xAxis.textColor =
            ContextCompat.getColor(App.instance, R.color.gray_ad) //设置字体颜色
        if (RomUtil.isMiui()) {
            mChartView.xAxis.textSize = 10f //设置字体大小
        } else {
            mChartView.xAxis.textSize = 12f //设置字体大小
        }
        //自定义 坐标标签
        mChartView.xAxis.valueFormatter = object : ValueFormatter() {
            // Labels come only from the first non-empty series, read by position. With 10 entries
            // at x 0..9 and 7 forced labels, the labels fall at 0, 1.5, 3, 4.5, 6, 7.5 and 9.
            // Truncating these picks indices 0, 1, 3, 4, 6, 7 and 9.
            override fun getFormattedValue(value: Float): String {
                val list =
                    mSettingModel?.linkedDataList?.firstOrNull { it?.isNotEmpty() ?: false }
                        ?: return ""
                if (list.isEmpty()) {
                    return ""
                }
                val count = list.size
                var intValue = value.toInt()
                Log.d("getFormattedValue", "$value/${Math.round(value)}")
                // With exactly 7 entries every label should fall on an integer. Rounding turns a
                // float such as 5.9999 into 6 instead of truncating it to 5, which would show the
                // previous day.
                if (count == 7) {
                    intValue = Math.round(value)
                }
                // A label position outside 0..count-1 gets an empty label rather than an index
                // error.
                val tag: Any? = if (count > intValue && intValue >= 0) {
                    list[intValue]?.data
                } else {
                    return ""
                }
                // Any other data type, including a null tag, gives an empty label.
                return when (tag) {
                    is TiktokGoodsSaleChartBean.SubDataBean -> {
                        DateUtils.formatMD(
                            tag.date
                        )
                    }
                    is GoodsSkuTrendBean.SkuTrend -> {
                        DateUtils.formatMD(
                            tag.saleDate
                        )
                    }
                    is PriceTrendBean -> {
                        DateUtils.formatMD(
                            tag.item.date
                        )
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
        /**
         *  初始化y轴
         */
        //设置Y坐标轴数值
        val leftAxis = mChartView.axisLeft
        // //隐藏右侧的y轴
        mChartView.axisRight.isEnabled = false
        // 绘制y坐标轴横向线
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(App.instance, R.color.gray_f0)
        leftAxis.setDrawAxisLine(false) // 是否绘制坐标轴的线
        leftAxis.textColor = ContextCompat.getColor(App.instance, R.color.gray_ad) //设置字体颜色
        // y坐标轴数值字体大小
        leftAxis.textSize = 12f
        //是否限制轴标签的最小间隔
        leftAxis.isGranularityEnabled = true
        // y坐标轴 数值格式
        leftAxis.valueFormatter = object : ValueFormatter() {
            // Truncates toward zero, so 2.7 is shown as "2".
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        }

        /**
         *  图表设置
         */
        //Description label在Chart 的左下角.如为null或空字符串，将不被绘制.
        val description = Description()
        description.isEnabled = false //设置描述不可见

        mChartView.isDragEnabled = true // 是否可以拖动
        mChartView.description = description //设置描述
        mChartView.legend.isEnabled = false // 是否显示表示的曲线名字
        mChartView.extraLeftOffset = 20f //设置整个图表左偏移
        mChartView.extraRightOffset = 10f //设置整个图表右偏移

        //设置图表的监听事件
        mChartView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Also runs when highlightValue(null, true) is called in setDataLineSet and
            // refreshChartData, so reloading data hides the marker views.
            override fun onNothingSelected() {
                mSelectedEntry?.icon = null
                mSelectedHighLight = null
                mMarkerSv.visibility = View.INVISIBLE
                mMarkerLinear.visibility = View.INVISIBLE
                mIconView?.visibility = View.INVISIBLE
                mLineView?.visibility = View.INVISIBLE
                mChartView.invalidate()
            }

            // Snaps the selection to the series with the largest y at the touched point's index.
            // If that requires another highlight, it re-highlights and returns. The listener then
            // fires again with the new highlight, and on that pass no series is higher, so the
            // marker is placed.
            override fun onValueSelected(e: Entry, h: Highlight?) {
                var newEntry: Entry? = e
                var newHighLight = h
                mSelectedEntry?.icon = null
                // Lazy, so the index is only computed once a series list exists. It is the
                // position of e in the first series containing it, or 0 if none does.
                val index by lazy {
                    mSettingModel?.linkedDataList?.firstOrNull { it?.contains(e) ?: false }
                        ?.indexOf(e) ?: 0
                }
                // Series are compared by position, so all series are expected to line up index by
                // index. Example: at index 3, series A has y 5 and series B has y 9. Tapping A's
                // point switches newEntry to B's entry.
                mSettingModel?.linkedDataList?.forEach {
                    if ((newEntry?.y ?: 0f) < (it?.getOrNull(index)?.y ?: 0f)) {
                        newEntry = it?.getOrNull(index)
                        // Asks the chart for the highlight at the touched x and the top edge (y
                        // pixel 0), which lies nearest the highest line.
                        newHighLight =
                            mChartView.getHighlightByTouchPoint(h?.xPx ?: 0f, 0f)
                    }
                }
                // A null highlight from the chart leaves the previous marker state untouched.
                if (newHighLight == null) {
                    return
                }
                // True only when the loop above replaced the highlight. Passing true makes the
                // chart call this listener again with the replacement.
                if (newHighLight != h) {
                    mChartView.highlightValue(newHighLight, true)
                    return
                }

                Log.d(
                    "newEntry",
                    "h?.x?:0f:${h?.xPx}/h?.y?:0f${h?.yPx}"
                )
                // Remembered so the next selection or onNothingSelected can clear its icon.
                mSelectedEntry = newEntry
                setMarker(newHighLight, newEntry)
                mChartView.invalidate()
            }
        })

        // 设置数据
        if (noData) {
            // checkData has already shown the no-data layout, so no data sets are built.
            return
        }
        // Builds and loads the data sets from the padded series.
        setDataLineSet()
    }

    /**
     * Returns true only when linkedDataList is null or empty, after showing the no-data layout and
     * hiding the chart and all marker views. Otherwise it shows the chart and sets the x label
     * count. Series that are all empty still count as data, and give a label count of 0.
     */
    private fun checkData(): Boolean {
        if (mSettingModel?.linkedDataList.isNullOrEmpty()) {
            mLlNoData.visibility = View.VISIBLE
            mChartView.visibility = View.INVISIBLE
            mMarkerSv.visibility = View.INVISIBLE
            mMarkerLinear.visibility = View.INVISIBLE
            mIconView?.visibility = View.INVISIBLE
            mLineView?.visibility = View.INVISIBLE
            return true
        }
        // Only the first non-empty series decides padding and label count, matching what the x
        // formatter reads.
        val list = mSettingModel?.linkedDataList?.firstOrNull { it?.isNotEmpty() ?: false }
        // Padding mutates the same list object, so a single-point series reports size 2 in the
        // check below.
        if (list?.size == 1) {
            replaceSingleData()
        }
        // Labels are forced to one per entry up to 7. 4 entries give 4 labels, 20 entries give 7.
        if ((list?.size ?: 0) < 7) {
            mChartView.xAxis.setLabelCount(list?.size ?: 0, true)
        } else {
            mChartView.xAxis.setLabelCount(7, true)
        }
        mLlNoData.visibility = View.GONE
        mChartView.visibility = View.VISIBLE
        return false
    }

    /**
     * A single point cannot form a line, so every one-entry series gets a (0, 0) entry in front,
     * and its real point moves to x 1. Both entries carry the same data bean, so both x labels
     * show the same date.
     */
    private fun replaceSingleData() {
        mSettingModel?.linkedDataList?.forEach {
            if (it.size == 1) {
                val tag = it[0].data
                // The new entry shares the original's data bean, so the formatter and legend still
                // resolve a date for it.
                it.add(0, Entry(0f, 0f, tag))
                it[1].x = 1f
            }
        }
    }

    /**
     * Builds one LineDataSet per series, in list order, and styles it from the uiOptionBeanList
     * entry at the same index. It returns early when there are no series. Otherwise it fills the
     * legend from the first point, loads the data and clears any highlight.
     */
    private fun setDataLineSet() {
        val dataSetList = ArrayList<ILineDataSet>()
        (mCountRvList as? UnTouchableRecyclerView)?.mChart = mChartView
        // The series list is used directly as the data set's entries, so padding from
        // replaceSingleData is drawn.
        mSettingModel?.linkedDataList?.forEachIndexed { index, entries ->
            val lineDataSet = LineDataSet(entries, "") // 折线图对象
            lineDataSet.lineWidth = 1.3f

            lineDataSet.setDrawCircles(false)
            // Without a lineType (the sales-trend cards pass null) the data set keeps the
            // library's default line mode, as in ChartManager: a null mode fails when drawn.
            mSettingModel!!.lineType?.let { lineDataSet.mode = it }

            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawIcons(true)
            // A missing option at this index falls back to the app colour and the chart_fill_bg
            // fill in the else branch.
            val uiOptionBean = mSettingModel?.uiOptionBeanList?.getOrNull(index)
            if (uiOptionBean != null) {
                lineDataSet.color =
                    ContextCompat.getColor(App.instance, uiOptionBean.lineColor)
                lineDataSet.highlightLineWidth = 0.5f
                // When a separate line view exists, setMarker moves it to the touched x. The
                // chart's own indicator then gets the black_00_00 colour instead of the option's
                // highlight colour.
                if (mLineView == null) {
                    lineDataSet.highLightColor = ContextCompat.getColor(
                        App.instance,
                        uiOptionBean.highLightColor
                    )
                } else {
                    lineDataSet.highLightColor =
                        ContextCompat.getColor(App.instance, R.color.black_00_00)
                }
                lineDataSet.fillDrawable =
                    ContextCompat.getDrawable(App.instance, uiOptionBean.lineShadowDrawable)
                // A bg_translate_color fill overrides the highlight colour chosen above and draws
                // this series dashed, 4 on and 2 off.
                if (uiOptionBean.lineShadowDrawable == R.drawable.bg_translate_color) {
                    lineDataSet.highLightColor =
                        ContextCompat.getColor(App.instance, R.color.black_00_80)
                    lineDataSet.enableDashedLine(4f, 2f, 0f)
                }
            } else {
                lineDataSet.color =
                    ContextCompat.getColor(App.instance, R.color.app_color)
                lineDataSet.highlightLineWidth = 0.5f
                if (mLineView == null) {
                    lineDataSet.highLightColor =
                        ContextCompat.getColor(App.instance, R.color.app_color_trans_80)
                } else {
                    lineDataSet.highLightColor =
                        ContextCompat.getColor(App.instance, R.color.black_00_00)
                }
                lineDataSet.fillDrawable =
                    ContextCompat.getDrawable(App.instance, R.drawable.chart_fill_bg)
            }
            dataSetList.add(lineDataSet) // 添加数据集合
        }
        // Happens when linkedDataList is null or empty. The chart keeps its cleared state.
        if (dataSetList.isEmpty()) {
            return
        }
        val mChartData = LineData(dataSetList) //将数据插入

        //配置type
        val newEntry = mSettingModel?.linkedDataList?.getOrNull(0)?.getOrNull(0)
        setRecyclerViewData(newEntry)
        // 设置不显示数值
        mChartData.setDrawValues(false)
        // 装载数据
        mChartView.data = mChartData
        mChartView.invalidate()
        // Clears any previous selection. With the listener flag set, this runs onNothingSelected
        // and hides the marker views.
        mChartView.highlightValue(null, true)
    }

    /**
     * Makes all marker views visible, refreshes the legend for e, then places the views with
     * ConstraintLayout margins in pixels. The marker views are expected to use ConstraintLayout
     * params; the non-null casts throw otherwise.
     */
    private fun setMarker(h: Highlight?, e: Entry?) {
        if (mMarkerLinear.visibility != View.VISIBLE) {
            mMarkerLinear.visibility = View.VISIBLE
        }
        if (mMarkerSv.visibility != View.VISIBLE) {
            mMarkerSv.visibility = View.VISIBLE
        }
        if (mIconView?.visibility != View.VISIBLE) {
            mIconView?.visibility = View.VISIBLE
        }
        if (mLineView?.visibility != View.VISIBLE) {
            mLineView?.visibility = View.VISIBLE
        }
        // Highlight pixel positions are relative to the chart. A null highlight places the marker
        // at 0, 0.
        val xPx = h?.xPx?.toInt() ?: 0
        val yPx = h?.yPx?.toInt() ?: 0
        setRecyclerViewData(e = e)

        val params = mMarkerLinear.layoutParams as ConstraintLayout.LayoutParams
        val params1 = mMarkerSv.layoutParams as ConstraintLayout.LayoutParams
        val params4 = mLineView?.layoutParams as? ConstraintLayout.LayoutParams
        val params2 = mIconView?.layoutParams as? ConstraintLayout.LayoutParams
        // Centres the square on the touch. Before its first measure, the square's width is 0, so a
        // 9dp half width is assumed.
        val x = xPx - (if (mMarkerSv.measuredWidth == 0) AppUtils.dp2px(9f) else (mMarkerSv.measuredWidth / 2))
        val screenWidth = AppUtils.getScreenWidth()
        // Centres the label box on the touch, then clamps it. Example at 3 px per dp, screen 1080,
        // box 300, touch x 1000: the centred margin 850 overflows (1000 + 150 + 96 > 1080), so the
        // margin becomes 1080 - 300 - 96 - 10 = 674. A touch at x 100 gives -50, which becomes 10.
        var margin: Int = xPx - (mMarkerLinear.measuredWidth / 2)
        if (margin < 0) {
            margin = 10
        } else if (xPx + (mMarkerLinear.measuredWidth / 2) + AppUtils.dp2px(32f) > screenWidth) {
            margin = screenWidth - mMarkerLinear.measuredWidth - AppUtils.dp2px(32f) - 10
        }
        // A final right-edge clamp keeps 16dp plus 5px to the right of the box. In the example,
        // 674 + 300 + 5 + 48 = 1027 is not above 1027, so the margin stays 674.
        if (margin + mMarkerLinear.measuredWidth + 5 + AppUtils.dp2px(16f) > screenWidth - (AppUtils.dp2px(
                16f
            ) + 5)
        ) {
            params.leftMargin = screenWidth - AppUtils.dp2px(16f) - 5 - mMarkerLinear.measuredWidth
        } else {
            params.leftMargin = margin
        }
        //设置 bottomMargin 的小标距离
        val bottomMargin = mChartView.height - yPx
        // Lifts the box 19dp above the point, capped at the chart height. Example at 3 px per dp
        // and height 600: touch y 100 gives 500 + 57 = 557, while touch y 30 gives 627, which is
        // capped to 600.
        params.bottomMargin = if (bottomMargin + AppUtils.dp2px(19f) > mChartView.height) {
            mChartView.height
        } else {
            bottomMargin + AppUtils.dp2px(19f)
        }
        mMarkerLinear.layoutParams = params
        mMarkerSv.initColor(Color.parseColor("#ffffff"))
        params4?.leftMargin = xPx
        mLineView?.layoutParams = params4
        // Centres the icon vertically on the touched point.
        params2?.bottomMargin = bottomMargin - (mIconView?.height ?: 0) / 2
        mIconView?.layoutParams = params2

        params1.leftMargin = x + AppUtils.dp2px(2f)
        // Uses the same threshold as the label box, so the square sits 5dp above the point, or
        // 14dp below the chart top when the box is capped.
        params1.bottomMargin = if (bottomMargin + AppUtils.dp2px(19f) > mChartView.height) {
            mChartView.height - AppUtils.dp2px(14f)
        } else {
            bottomMargin + AppUtils.dp2px(5f)
        }

        mMarkerSv.layoutParams = params1
    }

    /**
     * Finds e's index in the first series containing it, using 0 if no series does. It then sets
     * the date text and rebuilds the legend rows by reading every series at that index. Data of
     * another type, or a null entry, leaves the text and rows unchanged.
     */
    private fun setRecyclerViewData(e: Entry?) {
        // Stays null when linkedDataList is null or no series contains e. The readers below then
        // use index 0.
        val index: Int? = mSettingModel?.linkedDataList?.let {
            val findIndex = it.firstOrNull { itList -> itList.contains(e) }?.indexOfFirst {
                it == e
            }
            findIndex
        }
        // Each branch creates the adapter and a vertical LinearLayoutManager on first use, then
        // reuses them. An existing adapter must be a MultiChartTagCountAdapter, or the cast
        // throws.
        when (val data = e?.data) {
            is TiktokGoodsSaleChartBean.SubDataBean -> {
                mTvData.text = DateUtils.formatToYMD(data.date)
                val adapter = if (mCountRvList?.adapter == null) {
                    val adapter = MultiChartTagCountAdapter()
                    mCountRvList?.layoutManager = LinearLayoutManager(mSettingModel!!.context)
                    mCountRvList?.adapter = adapter
                    adapter
                } else {
                    mCountRvList?.adapter as MultiChartTagCountAdapter
                }
                val list = ArrayList<MultiChartTagCountBean>()
                mSettingModel?.linkedDataList?.forEachIndexed { position, linkedData ->
                    val linkedDataE = linkedData.getOrNull(index ?: 0)?.data as? TiktokGoodsSaleChartBean.SubDataBean
                    // A series whose option has isHide set returns from the lambda before add
                    // runs, so it gets no row. Row colours and titles still come from the series'
                    // own position.
                    list.add(
                        if (mSettingModel?.uiOptionBeanList?.getOrNull(position)?.isHide == true) {
                            return@forEachIndexed
                        } else {
                            MultiChartTagCountBean(
                                color = mSettingModel?.uiOptionBeanList?.getOrNull(position)?.lineColor
                                    ?: R.color.app_color,
                                title = "${mSettingModel?.typeList?.getOrNull(position) ?: ""}",
                                count = linkedDataE?.value ?: "0",
                                isAmount = linkedDataE?.isAmount ?: false
                            )
                        }
                    )
                }
                adapter.setNewData(list)
            }
            is PriceTrendBean -> {
                mTvData.text = DateUtils.formatToYMD(data.item.date)
                val adapter = if (mCountRvList?.adapter == null) {
                    val adapter = MultiChartTagCountAdapter(AppUtils.dp2px(8f))
                    mCountRvList?.layoutManager = LinearLayoutManager(mSettingModel!!.context)
                    mCountRvList?.adapter = adapter
                    adapter
                } else {
                    mCountRvList?.adapter as MultiChartTagCountAdapter
                }
                val list = ArrayList<MultiChartTagCountBean>()
                mSettingModel?.linkedDataList?.forEachIndexed { position, linkedData ->
                    val linkedDataE = linkedData.getOrNull(index ?: 0)?.data as? PriceTrendBean
                    // Same hiding rule as the Tiktok branch. The count is the minimum promotion
                    // price when the bean reports a promotion price, else item.count. Either one
                    // falls back to "0".
                    list.add(
                        if (mSettingModel?.uiOptionBeanList?.getOrNull(position)?.isHide == true) {
                            return@forEachIndexed
                        } else {
                            MultiChartTagCountBean(
                                color = mSettingModel?.uiOptionBeanList?.getOrNull(position)?.lineColor
                                    ?: R.color.app_color,
                                title = "${mSettingModel?.typeList?.getOrNull(position) ?: ""}",
                                count = if (linkedDataE?.isPromotionPrice() == true) {
                                    "${linkedDataE.item.promotionPriceMin ?: "0"}"
                                } else {
                                    "${linkedDataE?.item?.count ?: "0"}"
                                },
                                true
                            )
                        }
                    )
                }
                adapter.setNewData(list)
            }
            is GoodsSkuTrendBean.SkuTrend -> {
                mTvData.text = DateUtils.formatToYMD(data.saleDate)
                val adapter = if (mCountRvList?.adapter == null) {
                    val adapter = MultiChartTagCountAdapter()
                    mCountRvList?.layoutManager = LinearLayoutManager(mSettingModel!!.context)
                    mCountRvList?.adapter = adapter
                    adapter
                } else {
                    mCountRvList?.adapter as MultiChartTagCountAdapter
                }
                // Unlike the other branches, no series is hidden here, and each row shows the
                // SKU's stock.
                val list = mSettingModel?.linkedDataList?.mapIndexed { position, linkedData ->
                    val linkedDataE = linkedData.getOrNull(index ?: 0)?.data as? GoodsSkuTrendBean.SkuTrend
                    MultiChartTagCountBean(
                        color = mSettingModel?.uiOptionBeanList?.getOrNull(position)?.lineColor
                            ?: R.color.app_color,
                        title = "${mSettingModel?.typeList?.getOrNull(position) ?: ""}",
                        count = "${linkedDataE?.stock ?: "0"}"
                    )
                }
                adapter.setNewData(list)
            }
        }
    }

    /**
     * Swaps in a new model without rebinding views or repeating the setup, so initChartView must
     * have run for the formatters and listener to exist.
     */
    fun refreshChartData(model: MultiChartSettingModel) {
        mSettingModel = model
        // Shows the no-data layout or the chart, and pads single-point series before
        // setDataLineSet reads them.
        checkData()
        // Hides the marker through onNothingSelected, since the old selection refers to the
        // previous model's entries.
        mChartView.highlightValue(null, true)
        // With no series this returns early, so the no-data layout stays in place.
        setDataLineSet()
    }
}
