package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * A word cloud of hot keywords. Words are added in rank order with [addTextView]; a lower rank
 * gets a larger, stronger word. They are placed on a spiral out from the centre, each at the
 * first spot where it overlaps no earlier word; a word that finds no spot inside the view is
 * left out.
 */
open class WordsCloudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val mColors = intArrayOf(
        Color.parseColor("#FF2F54EB"),
        Color.parseColor("#FF6B88FF"),
        Color.parseColor("#FF3FD2E0"),
        Color.parseColor("#FFFF7272"),
        Color.parseColor("#FF858585")
    )
    private val mPlaced = mutableListOf<Rect>()
    private val mGap = (4 * resources.displayMetrics.density).toInt()

    /**
     * Adds [text] as the word of rank [index] (0 is the hottest). A null or blank text adds
     * nothing.
     */
    fun addTextView(text: String?, index: Int) {
        if (text.isNullOrBlank()) return
        val tv = TextView(context)
        tv.text = text
        tv.includeFontPadding = false
        tv.gravity = Gravity.CENTER
        tv.maxLines = 1
        // Sizes from 20sp for the top word down to 11sp from rank 9 on.
        val sizeSp = max(11f, 20f - index)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        tv.setTextColor(mColors[minOf(index / 2, mColors.size - 1)])
        tv.paint.isFakeBoldText = index < 3
        addView(tv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Removes all words.
     */
    fun clearTextView() {
        removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        mPlaced.clear()
        val width = r - l
        val height = b - t
        val cx = width / 2
        val cy = height / 2
        val bounds = Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = child.measuredWidth
            val h = child.measuredHeight
            val rect = findPlace(cx, cy, w, h, bounds)
            if (rect == null) {
                child.layout(0, 0, 0, 0)
                child.visibility = INVISIBLE
                continue
            }
            child.visibility = VISIBLE
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
            mPlaced.add(Rect(rect.left - mGap, rect.top - mGap, rect.right + mGap, rect.bottom + mGap))
        }
    }

    /**
     * Walks an Archimedean spiral from the centre (stretched to the view's proportions) and
     * returns the first free rectangle of w×h inside [bounds].
     */
    private fun findPlace(cx: Int, cy: Int, w: Int, h: Int, bounds: Rect): Rect? {
        if (bounds.width() < w || bounds.height() < h) return null
        val aspect = if (bounds.height() > 0) bounds.width().toFloat() / bounds.height() else 1f
        val maxRadius = max(bounds.width(), bounds.height())
        var angle = 0.0
        var radius = 0.0
        val rect = Rect()
        while (radius < maxRadius) {
            val x = (cx + radius * cos(angle) * aspect).toInt() - w / 2
            val y = (cy + radius * sin(angle)).toInt() - h / 2
            rect.set(x, y, x + w, y + h)
            if (bounds.contains(rect) && mPlaced.none { Rect.intersects(it, rect) }) {
                return Rect(rect)
            }
            angle += 0.35
            radius = 2.0 * angle
        }
        return null
    }
}
