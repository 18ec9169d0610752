package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

/**
 * The number text view under the common module's name, used by the layouts; it is
 * [com.talravel.aidata.widget.SaleNumberTextView].
 */
open class SaleNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.talravel.aidata.widget.SaleNumberTextView(context, attrs, defStyleAttr) {

    /**
     * The shared number typeface of [com.talravel.aidata.widget.SaleNumberTextView.NumberTypeFace].
     */
    object NumberTypeFace {
        fun getTypeface(context: Context): Typeface? =
            com.talravel.aidata.widget.SaleNumberTextView.NumberTypeFace.getTypeface(context)
    }
}
