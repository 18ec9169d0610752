package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.BrowseRecyclerView] under the common module's name, used by the layouts.
 */
open class BrowseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.talravel.aidata.widget.BrowseRecyclerView(context, attrs, defStyle)
