/*
 * A RelativeLayout measured with the width spec passed as the height spec, so every cell comes out
 * as tall as the width it is given.
 */
package com.talravel.album.photo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A grid cell as tall as it is wide.
 */
class SquareItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
