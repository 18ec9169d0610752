/*
 * A NestedScrollView whose height can be capped by a pixel value from XML or from setMaxHeight; a
 * cap of zero leaves measurement untouched.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.talravel.aidata.R

class MaxHeightNestScrollView : NestedScrollView {

    private var mMaxHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout)
        if (typedArray != null) {
            mMaxHeight = typedArray.getDimension(15, 0.0f).toInt()
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 没有设置上限时就正常渲染
        if (mMaxHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The parent's height spec is replaced by AT_MOST the cap, even when the parent's spec
            // was exact, so with a 600px cap and 900px of content the view measures 600px and
            // scrolls.
            val measureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)

            super.onMeasure(widthMeasureSpec, measureSpec)
        }
    }

    /**
     * Takes pixels; requestLayout makes the new cap apply on the next measure.
     */
    fun setMaxHeight(maxHeight: Int) {
        mMaxHeight = maxHeight
        requestLayout()
    }
}
