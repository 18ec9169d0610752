/*
 * Drives an IndicatorView from a RecyclerView's horizontal scroll position, passing it a fraction
 * and logging the values on each scroll callback.
 */
package com.talravel.aidata.mvp.tiktok.host.view.support

import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.widget.IndicatorView

class RecyclerViewScroller(private val indicatorView: IndicatorView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val offset = recyclerView.computeHorizontalScrollOffset()
        val scrollRange = recyclerView.computeHorizontalScrollRange()
        val extend = recyclerView.computeHorizontalScrollExtent()

        // This is the fraction of the scrollable width already covered. For example, offset 150,
        // range 800 and extent 500 give 150 / 300 = 0.5. Content no wider than the view gives 0
        // and avoids dividing by zero.
        var percent = if (scrollRange > extend) offset / (scrollRange - extend).toFloat() else 0f

        indicatorView.scrollPercent(percent)
        KhLog.e("onScrolled${hashCode()}  percent =  $percent offset = $offset ,scrollRange =  $scrollRange extend = $extend")

    }


}
