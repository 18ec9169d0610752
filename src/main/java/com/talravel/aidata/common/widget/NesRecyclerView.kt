package com.talravel.aidata.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

/**
 * [com.talravel.aidata.widget.NesRecyclerView] under the common module's name, used by the layouts.
 */
open class NesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.talravel.aidata.widget.NesRecyclerView(context, attrs, defStyle) {

    private var mNestParent: ViewGroup? = null

    /**
     * The pager around this list: while the list is touched, the pager does not take the swipe.
     * Null lets the parents intercept as usual.
     */
    fun setNestParent(parent: ViewGroup?) {
        mNestParent = parent
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> mNestParent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mNestParent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
