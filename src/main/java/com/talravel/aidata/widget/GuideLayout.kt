/*
 * Lets a listener erase regions of this container's drawing. Each onDraw hands the listener a
 * paint set to CLEAR, so any shapes it draws become transparent holes, and the children are drawn
 * on top afterwards.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class GuideLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var mOnDrawHollowOutListener: OnDrawHollowOutListener? = null

    init {
        // The software layer gives the view its own bitmap, so CLEAR erases only this view's
        // pixels and not the window behind it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // ViewGroups skip onDraw by default; this turns it on.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.xfermode = mXfermode
        mOnDrawHollowOutListener?.onDraw(canvas, mPaint)
    }

    fun setOnDrawHollowOutListener(listener: OnDrawHollowOutListener) {
        mOnDrawHollowOutListener = listener
    }

    interface OnDrawHollowOutListener {
        fun onDraw(canvas: Canvas, paint: Paint)
    }
}
