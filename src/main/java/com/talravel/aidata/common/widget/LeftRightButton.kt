package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * [com.talravel.aidata.widget.LeftRightButton] (the reset/confirm pair) under the common module's
 * name, used by the layouts.
 */
open class LeftRightButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.LeftRightButton(context, attrs, defStyleAttr) {

    /**
     * The click callback under this name; it is the widget one, so it can be passed to
     * setOnButtonClickListener.
     */
    interface OnButtonClick : com.talravel.aidata.widget.LeftRightButton.OnButtonClick
}
