/*
 * Owns the one overlay FrameLayout that holds every page view. It adds and removes page views and
 * attaches the overlay to, or detaches it from, a root view group. A touch down anywhere on the
 * overlay runs the optional dismiss callback and then removes the overlay.
 */
package com.talravel.aidata.widget.new_guide.controller

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children

class GuidePageViewGroupController(private val context: Context) {

    private var mOnDismissCallback: (() -> Unit)? = null


    fun getContext() = context

    private val mPageViewGroup = FrameLayout(context).apply {
        // Returning true consumes every touch, so views under the overlay receive no events while
        // it is attached.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                mOnDismissCallback?.invoke()
                dismiss()
            }
            true
        }
    }


    fun isDirectChildInViewGroup(root: ViewGroup): Boolean {
        return root.children.firstOrNull {
            it == mPageViewGroup
        } != null
    }

    fun addPageViewGroupToParent(root: ViewGroup) {
        root.addView(mPageViewGroup)
    }

    fun getGuidePageViewCount(): Int {
        return mPageViewGroup.childCount
    }


    fun hasPageView(pageView: View): Boolean {
        return mPageViewGroup.indexOfChild(pageView) != -1
    }

    fun addPageView(pageView: View) {
        mPageViewGroup.addView(pageView)
    }

    fun removePageView(pageView: View) {
        mPageViewGroup.removeView(pageView)
    }

    fun removePageViews() {
        mPageViewGroup.removeAllViews()
    }

    fun setOnDismissCallback(callback: (() -> Unit)) {
        this.mOnDismissCallback = callback
    }

    /**
     * Clears all page views first, then detaches the overlay if it has a parent; when it has no
     * parent, only the clearing happens.
     */
    fun dismiss() {
        removePageViews()
        (mPageViewGroup.parent as? ViewGroup)?.apply {
            removeView(mPageViewGroup)
        }
    }

}
