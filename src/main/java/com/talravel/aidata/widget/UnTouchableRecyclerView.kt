/*
 * A RecyclerView that ignores touches for scrolling but forwards each intercepted touch point to
 * an attached line or combined chart as a context click.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart

class UnTouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle : Int = 0
) : RecyclerView(context, attributeSet, 0) {

    var mChart: LineChart? = null
    var mCombinedChart: CombinedChart? = null

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        //刻意不响应recyclerView的滑动
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // performContextClick(x, y) exists only from API 24, hence the check; the coordinates stay
        // in this view's own space.
        if (e != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mChart?.performContextClick(e.x, e.y)
            mCombinedChart?.performContextClick(e.x, e.y)
        }
        // Returning false leaves the events to the children.
        return false
    }
}
