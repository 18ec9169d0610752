package com.talravel.aidata.common.widget

import android.content.Context

/**
 * [com.talravel.aidata.widget.CenterLayoutManager] under the common module's name.
 */
open class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    com.talravel.aidata.widget.CenterLayoutManager(context, orientation, reverseLayout)
