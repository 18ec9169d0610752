package com.talravel.aidata.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talravel.aidata.R

/**
 * The home page's tab row: under the selected title sits a sign image instead of the indicator
 * bar. The tab item layout can be swapped with [setItemLayoutId].
 */
class HomeSelectSignSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    private var mItemLayoutId = R.layout.layout_home_select_sliding_tab
    private var mEnableIndicator = true

    init {
        // The sign replaces the indicator bar.
        mIndicatorHeight = 0f
    }

    override fun getItemLayoutId(): Int = mItemLayoutId

    override fun getTitleViewId(): Int = R.id.mTvTabTitle

    /**
     * Uses [layoutId] (with mTvTabTitle, mIvSign and updateDot) for the tabs; the tabs shown are
     * rebuilt with it.
     */
    fun setItemLayoutId(layoutId: Int) {
        mItemLayoutId = layoutId
        if (mTabCount > 0) {
            notifyDataSetChanged()
        }
    }

    /**
     * Shows (true) or hides the sign under the selected tab.
     */
    fun enableIndicatorView(enable: Boolean) {
        mEnableIndicator = enable
        updateTabStyles()
    }

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        getTitleView(position)?.paint?.isFakeBoldText = isSelected
        item.findViewById<ImageView>(R.id.mIvSign)?.let { sign ->
            if (sign.drawable == null) {
                sign.setImageDrawable(GradientDrawable().apply {
                    setColor(mIndicatorColor)
                    cornerRadius = dp2px(2f).toFloat()
                    setSize(dp2px(16f), dp2px(4f))
                })
            }
            sign.visibility = if (isSelected && mEnableIndicator) View.VISIBLE else View.INVISIBLE
        }
        item.findViewById<View>(R.id.updateDot)?.visibility = View.GONE
    }
}
