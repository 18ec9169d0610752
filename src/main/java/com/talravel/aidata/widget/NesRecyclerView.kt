/*
 * A RecyclerView subclass with no added behavior, usable from XML and from code through one-, two-
 * and three-argument constructors.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class NesRecyclerView : RecyclerView {
    constructor(context: Context) : this(context = context, attributeSet = null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context = context, attributeSet = attributeSet, defStyle = 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, 0)
}
