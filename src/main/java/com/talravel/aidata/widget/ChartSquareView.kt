/*
 * Draws a small downward triangle with corners (0,0), (20,20) and (40,0) in pixels, filled with
 * one Paint and outlined with another. The init block builds a fill from mColor, white by default,
 * with a white outline. initColor swaps in a chosen fill with a light gray outline, and
 * initnoPaint makes both transparent. None of these calls invalidate, so new colours appear on the
 * next draw.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * @Description: 三角形View
 */
open class ChartSquareView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, set, defStyleAttr) {

    /**
     * Must stay above the init block: property initializers run in source order, so initPaint
     * reads this value while the view is being built.
     */
    private var mColor: Int = Color.parseColor("#ffffff") //默认白色
    private lateinit var mPath: Paint
    private lateinit var mPath_line: Paint
    fun initColor(color: Int) {
        mColor = color
        mPath = Paint()
        mPath.color = color
        mPath.style = Paint.Style.FILL //填充
        mPath.isAntiAlias = true
        mPath_line = Paint()
        mPath_line.color = Color.parseColor("#ebebeb")
        mPath_line.style = Paint.Style.STROKE //描边
        mPath_line.strokeWidth = 2f
        mPath_line.isAntiAlias = true
    }

    /**
     * Clears both paints to transparent so the triangle draws nothing until initColor is called
     * again.
     */
    fun initnoPaint() {
        mPath = Paint()
        mPath.color = Color.TRANSPARENT
        mPath.style = Paint.Style.FILL
        mPath_line = Paint()
        mPath_line.color = Color.TRANSPARENT
        mPath_line.style = Paint.Style.STROKE
    }

    init {
        initPaint()
    }

    private fun initPaint() {
        mPath = Paint()
        mPath.color = mColor
        mPath.style = Paint.Style.FILL //填充
        mPath.isAntiAlias = true
        mPath_line = Paint()
        mPath_line.color = Color.parseColor("#ffffff")
        mPath_line.style = Paint.Style.STROKE //描边
        mPath_line.strokeWidth = 2f
        mPath_line.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths trace the same triangle, so the outline drawn second lies on the fill's edge.
        val path1 = Path()
        path1.moveTo(0F, 0F)
        path1.lineTo(20F, 20F)
        path1.lineTo(40F, 0F)
        path1.close()
        canvas.drawPath(path1, mPath)
        val path2 = Path()
        path2.moveTo(0F, 0F)
        path2.lineTo(20F, 20F)
        path2.lineTo(40F, 0F)
        path2.close()
        canvas.drawPath(path2, mPath_line)
    }
}
