package com.talravel.aidata.utils.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpanUtils

/**
 * A price or number for display: [symbol] (e.g. "¥") and a trailing unit (万, 亿 or %) drawn at
 * [proportion] of the text size, the digits at full size. A null price shows as "0".
 */
fun SpanUtils.getSpanPrice(symbol: String, price: String?, proportion: Float): SpannableString {
    val value = price ?: "0"
    val spanString = SpannableString(symbol + value)
    if (symbol.isNotEmpty()) {
        spanString.setSpan(RelativeSizeSpan(proportion), 0, symbol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    val last = value.lastOrNull()
    if (last != null && value.length > 1 && (last == '万' || last == '亿' || last == '%')) {
        spanString.setSpan(
            RelativeSizeSpan(proportion),
            spanString.length - 1, spanString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spanString
}

/**
 * The arrow of a change ratio: up for a rise, down for a fall, none (null) for no change. Drawn
 * at the size of the text it stands in.
 */
fun Double.getRankImageSpan(): ImageSpan? {
    val resId = when {
        this > 0 -> R.drawable.icon_rank_up
        this < 0 -> R.drawable.icon_rank_down
        else -> return null
    }
    val drawable = ContextCompat.getDrawable(App.instance, resId) ?: return null
    val size = App.instance.resources.displayMetrics.density * 10
    drawable.setBounds(0, 0, size.toInt(), size.toInt())
    return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
}
