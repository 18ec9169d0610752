package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The icon-font text view under the common module's name, used by the layouts. The behaviour is
 * that of [com.talravel.aidata.widget.IconFontTextView], so a view inflated under this name can
 * also be looked up as the widget one.
 */
open class IconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.IconFontTextView(context, attrs, defStyleAttr)
