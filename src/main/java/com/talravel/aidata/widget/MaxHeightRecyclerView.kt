/*
 * A RecyclerView whose height can be capped. The cap is read from the MaxHeightRecyclerView
 * attributes on inflation, or set later through maxHeight or setMaxHeight, and onMeasure enforces
 * it.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R

open class MaxHeightRecyclerView : RecyclerView {

    constructor(context: Context) : this(context = context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context = context, attrs = attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    private var mMaxHeight = 0f

    private fun initAttrs(attrs: AttributeSet?){
        if (attrs !=null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
            // Index 0 is the first attribute of the styleable; a missing value or 0 means no cap.
            mMaxHeight = typedArray.getDimension(0, 0f)
            typedArray.recycle()
        }
    }

    /**
     * The height cap in px; 0 or less means no cap. Callers set it as Int or Float px.
     */
    var maxHeight: Number
        get() = mMaxHeight
        set(value) = setMaxHeight(value.toFloat())

    /**
     * Caps the height at [maxHeight] px from the next layout on.
     */
    fun setMaxHeight(maxHeight: Float) {
        mMaxHeight = maxHeight
        // requestLayout makes onMeasure run again with the new cap.
        requestLayout()
    }

    fun setMaxHeight(maxHeight: Int) {
        setMaxHeight(maxHeight.toFloat())
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec,
                if(mMaxHeight<=0){
                    heightSpec
                }else{
                    // The parent's spec is replaced, not combined: a 500.7px cap turns an EXACTLY
                    // 300 offer into AT_MOST 500.
                    MeasureSpec.makeMeasureSpec(mMaxHeight.toInt(), MeasureSpec.AT_MOST)
                })
    }
}
