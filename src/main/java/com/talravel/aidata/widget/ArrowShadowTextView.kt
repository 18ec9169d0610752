/*
 * Draws a filled rectangle with a pointed arrow on its right side and a soft shadow behind the
 * text, taking colours and shadow radius from XML attributes. On the first measure it enlarges the
 * view by the shadow radius on each side plus the arrow width on the right. It also pads the text
 * by the same amounts so the text stays inside the rectangle. onDraw rebuilds the shape from the
 * current size on every draw.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class ArrowShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val mPath = Path()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()
    private var mShadowRadius = 0f
    private var mShadowColor = 0
    /**
     * The XML padding is captured at construction so the shadow and arrow insets are added to it
     * once rather than compounded.
     */
    private val oldPaddingLeft = paddingLeft
    private val oldPaddingTop = paddingTop
    private val oldPaddingRight = paddingRight
    private val oldPaddingBottom = paddingBottom


    init {
        //自定义属性，vip_tag_tv_bg_color背景颜色，vip_tag_tv_shadow_color阴影颜色
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.ArrowShadowTextView)
        attribute?.run {
            mShadowRadius = this.getDimension(
                R.styleable.ArrowShadowTextView_vip_tag_tv_shadow_radius, 0f
            )
            mShadowColor = this.getColor(
                R.styleable.ArrowShadowTextView_vip_tag_tv_shadow_color,
                Color.TRANSPARENT
            )
            mPaint.color = this.getColor(
                R.styleable.ArrowShadowTextView_vip_tag_tv_bg_color,
                Color.WHITE
            )
            // The corners of both the rectangle and the arrow are rounded by the same radius as
            // the shadow.
            mPaint.pathEffect = CornerPathEffect(mShadowRadius)
            recycle()
        }
    }

    /**
     * The growth and padding are applied only on the first pass. Later passes measure with the
     * enlarged padding and so keep the larger size without adding to it again.
     */
    var isFirst = true
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with measuredHeight 40, a 2dp value of 4 and a radius of 6, arrowHeight is 20 -
        // 4 + 6 = 22.
        val arrowHeight = measuredHeight / 2 - AppUtils.dp2px(2f) + mShadowRadius
        if (isFirst) {
            val measureWidth = measuredWidth.toFloat() + mShadowRadius + arrowHeight
            val measureHeight = measuredHeight.toFloat() + mShadowRadius + mShadowRadius
            // resolveSize lets the parent's constraints cap the enlarged size.
            setMeasuredDimension(
                View.resolveSize(measureWidth.toInt(), widthMeasureSpec),
                View.resolveSize(measureHeight.toInt(), heightMeasureSpec)
            )
            isFirst = false
            setPadding(
                (oldPaddingLeft + mShadowRadius).toInt(),
                (oldPaddingTop + mShadowRadius).toInt(),
                (oldPaddingRight + arrowHeight).toInt(),
                (oldPaddingBottom + mShadowRadius).toInt()
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        mPath.reset()
        // A zero offset spreads the shadow evenly on all sides.
        mPaint.setShadowLayer(mShadowRadius, 0f, 0f, mShadowColor)
        // The arrow width here comes from the final height, not from the value computed in
        // onMeasure.
        val arrowHeight = (height - mShadowRadius) / 2
        val rectRight = width - mShadowRadius - arrowHeight
        val rectBottom = height - mShadowRadius

        mRectF.set(mShadowRadius, mShadowRadius, rectRight, rectBottom)
        mPath.addRect(mRectF, Path.Direction.CW)
        val midHeight = height / 2f
        // The arrow starts 2dp inside the rectangle's right edge at the top inset, runs to the tip
        // at mid-height, then returns to the bottom edge. It is filled together with the rectangle
        // in one path.
        mPath.moveTo(rectRight - AppUtils.dp2px(2f), mShadowRadius)
        mPath.rLineTo(arrowHeight, midHeight - mShadowRadius)
        mPath.rLineTo(-arrowHeight, rectBottom - midHeight)
        canvas?.drawPath(mPath, mPaint)
        // The shape is drawn before the superclass so the text appears on top of it.
        super.onDraw(canvas)
    }
}
