/*
 * Span that colours text with the black_21 colour, resolved from the app context when constructed.
 */
package com.talravel.aidata.utils

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talravel.aidata.R

class F21ForegroundSpan : ForegroundColorSpan(
    ContextCompat.getColor(
        AppUtils.getAppContext()!!,
        R.color.black_21
    )
)
