/*
 * A frame whose children are placed at points stored in their tags as TagLocation, each pointing
 * left or right of its anchor.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talravel.aidata.R

class TagAutoOrientationLayout (context: Context, attrs: AttributeSet?, defStyleAttr: Int): FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context): this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Indexes past the last child return null and are skipped, as are children without a
        // TagLocation tag.
        for (i in 0..this.childCount) {
            val child = getChildAt(i) ?: continue
            val location = child.tag as? TagLocation
            val optionWidth = child.findViewById<View>(R.id.optionView).measuredWidth / 2
            val tag = location ?: continue
            // Left-pointing children put their right edge half the optionView width past x and
            // extend left; both sides centre the child vertically on y. Example: x 100, optionView
            // 20 wide, child 80 wide gives right 110 and left 30, each plus l.
            if(tag.isLeft) {
                val right = (l + (tag.x + optionWidth)).toInt()
                val top = (t + (tag.y - child.measuredHeight / 2)).toInt()
                val left = right-child.measuredWidth
                val bottom = top+child.measuredHeight
                child.layout(left, top, right, bottom)
            } else {
                val top = (t + (tag.y - child.measuredHeight / 2)).toInt()
                val left = (l + (tag.x - optionWidth)).toInt()
                val bottom = top + child.measuredHeight
                val right = left + child.measuredWidth
                child.layout(left, top, right, bottom)
            }
        }
    }
}
