package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.talravel.aidata.R

/**
 * The blogger list tab row. The second tab (the featured list put in at index 1) carries an icon
 * set with [setIconText]; a dot sits under the selected tab.
 */
class FindBloggerSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The tab that shows the icon. */
        private const val ICON_TAB_POSITION = 1
    }

    private var mIconText: String = ""

    override fun getItemLayoutId(): Int = R.layout.layout_sliding_tab

    /**
     * The icon-font glyph shown on the featured tab; empty shows none.
     */
    fun setIconText(iconText: String) {
        mIconText = iconText
        updateTabStyles()
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        item.findViewById<TextView>(R.id.mTvBest)?.let { icon ->
            val show = position == ICON_TAB_POSITION && mIconText.isNotEmpty()
            icon.text = mIconText
            icon.setTextColor(if (isSelected) mTextSelectColor else mTextUnselectColor)
            icon.visibility = if (show) View.VISIBLE else View.GONE
        }
        item.findViewById<View>(R.id.mViewDot)?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
