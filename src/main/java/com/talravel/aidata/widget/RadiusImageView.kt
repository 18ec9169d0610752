/*
 * Image view that clips its drawing to a rectangle whose four corner radii are set separately in
 * the RadiusImageView attributes. The radii are fixed at construction. draw rebuilds the clip path
 * from the measured size on every pass.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.talravel.aidata.R

/**
 * description : 带圆角效果的imageview
 */


class RadiusImageView  : AppCompatImageView {
    /**
     * This constructor reads no attributes, so all four radii stay 0 and no corners are rounded.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array: TypedArray = getContext().obtainStyledAttributes(
            attrs, R.styleable.RadiusImageView
        )
        if (array != null) {
            mTl = array.getDimension(
                R.styleable.RadiusImageView_riv_topLeftRadius,
                0f
            )
            mTr = array.getDimension(
                R.styleable.RadiusImageView_riv_topRightRadius,
                0f
            )
            mBl = array.getDimension(
                R.styleable.RadiusImageView_riv_bottomLeftRadius,
                0f
            )
            mBr = array.getDimension(
                R.styleable.RadiusImageView_riv_bottomRightRadius,
                0f
            )
            // The value -1 marks riv_radius as absent. When it is present it overrides the four
            // per-corner values: riv_radius of 8px with riv_topLeftRadius of 4px gives 8px on
            // every corner.
            val radius: Float = array.getDimension(
                R.styleable.RadiusImageView_riv_radius,
                -1f
            )
            if (radius != -1f){
                mTl = radius
                mTr = radius
                mBl = radius
                mBr = radius
            }
            array.recycle()
        }
    }

    private val mPath: Path = Path()
    private val mRectF: RectF = RectF()
    private var mTl = 0f // 上左
    private var mTr = 0f // 上右
    private var mBl = 0f // 下左
    private var mBr = 0f // 下右

    override fun draw(canvas: Canvas?) {
        if (canvas != null) {
            mRectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            mPath.reset()
            // addRoundRect takes x and y radius pairs clockwise from the top left, hence the order
            // top-left, top-right, bottom-right, bottom-left.
            mPath.addRoundRect(
                mRectF,
                floatArrayOf(
                    mTl,
                    mTl,
                    mTr,
                    mTr,
                    mBr,
                    mBr,
                    mBl,
                    mBl
                ),
                Path.Direction.CW
            )
            // save and restore keep the clip from affecting anything drawn on this canvas after
            // the view.
            canvas.save()
            canvas.clipPath(mPath)
            super.draw(canvas)
            canvas.restore()
        }
    }
}
