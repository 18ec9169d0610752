/*
 * Draws a translucent dark layer across the screen area with a rectangular hole over a target
 * view, so that view stands out. Each draw reads the target's screen position and its global
 * visible rect, builds one closed path around the hole, fills it, and then draws the normal View
 * content on top. setYOffset moves the hole vertically.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.talravel.aidata.utils.AppUtils

open class SelectPicBgView : View {
    var mItemLayout: View
    /**
     * Pixels added to the hole's vertical edges; changing it does not trigger a redraw.
     */
    private var offset = 0

    constructor(context: Context, view: View) : this(context, null, 0, view) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, view: View) : super(context, attrs, defStyle) {
        mItemLayout = view
    }

    override fun draw(canvas: Canvas) {
        // 获取要隐藏视图 的xy坐标
        val x = getViewLocaltionX(mItemLayout) + 5
        val y = getViewLocaltionY(mItemLayout) + 5

        // 获得要隐藏窗口的长和宽
        val bounds = Rect()
        mItemLayout.getGlobalVisibleRect(bounds)
        val mtab_height = 0
        val top = y + mtab_height
        // Example: a target at screen x 100 with a visible right edge of 400 gives x 105 and width
        // 287, so the hole runs from 109 to 392.
        val width = bounds.right - x - 8
        val height = bounds.bottom - y - 8

        // 设置抗锯齿
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // 设置颜色
        paint.color = Color.parseColor("#50000000")

        // 开始画一个最大的矩形
        val path = Path()
        path.moveTo(0f, 0f)

        // 沿顶边到右上角，再沿右边向下
        path.lineTo(AppUtils.screenWidth.toFloat(), 0f)
        // Coordinates are screen-based, so the hole lines up with the target only when this view's
        // origin is the screen's top-left.
        path.lineTo(AppUtils.screenWidth.toFloat(), top.toFloat() + offset +  4f)

        // 找到要挖去的视图的左上角坐标
        path.lineTo(x.toFloat() + 4, top.toFloat()+ offset + 4)

        // 找到要挖去的视图的左下角坐标
        path.lineTo((x + 4).toFloat(), (top + height + offset).toFloat())

        // 找到要挖去的视图的右下角坐标
        path.lineTo((x + width).toFloat(), (top + height).toFloat() + offset)

        // 找到要挖去的视图的右上角坐标
        path.lineTo((x + width).toFloat(), (top + 4).toFloat() + offset)

        // 回到右边
        path.lineTo(AppUtils.screenWidth.toFloat(), (top + 4).toFloat() + offset)

        // 沿右边向下到右下角
        path.lineTo(AppUtils.screenWidth.toFloat(), AppUtils.screenHeight.toFloat())

        // 回到左下角构成一个闭合
        path.lineTo(0f, AppUtils.screenHeight.toFloat())

        // 形成一个闭合路径
        path.close()

        // 画到画布上
        canvas.drawPath(path, paint)
        // Called after the mask is drawn, so this view's own background and content are drawn over
        // it.
        super.draw(canvas)
    }

    private fun getViewLocaltionX(v: View): Int {
        return getViewLocation(v)[0]
    }

    private fun getViewLocaltionY(v: View): Int {
        return getViewLocation(v)[1]
    }

    private fun getViewLocation(v: View): IntArray {
        val loc = IntArray(2)
        v.getLocationOnScreen(loc)
        return loc
    }

    fun setYOffset(y: Int) {
        this.offset = y
    }
}
