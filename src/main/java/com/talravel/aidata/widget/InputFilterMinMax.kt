package com.talravel.aidata.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is a number within [min, max] (or still empty,
 * or a lone "." on the way to a decimal); any other edit is refused.
 */
class InputFilterMinMax(private val min: Float, private val max: Float) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty() || result == ".") {
            return null
        }
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
