package com.talravel.aidata.utils

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talravel.aidata.R

/**
 * Text in the app's theme colour (app_color). The colour is resolved at construction, so the app
 * context must be set.
 */
class AppColorForegroundSpan : ForegroundColorSpan(
    ContextCompat.getColor(
        AppUtils.getAppContext()!!,
        R.color.app_color
    )
)
