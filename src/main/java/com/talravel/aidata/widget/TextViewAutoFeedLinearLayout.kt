/*
 * Switches its own orientation to vertical when its visible TextView children, laid side by side
 * at their natural widths, would be wider than itself, and to horizontal otherwise.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children

class TextViewAutoFeedLinearLayout : LinearLayout {
    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun autoFeed() {
        //可见TextView的总宽度
        var tvViewsWidth = 0
        children.forEach {
            if (it.visibility != View.GONE && it is TextView) {
                // Measuring with 0, 0 (unspecified) gives each text's unconstrained single-line
                // width.
                it.measure(0, 0)
                tvViewsWidth += it.measuredWidth
            }
        }
        orientation = if (tvViewsWidth > measuredWidth) VERTICAL else HORIZONTAL
    }
}
