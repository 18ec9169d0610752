package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talravel.aidata.R

/**
 * The tab row of the library and search pages: the selected title is drawn bold.
 */
class HomeSlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItemSlidingTabLayout(context, attrs, defStyleAttr) {

    override fun getItemLayoutId(): Int = R.layout.layout_home_sliding_tab

    override fun onUpdateTabItem(position: Int, item: View, isSelected: Boolean) {
        getTitleView(position)?.paint?.isFakeBoldText = isSelected
    }
}
