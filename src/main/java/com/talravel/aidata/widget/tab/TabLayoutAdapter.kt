/*
 * Tab adapter whose items are plain strings, each shown as its own title, with every styling
 * option passed unchanged to the base adapter.
 */
package com.talravel.aidata.widget.tab

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils

class TabLayoutAdapter
    constructor(layoutId: Int = R.layout.adapter_tab_layout, showRightIcon: Boolean = false,
                rightIconRes: Int = -1,
                normalTextColor: Int = AppUtils.getColor(R.color.black_21),
                selectTextColor: Int = AppUtils.getColor(R.color.black_21),
                showIndicator: Boolean = true)
    : BaseTabLayoutAdapter<String>(layoutId, showRightIcon, rightIconRes, normalTextColor, selectTextColor, showIndicator) {

    // The string itself is the title, so an empty string gives a tab with no text.
    override fun getTabTitle(item: String): CharSequence {
        return item
    }

}
