package com.talravel.aidata.utils

import com.talravel.aidata.App
import com.talravel.aidata.common.utils.SpanUtils
import com.talravel.aidata.widget.SaleNumberTextView

/**
 * Text strategies for numbers with a unit ("1.2万"): the digits in the number typeface, the unit
 * character shrunk to a share of the text size.
 */
class TextStrategyHelper {
    companion object {
        /** The unit at 60% of the text size. */
        const val TYPE_0_6 = 0.6f

        /** The unit at 66% of the text size, the default. */
        const val TYPE_0_66 = 0.66f

        /** The unit at 75% of the text size. */
        const val TYPE_0_75 = 0.75f

        private fun numberTypeface() = SaleNumberTextView.NumberTypeFace.getTypeface(App.instance)

        /** Sales counts and amounts: digits in the number typeface, unit at [proportion]. */
        fun obtainSaleNumStrategy(proportion: Float = TYPE_0_66): SpanUtils.ITextStrategy =
            PriceNumberTextViewStrategy(numberTypeface(), proportion)

        /** Prices: digits in the number typeface, unit at the default share. */
        fun obtainPriceTextViewStrategy(): SpanUtils.ITextStrategy =
            PriceNumberTextViewStrategy(numberTypeface())
    }
}
