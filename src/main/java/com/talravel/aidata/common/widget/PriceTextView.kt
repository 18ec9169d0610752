package com.talravel.aidata.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for prices and counts: the digits are drawn in the number typeface (the one
 * SaleNumberTextView uses) unless another face is chosen with [setTextTypeFace].
 */
open class PriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /** The number typeface (DIN Condensed Bold from assets), the default. */
        private const val TYPEFACE_NUMBER = 0

        /** A medium-weight sans face, for counts set in running text. */
        const val TYPEFACE_HARMONY_OS_MEDIUM = 1
    }

    init {
        setTextTypeFace(TYPEFACE_NUMBER)
    }

    /**
     * Switches the face; an unknown type falls back to the number typeface.
     */
    fun setTextTypeFace(type: Int) {
        typeface = when (type) {
            TYPEFACE_HARMONY_OS_MEDIUM -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
            else -> SaleNumberTextView.NumberTypeFace.getTypeface(context) ?: Typeface.DEFAULT
        }
    }
}
