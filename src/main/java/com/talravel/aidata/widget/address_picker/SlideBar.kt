/*
 * A vertical letter index: it asks for one row per letter, draws each letter centred in an equal
 * slice of its padded height, and maps a touch's y coordinate to a slice. Whenever the touched
 * slice changes it highlights that letter and reports it to the listener. mTouchedIndex is set by
 * onTouchEvent and read by onDraw. setLetters clears it and asks for a new measure and draw, and
 * lifting or cancelling the touch also clears it.
 */
package com.talravel.aidata.widget.address_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * The letter column beside the address list: touching or sliding over a letter reports it, so the
 * list can jump to the names starting with it.
 */
class SlideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mLetters = mutableListOf<String>()
    /**
     * -1 means no letter is highlighted; any other value is an index into mLetters.
     */
    private var mTouchedIndex = -1
    private var mOnLetterTouchListener: ((letter: String) -> Unit)? = null

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val mNormalColor = Color.parseColor("#FF858585")
    private val mTouchedColor = Color.parseColor("#FF2F54EB")

    /**
     * The letters shown, top to bottom.
     */
    fun setLetters(letters: List<String>) {
        mLetters.clear()
        mLetters.addAll(letters)
        mTouchedIndex = -1
        // The preferred height depends on the letter count, so a new list needs a fresh measure as
        // well as a redraw.
        requestLayout()
        invalidate()
    }

    fun setOnLetterTouchListener(listener: ((letter: String) -> Unit)?) {
        mOnLetterTouchListener = listener
    }

    private fun itemHeight(): Float {
        val fm = mPaint.fontMetrics
        // Font line height plus 40% spacing; e.g. a 15px line gives a 21px row.
        return (fm.bottom - fm.top) * 1.4f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (mPaint.measureText("W") * 2.4f).toInt() + paddingLeft + paddingRight
        val height = (itemHeight() * mLetters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mLetters.isEmpty()) return
        // Uses the laid-out height, not itemHeight(), so the rows stretch or shrink to whatever
        // height the parent gave.
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / mLetters.size
        val fm = mPaint.fontMetrics
        mLetters.forEachIndexed { i, letter ->
            mPaint.color = if (i == mTouchedIndex) mTouchedColor else mNormalColor
            val centerY = paddingTop + itemHeight * i + itemHeight / 2
            // fm.top is negative, so subtracting the mean of top and bottom moves the baseline
            // until the glyph box is centred on centerY.
            canvas.drawText(letter, width / 2f, centerY - (fm.top + fm.bottom) / 2, mPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mLetters.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val itemHeight = (height - paddingTop - paddingBottom).toFloat() / mLetters.size
                // Clamping maps touches above or below the letters to the first or last one; e.g.
                // 26 letters in 520px: y=-10 gives 0, y=600 gives 25.
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, mLetters.size - 1)
                // Sliding within one row reports its letter only once.
                if (index != mTouchedIndex) {
                    mTouchedIndex = index
                    invalidate()
                    mOnLetterTouchListener?.invoke(mLetters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mTouchedIndex = -1
                invalidate()
            }
        }
        return true
    }
}
