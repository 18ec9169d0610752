package com.talravel.aidata.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.CombinedChart

/**
 * A combined (line and bar) chart inside a scrolling page; horizontal drags stay with the chart,
 * vertical drags scroll the page, as in [HorizontalSwipeLineChartView].
 */
class HorizontalSwipeCombinedChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CombinedChart(context, attrs, defStyle) {

    private val mSwipeHelper = HorizontalSwipeHelper(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mSwipeHelper.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
