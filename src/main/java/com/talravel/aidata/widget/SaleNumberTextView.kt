package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SaleNumberTextView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        init(context)
    }

    private fun init(context: Context) {
        typeface = NumberTypeFace.getTypeface(context)
    }

    /**
     * One typeface shared by all instances, loaded from assets on first use.
     */
    object NumberTypeFace {
        private var ttfTypeface: Typeface? = null

        @Synchronized
        fun getTypeface(context: Context): Typeface? {
            // A failed load leaves it null, so the next call tries again and callers may receive
            // null.
            if (ttfTypeface == null) {
                try {
                    ttfTypeface = Typeface.createFromAsset(context.assets, "DIN Condensed Bold.ttf")
                } catch (e: Exception) {

                }
            }
            return ttfTypeface
        }

        /**
         * After clearing, the next getTypeface call reloads the font.
         */
        @Synchronized
        fun clearTypeface() {
            ttfTypeface = null
        }
    }

}
