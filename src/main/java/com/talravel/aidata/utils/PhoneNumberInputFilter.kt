/*
 * Inserts a space before text typed at destination offsets 3 and 8, so that digits display in
 * groups such as "138 1234 5678". processPhone keeps only the digits to recover the raw number.
 */
package com.talravel.aidata.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Des: 手机号码输入的特殊处理
 * 在第3、8位输入时，默认在前面输入一个空格符号
 */
class PhoneNumberInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The offsets count the first inserted space; empty or blank input, as in a deletion,
        // passes through unchanged.
        if ((dstart == 3 || dstart == 8) && !source.isNullOrBlank()) {
            return " $source"
        }
        return source!!
    }

    companion object {
        fun processPhone(phoneWithSpace: String): String {
            val builder = StringBuilder()
            for (c: Char in phoneWithSpace) {
                if (c.isDigit()) {
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
