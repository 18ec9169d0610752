package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.LoadingRootView] under the common module's name, used by the
 * layouts and the dialog fragments.
 */
open class LoadingRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.LoadingRootView(context, attrs, defStyleAttr)
