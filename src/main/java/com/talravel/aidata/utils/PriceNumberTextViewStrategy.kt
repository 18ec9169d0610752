/*
 * Styles a price string for SpanUtils. The single character at unitPosition is scaled to the given
 * proportion of the text size. When a typeface is given, it applies to everything before that
 * character, or to the whole string when unitPosition is -1.
 */
package com.talravel.aidata.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.common.utils.TypefaceSpanHelper

/**
 * Des: 文本策略，用于专门解决价格文本字体大小问题
 */
class PriceNumberTextViewStrategy(
    typeface: Typeface? = null,
    proportion: Float = .66f
) : SpanUtils.ITextStrategy {
    /**
     * Created once per strategy and shared by every string it styles.
     */
    private val mRelativeSpan = RelativeSizeSpan(proportion)
    private val mTypeface = typeface
    override fun setSpan(spanString: SpannableString, unitPosition: Int) {
        // -1 means the string has no unit character, so nothing is shrunk.
        if (unitPosition != -1) {
            spanString.setSpan(
                mRelativeSpan,
                unitPosition, unitPosition + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // For "128元" with unitPosition 3, the typeface covers offsets 0 to 3 and "元" is drawn at
        // 0.66 of the size.
        val other = if (unitPosition == -1) {
            spanString.length
        } else {
            unitPosition
        }
        mTypeface?.let {
            spanString.setSpan(
                TypefaceSpanHelper.obtainTypefaceSpan(it),
                0, other, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
