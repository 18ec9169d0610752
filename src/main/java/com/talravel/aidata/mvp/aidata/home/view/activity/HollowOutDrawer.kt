/*
 * Draws the cut-out shape for a GuideLayout: the rectangle given at construction, filled as a
 * rounded rectangle with 16 dp corners using the paint that GuideLayout passes in.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.toRectF
import com.talravel.aidata.widget.GuideLayout

class HollowOutDrawer internal constructor(private val rect: Rect) : GuideLayout.OnDrawHollowOutListener {
    val corner = AppUtils.dp2px(16f).toFloat()
    override fun onDraw(canvas: Canvas, paint: Paint) {
        canvas.drawRoundRect(rect.toRectF(), corner, corner, paint)
    }

}
