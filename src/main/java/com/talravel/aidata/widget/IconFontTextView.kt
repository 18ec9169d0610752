package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the glyph strings of the icon font (the `icon_*` strings) with the font from assets.
 */
open class IconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Without the font the glyph codes would show as boxes, so a failed load keeps the
        // default face rather than crashing the screen.
        IconTypeFace.getTypeface(context)?.let { typeface = it }
    }

    /**
     * One icon typeface shared by all instances, loaded from assets on first use.
     */
    object IconTypeFace {
        private const val ICON_FONT_ASSET = "iconfont.ttf"
        private var mTypeface: Typeface? = null

        @Synchronized
        fun getTypeface(context: Context): Typeface? {
            if (mTypeface == null) {
                try {
                    mTypeface = Typeface.createFromAsset(context.applicationContext.assets, ICON_FONT_ASSET)
                } catch (e: Exception) {
                    // Left null so the next call tries again.
                }
            }
            return mTypeface
        }
    }
}
