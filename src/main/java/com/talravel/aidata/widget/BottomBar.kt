package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The bottom navigation bar: a row of [BottomBarTab]s of equal width, one selected at a time.
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTabs = mutableListOf<BottomBarTab>()
    private var mCurrentPosition = 0
    private var mListener: OnTabSelectedListener? = null

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, prePosition: Int)
        fun onTabUnselected(position: Int)
        fun onTabReselected(position: Int)
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Adds a tab at the end; the first tab added starts selected.
     */
    fun addItem(tab: BottomBarTab): BottomBar {
        val position = mTabs.size
        tab.tabPosition = position
        tab.setOnClickListener { onTabClick(position) }
        addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        mTabs.add(tab)
        tab.isSelected = position == mCurrentPosition
        return this
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        mListener = listener
    }

    /**
     * Selects the tab at [position] as a tap would (listener included).
     */
    fun setCurrentItem(position: Int) {
        onTabClick(position)
    }

    fun getCurrentItemPosition(): Int = mCurrentPosition

    private fun onTabClick(position: Int) {
        if (position !in mTabs.indices) return
        if (position == mCurrentPosition) {
            mListener?.onTabReselected(position)
            return
        }
        val pre = mCurrentPosition
        mCurrentPosition = position
        mTabs.getOrNull(pre)?.isSelected = false
        mTabs[position].isSelected = true
        mListener?.onTabSelected(position, pre)
        mListener?.onTabUnselected(pre)
    }
}
