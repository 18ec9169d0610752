/*
 * Draws the banner indicator as a pill-shaped progress bar instead of dots. The banner's config
 * supplies the page count, current position and colors. updateProgress stores the position and the
 * in-page offset, and onDraw turns them into a filled width over a fixed 120dp track.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

/**
 * @Description:  线形进度指示器
 */
class LineIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : BaseIndicator(context, attrs, defStyleAttr) {

    private var progress = 0.0f
    private var totalWidth = 0
    private var filledColor = Color.WHITE
    private var unfilledColor = Color.parseColor("#80FFFFFF")
    private var indicatorHeight = dp2px(3f)

    /**
     * Runs after the property initializers, so the config colors always replace the default values
     * set above.
     */
    init{
        filledColor = config.selectedColor
        unfilledColor = config.normalColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size: Int = config.getIndicatorSize()
        // With zero or one page there is nothing to show, so the view takes no space and onDraw
        // returns early.
        if (size <= 1) {
            setMeasuredDimension(0, 0)
            return
        }
        totalWidth = dp2px(120f)
        setMeasuredDimension(totalWidth, indicatorHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size: Int = config.getIndicatorSize()
        if (size <= 1) {
            return
        }
        // 绘制背景（未填充）
        mPaint.color = unfilledColor
        canvas.drawRoundRect(0f,0f, totalWidth.toFloat(),
            indicatorHeight.toFloat(), indicatorHeight / 2f ,indicatorHeight / 2f, mPaint)

        // 计算填充进度
        val currentProgress = when {
            config.getCurrentPosition() < 0 -> 0f
            config.getCurrentPosition() >= size - 1 -> 1f
            else -> (config.getCurrentPosition() + progress) / (size - 1)
        }

        // 绘制填充部分
        mPaint.color = filledColor
        val fillWidth = totalWidth * currentProgress
        // Skips the draw at zero progress so that no empty fill is painted.
        if(fillWidth>0)
        canvas.drawRoundRect(0f,0f, fillWidth, indicatorHeight.toFloat(), indicatorHeight / 2f ,indicatorHeight / 2f, mPaint)

    }

    /**
     * 更新填充进度
     */
    fun updateProgress(position: Int, positionOffset: Float) {
        config.setCurrentPosition(position)
        progress = positionOffset
        invalidate()
    }

    /**
     * dp转px
     */
    private fun dp2px(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2, 3dp gives 6px.
        return (dp * density + 0.5f).toInt()
    }
}
