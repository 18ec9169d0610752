package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.FloatingActionButton] under the common module's name, used by the layouts.
 */
open class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.FloatingActionButton(context, attrs, defStyleAttr)
