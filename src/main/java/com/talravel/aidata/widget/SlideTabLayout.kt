package com.talravel.aidata.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of equal-width title tabs with an indicator that slides to the selected tab. Tapping a
 * tab selects it and tells the [OnTabSelectListener].
 */
class SlideTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A tab: its place in the row, its title and its view.
     */
    class Tab(val index: Int, val title: String, val view: TextView)

    interface OnTabSelectListener {
        fun onSelect(index: Int, tab: Tab)
    }

    private val mTabs = mutableListOf<Tab>()
    private var mOnTabSelectListener: OnTabSelectListener? = null
    private var mSelectIndex = -1

    private val mSelectColor = Color.parseColor("#FF2F54EB")
    private val mNormalColor = Color.parseColor("#FF212121")
    private val mIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = mSelectColor }
    private val mIndicatorRect = RectF()
    private val mIndicatorHeight = dp(3f)
    private val mIndicatorWidth = dp(16f)

    /** The indicator's centre x, moved by the slide animation. */
    private var mIndicatorCenterX = -1f
    private var mAnimator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * Adds a tab per title, after the tabs already there.
     */
    fun addTabs(vararg titles: String): SlideTabLayout {
        titles.forEach { title ->
            val index = mTabs.size
            val tv = TextView(context)
            tv.text = title
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tv.setTextColor(mNormalColor)
            tv.setOnClickListener { select(index, true) }
            addView(tv, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            mTabs.add(Tab(index, title, tv))
        }
        return this
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?): SlideTabLayout {
        mOnTabSelectListener = listener
        return this
    }

    /**
     * Selects the tab at [index] without telling the listener (e.g. to follow the pager).
     */
    fun setCurrentSelectIndex(index: Int) {
        select(index, false)
    }

    private fun select(index: Int, fromUser: Boolean) {
        if (index !in mTabs.indices) return
        val changed = index != mSelectIndex
        mSelectIndex = index
        mTabs.forEach { tab ->
            val selected = tab.index == index
            tab.view.setTextColor(if (selected) mSelectColor else mNormalColor)
            tab.view.paint.isFakeBoldText = selected
            tab.view.invalidate()
        }
        slideIndicator()
        if (fromUser && changed) {
            mOnTabSelectListener?.onSelect(index, mTabs[index])
        }
    }

    private fun targetCenterX(): Float {
        val tab = mTabs.getOrNull(mSelectIndex)?.view ?: return -1f
        return (tab.left + tab.right) / 2f
    }

    private fun slideIndicator() {
        val target = targetCenterX()
        mAnimator?.cancel()
        if (mIndicatorCenterX < 0 || target < 0 || !isLaidOut) {
            mIndicatorCenterX = target
            invalidate()
            return
        }
        mAnimator = ValueAnimator.ofFloat(mIndicatorCenterX, target).apply {
            duration = 200
            addUpdateListener {
                mIndicatorCenterX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mAnimator?.isRunning != true) {
            mIndicatorCenterX = targetCenterX()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mIndicatorCenterX < 0) return
        mIndicatorRect.set(
            mIndicatorCenterX - mIndicatorWidth / 2, height - mIndicatorHeight,
            mIndicatorCenterX + mIndicatorWidth / 2, height.toFloat()
        )
        canvas.drawRoundRect(mIndicatorRect, mIndicatorHeight / 2, mIndicatorHeight / 2, mIndicatorPaint)
    }
}
