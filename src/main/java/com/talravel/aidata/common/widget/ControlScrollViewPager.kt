package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.ControlScrollViewPager] under the common module's name, used by the
 * layouts and extended by WrapHeightControlScrollViewPager.
 */
open class ControlScrollViewPager : com.talravel.aidata.widget.ControlScrollViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
