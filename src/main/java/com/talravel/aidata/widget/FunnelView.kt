/*
 * Draws a funnel chart of horizontal bars, one row per Data, each as wide as its share of the
 * largest yValue, with a triangular notch on its right and its name and formatted number
 * right-aligned to its left. Between each pair of adjacent rows, a connector line runs out to a
 * shared column and back, ending in an arrowhead, and the matching RightData label and value sit
 * centred beside it. addData replaces both lists. onMeasure derives the height from the row count,
 * and onLayout scales horizontal sizes from the view width. onDraw first draws bars, recording
 * each row's position into its Data, then reads those positions to draw connectors. One Paint and
 * one Path are shared and restyled by every drawing step.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.talravel.aidata.common.utils.DensityUtils
import com.talravel.aidata.common.widget.SaleNumberTextView
import com.talravel.aidata.utils.NumberUtils
import kotlin.math.abs

//漏斗图
class FunnelView : View {
    /**
     * Horizontal sizes are set in onLayout from the view width against DESIGN_WIDTH and are 0
     * until the first layout; with width 750, mPaddingLeft is 750*80/375 = 160 and mPillarWidth is
     * 274.
     */
    private var mPaddingLeft = 0
    private var mPillarWidth = 0
    private var dp10W = 0
    private var dp8W = 0
    private var dp28W = 0
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val yLabelTextColor = Color.parseColor("#FF4D4D4D")
    private val yLabelTextTextSize = DensityUtils.sp2px(context, 12f)
    private val yLabelNumTextSize = DensityUtils.sp2px(context, 14f) 
    private val rightLabelTextColor = Color.parseColor("#FF212121")
    private val rightLabelTextTextSize = DensityUtils.sp2px(context, 12f)
    private val rightLabelValueTextSize = DensityUtils.sp2px(context, 20f)
    private val mPaddingTop = DensityUtils.dip2px(context, 16f)
    private val mPaddingBottom = DensityUtils.dip2px(context, 8f)
    private val dp8 = DensityUtils.dip2px(context, 8f)
    private val dp28 = DensityUtils.dip2px(context, 28f)
    private val dp1 = DensityUtils.dip2px(context, 1f)
    private val dp16 = DensityUtils.dip2px(context, 16f)
    private val mArrowColor = Color.parseColor("#FFD5D9DF")
    private val mArrowLineStrokeWidth = dp1
    /**
     * Arrowhead size: the triangle is this long horizontally and this tall vertically, centred on
     * the connector line.
     */
    private var mArrowHorizontalHigh = dp1 * 8
    /**
     * X of the vertical connector column, computed in onLayout.
     */
    private var mArrowRight = 0

    //柱子的高度
    private var mPillarHeight = DensityUtils.dip2px(context, 44f)

    //柱子右侧三角形的宽度
    private var mTriangleNotchLength = mPillarHeight
    /**
     * Reused on every draw instead of being allocated per frame.
     */
    private var mPillarRect: RectF = RectF(0f, 0f, 0f, 0f)
    private var mPath: Path = Path()
    private var mTempRect = Rect()

    /**
     * Rows in top-to-bottom order; mRightDataList[i] describes the gap between rows i and i+1.
     */
    private val mDataList = mutableListOf<Data>()
    private val mRightDataList = mutableListOf<RightData>()


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The lists' contents are copied, but the Data objects themselves are shared and have their
     * layout fields written by onDraw; requestLayout is needed because the measured height depends
     * on the row count.
     */
    fun addData(dataList: List<Data>, rightDataList: List<RightData>) {
        mDataList.clear()
        mDataList.addAll(dataList)

        mRightDataList.clear()
        mRightDataList.addAll(rightDataList)


        requestLayout()
        invalidate()
    }

    /**
     * When the height is not EXACTLY, it is forced to rows*(44dp+8dp)+16dp+8dp; 4 rows give 232dp.
     * The width spec is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST || MeasureSpec.getMode(
                heightMeasureSpec
            ) == MeasureSpec.UNSPECIFIED
        ) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (mDataList.size * (mPillarHeight + dp8) + mPaddingTop + mPaddingBottom),
                    MeasureSpec.EXACTLY
                )
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * The notch length stays in dp and is not scaled, so mArrowRight is the widest possible bar's
     * end, plus its notch, plus 8 design units: 160+274+notch+16 at width 750.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val viewWidth = width

        // The Int product is divided by a Float and then truncated.
        mPaddingLeft = ((viewWidth * 80) / DESIGN_WIDTH).toInt()

        mPillarWidth = ((viewWidth * 137) / DESIGN_WIDTH).toInt()
        dp10W = ((viewWidth * 10) / DESIGN_WIDTH).toInt()
        dp8W = ((viewWidth * 8) / DESIGN_WIDTH).toInt();
        dp28W = ((viewWidth * 28) / DESIGN_WIDTH).toInt();

        mArrowRight = mPaddingLeft + mPillarWidth + mTriangleNotchLength + dp8W
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var currentTop = mPaddingTop
        val currentLeft = mPaddingLeft

        // Falls back to 1 for an empty list; if every value is 0, 0f/0 is NaN and NaN.toInt() is
        // 0, so all bars get zero width.
        val max = mDataList.maxByOrNull {
            it.yValue
        }?.yValue ?: 1L

        mDataList.forEachIndexed { index, data ->
            mPaint.color = data.pillarColor
            mPaint.style = Paint.Style.FILL

            // Example: yValue 50 with max 200 gives 0.25, so a 274px full bar becomes 68px.
            val percent = data.yValue.toFloat() / max

            val pillarWidth = (mPillarWidth * percent).toInt()

            // Stored so that drawRightView, in the second loop, can find this row's bar.
            data.pillarWidth = pillarWidth
            data.offsetX = currentLeft
            data.offsetY = currentTop
            data.index = index

            mPillarRect.set(
                currentLeft.toFloat(),
                currentTop.toFloat(),
                (currentLeft + pillarWidth).toFloat(),
                (currentTop + mPillarHeight).toFloat()
            )
            mPath.apply {
                reset()
                addRect(mPillarRect, Path.Direction.CW)
                // The notch goes from the bar's top-right corner right by the notch length, then
                // diagonally back to the bottom-right; FILL closes this open contour. Zero-value
                // rows get no notch.
                if (data.yValue > 0) {
                    moveTo(mPillarRect.right, mPillarRect.top)
                    rLineTo(mTriangleNotchLength.toFloat(), 0f)
                    rLineTo(-mTriangleNotchLength.toFloat(), mPillarHeight.toFloat())
                }
            }

            canvas.drawPath(mPath, mPaint)
            drawLeftText(canvas, data, currentLeft, currentTop)
            // The row pitch matches the per-row height used in onMeasure.
            currentTop += mPillarHeight + dp8
        }

        // Runs after every bar is drawn, so connectors paint over the bars; the last row has no
        // connector, and RightData must hold at least size-1 entries or this throws.
        mDataList.forEachIndexed { index, data ->
            if (index + 1 < mDataList.size) {
                if (index >= mRightDataList.size) {
                    throw Exception("RightData异常")
                }
                drawRightView(
                    canvas,
                    data,
                    mDataList[index + 1],
                    mRightDataList[index]
                )
            }
        }
    }

    /**
     * The line starts beside the upper bar, at mid-height for the first row and 28dp down
     * otherwise. It ends at mid-height of the last row, or 16dp down for other rows. It runs
     * horizontally to mArrowRight, down, and back left to x2.
     */
    private fun drawRightView(canvas: Canvas, start: Data, end: Data, rightData: RightData) {
        val isFirst = start.index == 0
        val isLast = end.index == mDataList.size - 1

        mPath.reset()
        val x1 = start.offsetX + start.pillarWidth + dp28W
        val y1 = start.offsetY + if (isFirst) mTriangleNotchLength / 2 else dp28

        var x2 = if (isLast) {
            end.offsetX + end.pillarWidth + dp28W + mArrowHorizontalHigh
        } else {
            end.offsetX + end.pillarWidth + mTriangleNotchLength + mArrowHorizontalHigh
        }
        val y2 = end.offsetY + if (isLast) mTriangleNotchLength / 2 else dp16
        // A zero-value row has no bar, so the arrow aims at its left edge.
        if (end.yValue == 0L) {
            x2 = end.offsetX + mArrowHorizontalHigh
        }

        // A zero-value start row also has no bar, so the line starts at its left edge.
        mPath.moveTo(
            if (start.yValue == 0L) start.offsetX.toFloat() else x1.toFloat(),
            y1.toFloat()
        )
        mPath.lineTo(
            mArrowRight.toFloat(),
            y1.toFloat()
        )

        mPath.lineTo(
            mArrowRight.toFloat(),
            y2.toFloat()
        )
        mPath.lineTo(
            x2.toFloat(),
            y2.toFloat()
        )


        // The connector is stroked, and then the paint is switched to fill for the arrowhead.
        mPaint.strokeWidth = mArrowLineStrokeWidth.toFloat()
        mPaint.color = mArrowColor
        mPaint.style = Paint.Style.STROKE


        canvas.drawPath(mPath, mPaint)

        mPaint.style = Paint.Style.FILL

        mPath.reset()
        // The tip is at x2 minus the arrow length, pointing left, with a vertical base at x2
        // spanning y2 ± half the arrow length.
        mPath.moveTo((x2 - mArrowHorizontalHigh).toFloat(), y2.toFloat())
        mPath.rLineTo(
            mArrowHorizontalHigh.toFloat(), -(mArrowHorizontalHigh / 2).toFloat()
        )
        mPath.rLineTo(0f, mArrowHorizontalHigh.toFloat())
        mPath.close()


        canvas.drawPath(mPath, mPaint)
        drawRightText(canvas, rightData, y1, y2)
    }

    /**
     * Centres a two-line block (label, 2dp gap, value) between y1 and y2, using each line's font
     * height. Example: y1=100, y2=300, heights 16 and 27, dp1=2 give offY = (200-47)/2+100 =
     * 176.5.
     */
    private fun drawRightText(canvas: Canvas, rightData: RightData, y1: Int, y2: Int) {
        // reset clears stroke style and width from the connector and also turns off anti-aliasing,
        // so anti-aliasing is set back on.
        mPaint.reset()
        mPaint.isAntiAlias = true


        mPaint.textAlign = Paint.Align.LEFT
        mPaint.textSize = rightLabelTextTextSize.toFloat()

        val top1 = mPaint.fontMetrics.run {
            bottom - top
        }

        mPaint.isFakeBoldText = true
        mPaint.typeface = SaleNumberTextView.NumberTypeFace.getTypeface(context)
        mPaint.textSize = rightLabelValueTextSize.toFloat()
        mPaint.getTextBounds(rightData.value, 0, rightData.value.length, mTempRect)
        val top2 = mPaint.fontMetrics.run {
            bottom - top
        }
        val offY = (y2 - y1 - (top1 + top2 + dp1 * 2)) / 2 + y1

        mPaint.apply {
            textSize = rightLabelTextTextSize.toFloat()
            color = rightLabelTextColor
            typeface = null
            isFakeBoldText = false

            // Each baseline is offY plus |fontMetrics.top|, so the glyph tops sit at offY; x is 10
            // design units right of the connector column.
            canvas.drawText(
                rightData.labelName,
                (mArrowRight + dp10W).toFloat(),
                (offY + abs(fontMetrics.top)).toFloat(),
                this
            )

            // The value line starts below the label's height plus the 2dp gap.
            val currentOffY = (offY + top1 + dp1 * 2)
            textSize = rightLabelValueTextSize.toFloat()
            typeface =
                SaleNumberTextView.NumberTypeFace.getTypeface(context)
            color = rightLabelTextColor
            isFakeBoldText = true
            canvas.drawText(
                rightData.value,
                (mArrowRight + dp10W).toFloat(),
                (currentOffY + abs(fontMetrics.top)).toFloat(),
                this
            )

        }
    }

    /**
     * Both lines are right-aligned 8 design units left of the bar. The name's top is 2dp below the
     * row top, and the number sits below the name.
     */
    private fun drawLeftText(canvas: Canvas, data: Data, x: Int, y: Int) {
        val offX = x

        //画左边文字
        var offY = y + dp1 * 2
        mPaint.color = yLabelTextColor
        mPaint.textSize = yLabelTextTextSize.toFloat()
        mPaint.textAlign = Paint.Align.RIGHT
        mPaint.isFakeBoldText = false
        // Clears the number typeface that drawRightText left on the shared paint during the
        // previous frame.
        mPaint.typeface = null
        canvas.drawText(
            data.yLabelName,
            (offX - dp8W).toFloat(),
            offY + abs(mPaint.fontMetrics.top),
            mPaint
        )

        //画左边数字
        offY = y + dp1 * 2 + (mPaint.fontMetrics.run {
            bottom - top
        }).toInt()

        // offY was computed while the text size was still 12sp, so the number starts one name-line
        // height below the name.
        mPaint.color = yLabelTextColor
        mPaint.textSize = yLabelNumTextSize.toFloat()
        mPaint.textAlign = Paint.Align.RIGHT
        mPaint.isFakeBoldText = true
        canvas.drawText(
            NumberUtils.getNumber(data.yValue),
            (offX - dp8W).toFloat(),
            offY + Math.abs(mPaint.fontMetrics.top),
            mPaint
        )
    }


    /**
     * yValue sets the bar width. offsetX, offsetY, index and pillarWidth are overwritten on every
     * onDraw and read by drawRightView.
     */
    class Data(
        var yLabelName: String, var yValue: Long, var pillarColor: Int = Color.BLUE
    ) {
        var offsetX = 0
        var offsetY = 0
        var index = 0
        var pillarWidth = 0
    }

    /**
     * value is drawn as given, in the number typeface, below labelName.
     */
    class RightData(
        var labelName: String,
        var value: String,
    ) {
    }

    companion object {
        /**
         * Reference width for the horizontal sizes: each size scales by the actual width divided
         * by 375.
         */
        const val DESIGN_WIDTH = 375f
    }
}
