package com.talravel.aidata.common.widget

import android.content.Context

/**
 * [com.talravel.aidata.widget.FlowLayoutManager] under the common module's name.
 */
open class FlowLayoutManager(context: Context?, isFullyLayout: Boolean) :
    com.talravel.aidata.widget.FlowLayoutManager(context, isFullyLayout)
