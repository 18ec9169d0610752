package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * [com.talravel.aidata.widget.SelectPicBgView] (the dimmed overlay around the selection box)
 * under the common module's name.
 */
open class SelectPicBgView : com.talravel.aidata.widget.SelectPicBgView {
    constructor(context: Context, view: View) : super(context, view)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, view: View) : super(context, attrs, defStyle, view)
}
