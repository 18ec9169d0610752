package com.talravel.album.photo.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.LoadingRootView] under the picker's name, used by its loading view.
 */
open class LoadingRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.LoadingRootView(context, attrs, defStyleAttr)
