package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.ChartSquareView] (the chart marker's triangle) under the common
 * module's name, used by the layouts and the chart managers.
 */
open class ChartSquareView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.ChartSquareView(context, set, defStyleAttr)
