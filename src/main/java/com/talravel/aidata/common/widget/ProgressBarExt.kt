package com.talravel.aidata.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The loading spinner shown over charts and lists while their data loads. It spins
 * indeterminately in the app colour and, while shown, takes the taps meant for the content below.
 */
open class ProgressBarExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(0xFF2F54EB.toInt())
        isClickable = true
    }
}
