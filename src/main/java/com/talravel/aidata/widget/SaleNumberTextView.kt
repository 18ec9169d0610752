package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

open class SaleNumberTextView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        init(context)
    }

    private fun init(context: Context) {
        typeface = NumberTypeFace.getTypeface(context)
    }

    /** Whether the text shrinks to fit the width (see [isEnableChangeSize]). */
    private var mEnableChangeSize = false

    /** The size the text was given, in px, before any shrinking. */
    private var mOriginTextSize = 0f

    /**
     * With true, a text wider than the view is drawn smaller, down to half its size, so that a
     * large number still fits on one line; with false the given size is kept.
     */
    fun isEnableChangeSize(enable: Boolean) {
        if (enable && !mEnableChangeSize) {
            mOriginTextSize = textSize
        } else if (!enable && mEnableChangeSize && mOriginTextSize > 0f) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginTextSize)
        }
        mEnableChangeSize = enable
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mEnableChangeSize && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val available = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
            if (available > 0 && mOriginTextSize > 0f) {
                val measurePaint = TextPaint(paint)
                measurePaint.textSize = mOriginTextSize
                val textWidth = Layout.getDesiredWidth(text ?: "", measurePaint)
                val size = if (textWidth > available) {
                    maxOf(mOriginTextSize / 2f, mOriginTextSize * available / textWidth)
                } else {
                    mOriginTextSize
                }
                if (size != textSize) {
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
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
