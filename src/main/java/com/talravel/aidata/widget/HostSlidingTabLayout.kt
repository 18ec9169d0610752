package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.flyco.tablayout.SlidingTabLayout

/**
 * The tab row of the host, brand and shop detail pages. Single tabs can be hidden through
 * [getView]; the selected title is bold.
 */
class HostSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    /**
     * The view of the tab at [position], e.g. to hide it.
     */
    fun getView(position: Int): View = mTabsContainer.getChildAt(position)

    override fun updateTabStyles(position: Int) {
        super.updateTabStyles(position)
        for (i in 0 until tabCount) {
            getTitleView(i)?.paint?.isFakeBoldText = i == position
        }
    }
}
