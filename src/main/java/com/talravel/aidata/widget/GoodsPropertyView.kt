package com.talravel.aidata.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Lists the chosen goods properties, one line per property: "name：value、value".
 */
class GoodsPropertyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The line of each property, in the order they were first added. */
    private val mLines = LinkedHashMap<String, TextView>()

    init {
        orientation = VERTICAL
    }

    /**
     * Shows the values chosen for property [key], replacing its earlier line; no values removes
     * the line.
     */
    fun addData(key: String, datas: List<String>) {
        if (datas.isEmpty()) {
            mLines.remove(key)?.let { removeView(it) }
            return
        }
        val line = mLines.getOrPut(key) {
            TextView(context).also {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                it.setTextColor(Color.parseColor("#FF212121"))
                val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
                it.setPadding(0, padding, 0, padding)
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
        line.text = "$key：${datas.joinToString("、")}"
    }
}
