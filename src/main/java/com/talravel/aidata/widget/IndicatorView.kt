/*
 * Draws a fixed-size track with a one-segment thumb that slides across it. The view sizes itself
 * from the segment count and segment width, then paints the full track and the thumb at
 * mIndicatorOffsetX. Callers move the thumb with scrollPercent, scrollBy or scrollTo, and all
 * three end in the same clamping and redraw.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.math.MathUtils

import com.talravel.aidata.common.utils.DensityUtils

/**
 * 带背景的指示器控件
 */
class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val mIndicatorBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mSelectIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Width of one segment in pixels; the thumb is exactly this wide, and the track is
     * mSegmentSize of them.
     */
    private var mSegmentWidth = 0

    //指示器当前左侧偏移值
    private var mIndicatorOffsetX = 0
    private var mIndicatorHeight = 0
    private var mSegmentSize = 3

    //圆角值
    private var mCorner = 0f
    private val mRect = RectF()

    init {
        mSegmentWidth = DensityUtils.dip2px(context, 10f)
        mIndicatorHeight = DensityUtils.dip2px(context, 4f)

        mCorner = DensityUtils.dip2px(context, 2f).toFloat()

        mIndicatorBgPaint.color = Color.parseColor("#FFF0F0F0")
        mSelectIndicatorPaint.color = Color.parseColor("#FFCCCCCC")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored: width is always segment count times segment width (for
        // example 3 × 30px = 90px), and height is the fixed indicator height.
        val lWidthSpec = MeasureSpec.makeMeasureSpec(mSegmentSize * mSegmentWidth, MeasureSpec.EXACTLY)
        val lHeightSpec = MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY)

        super.onMeasure(lWidthSpec, lHeightSpec)
    }

    override fun onDraw(canvas: Canvas) {
        mRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(mRect, mCorner, mCorner, mIndicatorBgPaint)

        mRect.set(
            mIndicatorOffsetX.toFloat(),
            0f,
            (mIndicatorOffsetX + mSegmentWidth).toFloat(),
            height.toFloat()
        )
        canvas.drawRoundRect(mRect, mCorner, mCorner, mSelectIndicatorPaint)
    }

    fun setSegmentSize(size: Int) {
        mSegmentSize = MathUtils.clamp(size, 2, 5)
        requestLayout()
    }

    /**
     * 按百分比移动位置
     * [percent] 百分比位置 0 最左侧 1 最右侧
     */
    fun scrollPercent(percent: Float) {
        // Maps 0..1 onto the thumb's travel of (segments − 1) widths; with 3 segments of 30px, 0.5
        // gives 30px.
        scrollTo((percent * ((mSegmentSize - 1) * mSegmentWidth)).toInt())
    }

    fun scrollBy(sx: Int) {
        scrollTo(mIndicatorOffsetX + sx)
    }

    /**
     * This one-argument overload is separate from View.scrollTo(x, y): it moves only the drawn
     * thumb, clamped to 0..(mSegmentSize − 1)·mSegmentWidth, and leaves the view's own scroll
     * position alone.
     */
    fun scrollTo(offsetX: Int) {
        mIndicatorOffsetX = offsetX
        val lRight = (mSegmentSize - 1) * mSegmentWidth
        if (mIndicatorOffsetX < 0) {
            mIndicatorOffsetX = 0
        } else if (mIndicatorOffsetX > lRight) {
            mIndicatorOffsetX = lRight
        }

        postInvalidate()
    }
}
