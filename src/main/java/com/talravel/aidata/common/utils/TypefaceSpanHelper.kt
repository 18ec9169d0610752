/*
 * Provides a span that puts a typeface on the paint both when measuring and when drawing, so line
 * widths match what is drawn.
 */
package com.talravel.aidata.common.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

object TypefaceSpanHelper {

    /**
     * A span that draws its text in typeface (keeping a bold or italic style the text already has).
     */
    @JvmStatic
    fun obtainTypefaceSpan(typeface: Typeface): MetricAffectingSpan = CustomTypefaceSpan(typeface)

    private class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

        override fun updateDrawState(textPaint: TextPaint) {
            apply(textPaint)
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            apply(textPaint)
        }

        private fun apply(paint: Paint) {
            val oldStyle = paint.typeface?.style ?: 0
            // missing holds the styles the old paint had that typeface lacks: an old BOLD_ITALIC
            // paint with a plain typeface gives BOLD and ITALIC, both faked below.
            val missing = oldStyle and typeface.style.inv()
            if (missing and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (missing and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to the right, standing in for italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
