package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text size until the text fits its width, down to half
 * of the size it was given. Setting a text size makes that the new full size.
 */
open class AutoFitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The size set by the layout or a caller, in px; the fitted size never exceeds it. */
    private var mMaxTextSize = textSize
    private var mIsFitting = false

    init {
        maxLines = 1
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (!mIsFitting) {
            mMaxTextSize = textSize
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            fitText(available)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        requestLayout()
    }

    private fun fitText(available: Int) {
        val content = text?.toString() ?: return
        val minSize = mMaxTextSize / 2f
        var size = mMaxTextSize
        paint.textSize = size
        // Steps down 0.5px at a time; the widths are small, so few steps are needed.
        while (size > minSize && paint.measureText(content) > available) {
            size -= 0.5f
            paint.textSize = size
        }
        mIsFitting = true
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        mIsFitting = false
    }
}
