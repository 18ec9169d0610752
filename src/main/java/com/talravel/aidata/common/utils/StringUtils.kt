package com.talravel.aidata.common.utils

import androidx.annotation.StringRes

object StringUtils {

    /**
     * The string resource filled with args.
     */
    @JvmStatic
    fun format(@StringRes resId: Int, vararg args: Any?): String {
        return App.getApplication().getString(resId, *args)
    }

    /**
     * True when text is not empty and holds digits only.
     */
    @JvmStatic
    fun isDigit(text: String?): Boolean {
        return !text.isNullOrEmpty() && text.all { it in '0'..'9' }
    }

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean {
        return text == null || text.isBlank()
    }
}
