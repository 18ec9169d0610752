package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.NesRecyclerView] under the common module's name, used by the layouts.
 */
open class NesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.talravel.aidata.widget.NesRecyclerView(context, attrs, defStyle)
