/*
 * A ViewPager that sizes its height to the page at the current item. That child is measured with
 * unlimited height, and its measured height becomes the exact height passed to the normal measure.
 */
package com.talravel.aidata.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.ControlScrollViewPager

class WrapHeightControlScrollViewPager : ControlScrollViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //以当前页面测量出的高度作为ViewPager的高度
        var height = 0
        // With no children, or no child at that index, the height stays 0.
        if (childCount > 0) {
            val child = getChildAt(currentItem)
            child?.run {
                measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                height = measuredHeight
            }
        }
        KhLog.e("ScrollViewpager1 height $height currentItem= $currentItem")
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
