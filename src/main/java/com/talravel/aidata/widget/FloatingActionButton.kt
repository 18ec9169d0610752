package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The round "back to top" button: [show] and [hide] fade and scale it in and out.
 */
open class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val mDuration = 200L

    /**
     * Makes the button visible with a short grow-in. Calling it while shown does nothing.
     */
    fun show() {
        if (visibility == View.VISIBLE && alpha == 1f) return
        animate().cancel()
        if (visibility != View.VISIBLE) {
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(mDuration).setListener(null).start()
    }

    /**
     * Shrinks the button away and then sets it GONE. Calling it while hidden does nothing.
     */
    fun hide() {
        if (visibility != View.VISIBLE) return
        animate().cancel()
        animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(mDuration)
            .withEndAction { visibility = View.GONE }
            .start()
    }
}
