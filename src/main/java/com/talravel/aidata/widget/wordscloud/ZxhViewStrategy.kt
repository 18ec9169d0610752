/*
 * Maps a word's weight to the TextView's text size and to the alpha of one base colour, with
 * weight 0 the largest, bold and fully opaque.
 */
package com.talravel.aidata.widget.wordscloud

import android.graphics.Color
import android.widget.TextView
import com.talravel.aidata.utils.ext.getColorWithAlpha

class ZxhViewStrategy : IViewStrategy {

    private val baseColor = Color.parseColor("#FFF04646")

    override fun generateUI(tv: TextView, weight: Int) {
        var textSize = 16
        var alpha = 0.8f
        when (weight) {
            0 -> {
                textSize = 20
                alpha = 1f
                tv.paint.isFakeBoldText = true
            }
            1 -> {
                textSize = 16
                alpha = 0.8f
            }
            else -> {
                // From weight 2 on, each step loses 1sp and 0.1 alpha, with floors of 10sp and
                // 0.2; for example, weight 4 gives 13sp at 0.5 alpha.
                textSize -= (weight - 1) * 1
                if (textSize < 10) {
                    textSize = 10
                }
                alpha -= (weight - 1) * 0.1f
                if (alpha < 0.2) {
                    alpha = 0.2f
                }
            }
        }
        // setTextSize without a unit argument reads the value as sp.
        tv.setTextSize(textSize.toFloat())
        tv.setTextColor(getColorWithAlpha(alpha, baseColor))
    }
}
