/*
 * A ScrollView with two switches: noIntercept stops it from taking drags away from its children,
 * and useNormalMeasure makes it measure its child against its own height instead of leaving the
 * child's height unbounded. The measuring mode starts from the first attribute of its styleable
 * and is changed later through useNormalMeasure. The noIntercept setter calls useNormalMeasure
 * with the same value, so turning interception off also turns bounded measuring on.
 */
package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.talravel.aidata.R

class PictureDetailControlScrollView : ScrollView {

    /**
     * The initial true does not run the setter, so the starting measure mode comes only from the
     * XML attribute.
     */
    var noIntercept = true
        set(intercept) {
            field = intercept
            useNormalMeasure(intercept)
        }
    private var useNormalMeasure = false

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.PictureDetailControlScrollView)
            ?: return
        useNormalMeasure = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (noIntercept) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (!useNormalMeasure) {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        } else {
            // Unlike ScrollView's own measuring, which leaves the child's height unspecified, this
            // uses the parent's height spec. Example: an 800 px view with EXACTLY height, no
            // padding and 16 px top and bottom margins gives a MATCH_PARENT child an EXACTLY 768
            // px spec. Without MarginLayoutParams, the margins and size count as 0.
            val lp = child?.layoutParams
            val lpMP = lp as? ViewGroup.MarginLayoutParams

            val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                parentWidthMeasureSpec,
                paddingLeft + paddingRight + (lpMP?.leftMargin ?: 0) + (lpMP?.rightMargin
                    ?: 0) + widthUsed,
                lpMP?.width ?: 0
            )
            val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                parentHeightMeasureSpec,
                paddingTop + paddingBottom + (lpMP?.topMargin ?: 0) + (lpMP?.bottomMargin
                    ?: 0) + heightUsed,
                lpMP?.height ?: 0
            )

            child?.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
    }

    fun useNormalMeasure(isUseNormalMeasure: Boolean) {
        // Only a real change requests a new layout.
        if (isUseNormalMeasure != useNormalMeasure) {
            useNormalMeasure = isUseNormalMeasure
            requestLayout()
        }
    }
}
