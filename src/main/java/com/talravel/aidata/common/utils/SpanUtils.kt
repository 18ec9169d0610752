package com.talravel.aidata.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

/**
 * Numbers with a unit ("1.2万", "35%", "¥99") where the unit is drawn smaller than the digits.
 */
object SpanUtils {

    /** The unit's size against the digits when no strategy says otherwise. */
    private const val DEFAULT_UNIT_PROPORTION = 0.66f

    /**
     * How the spans go onto a number text, given where its unit character is (-1: no unit).
     */
    interface ITextStrategy {
        fun setSpan(spanString: SpannableString, unitPosition: Int)
    }

    /**
     * Only sizes the unit character, at proportion of the digits; a proportion of 0 or less leaves
     * it at full size.
     */
    private class ProportionTextStrategy(private val proportion: Float) : ITextStrategy {
        override fun setSpan(spanString: SpannableString, unitPosition: Int) {
            if (unitPosition != -1 && proportion > 0f) {
                spanString.setSpan(
                    RelativeSizeSpan(proportion),
                    unitPosition, unitPosition + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private val defaultTextStrategy: ITextStrategy = ProportionTextStrategy(DEFAULT_UNIT_PROPORTION)

    /**
     * text with stvTextStrategy's spans. The unit is the last place of unit in the text when unit
     * is given, otherwise a trailing character that is not a digit after at least one digit (as in
     * "1.2万"); a text without one gets unit position -1.
     */
    @JvmStatic
    @JvmOverloads
    fun getUnitString(
        text: String?,
        stvTextStrategy: ITextStrategy = defaultTextStrategy,
        unit: String? = null
    ): SpannableString {
        val value = text ?: ""
        val spanString = SpannableString(value)
        val unitPosition = if (!unit.isNullOrEmpty()) {
            value.lastIndexOf(unit)
        } else if (value.length > 1 && !value.last().isDigit() && value.any { it.isDigit() }) {
            value.length - 1
        } else {
            -1
        }
        stvTextStrategy.setSpan(spanString, unitPosition)
        return spanString
    }

    /**
     * text with only its unit (found as in the other getUnitString) drawn at proportion of the
     * digits' size; a proportion of 0 or less leaves the unit at full size.
     */
    @JvmStatic
    fun getUnitString(text: String?, proportion: Float, unit: String? = null): SpannableString {
        return getUnitString(text, ProportionTextStrategy(proportion), unit)
    }

    /**
     * symbol followed by price, the symbol at proportion of the price's size; "¥" + "99.5" gives
     * "¥99.5".
     */
    @JvmStatic
    fun getSpanPrice(symbol: String, price: String, proportion: Float): SpannableString {
        val spanString = SpannableString(symbol + price)
        if (symbol.isNotEmpty()) {
            spanString.setSpan(RelativeSizeSpan(proportion), 0, symbol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }
}
