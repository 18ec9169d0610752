package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view that reports its scroll changes to a [ScrollViewListener].
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var mScrollViewListener: ScrollViewListener? = null

    fun setScrollViewListener(scrollViewListener: ScrollViewListener?) {
        mScrollViewListener = scrollViewListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
