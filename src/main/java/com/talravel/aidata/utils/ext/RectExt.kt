package com.talravel.aidata.utils.ext

import android.graphics.Rect
import android.graphics.RectF

fun Rect.toRectF(): RectF = RectF(this)

/** Empties the rect (0, 0, 0, 0), so it is measured again. */
fun Rect.reset() {
    setEmpty()
}
