package com.talravel.aidata.utils.ext

import android.graphics.Color

/** [baseColor] with its alpha replaced by [alpha] (0..1). */
fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
    val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
    return Color.argb(a, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
}
