package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to a rounded rectangle (4dp corners).
 */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val mRadius = 4f * context.resources.displayMetrics.density
    private val mPath = Path()
    private val mRectF = RectF()

    override fun onDraw(canvas: Canvas) {
        // The clip follows the current size, so a view resized by a layout pass stays rounded.
        mRectF.set(0f, 0f, width.toFloat(), height.toFloat())
        mPath.reset()
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(mPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
