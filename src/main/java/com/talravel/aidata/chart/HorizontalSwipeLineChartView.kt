package com.talravel.aidata.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart

/**
 * A line chart inside a scrolling page: a mostly horizontal drag moves the highlight along the
 * chart instead of letting the page (a ViewPager or list) take the gesture; a mostly vertical drag
 * still scrolls the page.
 */
class HorizontalSwipeLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineChart(context, attrs, defStyle) {

    private val mSwipeHelper = HorizontalSwipeHelper(this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mSwipeHelper.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
