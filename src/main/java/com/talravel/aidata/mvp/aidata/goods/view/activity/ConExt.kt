/*
 * A ConstraintLayout whose onMeasure is wrapped in a try/catch for any Exception, so measuring
 * never propagates one to the caller.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ConExt : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            // exceptions thrown while measuring are ignored
        }
    }


}
