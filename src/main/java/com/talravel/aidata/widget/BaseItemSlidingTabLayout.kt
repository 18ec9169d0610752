package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talravel.aidata.R

/**
 * The base of the app's sliding tab layouts whose tabs are built from an item layout (title plus
 * signs, dots or icons) instead of a bare title. Subclasses give the item layout and restyle an
 * item whenever the selection changes.
 */
abstract class BaseItemSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    private var mTabSelectListener: OnTabSelectListener? = null

    /** Whether a tap on a tab may change the selection. */
    protected var mChangeTabEnable = true

    /**
     * The layout of one tab, or 0 for a tab built in [createTabItem].
     */
    protected abstract fun getItemLayoutId(): Int

    /**
     * The id of the title text view inside the item layout.
     */
    protected open fun getTitleViewId(): Int = R.id.tv_tab_title

    /**
     * Makes the view of the tab at [position]; by default the item layout with [title] set.
     */
    protected open fun createTabItem(position: Int, title: CharSequence): View {
        val item = LayoutInflater.from(context).inflate(getItemLayoutId(), mTabsContainer, false)
        item.findViewById<TextView>(getTitleViewId())?.text = title
        return item
    }

    /**
     * Restyles the tab at [position] for its selection state (after the title styles are set).
     */
    protected open fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
    }

    override fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        mTabSelectListener = listener
        super.setOnTabSelectListener(listener)
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // The plain title tabs are swapped for item views, keeping their place and size.
        for (i in 0 until mTabsContainer.childCount) {
            val plain = mTabsContainer.getChildAt(i) as? TextView ?: continue
            val item = createTabItem(i, plain.text)
            item.setOnClickListener { onTabClick(mTabsContainer.indexOfChild(it)) }
            mTabsContainer.removeViewAt(i)
            mTabsContainer.addView(item, i, plain.layoutParams)
        }
        updateTabStyles()
    }

    override fun getTitleView(tab: Int): TextView? {
        val view = mTabsContainer.getChildAt(tab) ?: return null
        return view as? TextView ?: view.findViewById(getTitleViewId())
    }

    override fun updateTabStyles(position: Int) {
        super.updateTabStyles(position)
        for (i in 0 until mTabsContainer.childCount) {
            onUpdateTabItem(i, mTabsContainer.getChildAt(i), i == position)
        }
    }

    /**
     * A tap on the tab at [position]: selects it (through the pager when there is one) and tells
     * the listener, or reports a reselection.
     */
    protected open fun onTabClick(position: Int) {
        if (position < 0 || !mChangeTabEnable) return
        val pager = mViewPager
        if (pager != null) {
            if (pager.currentItem != position) {
                mIsClickTab = true
                pager.setCurrentItem(position, mIsShowAnimation)
                mTabSelectListener?.onTabSelect(position)
            } else {
                mTabSelectListener?.onTabReselect(position)
            }
        } else if (mCurrentTab != position) {
            mCurrentPositionOffset = 0f
            setCurrentTab(position)
            invalidate()
            mTabSelectListener?.onTabSelect(position)
        } else {
            mTabSelectListener?.onTabReselect(position)
        }
    }
}
