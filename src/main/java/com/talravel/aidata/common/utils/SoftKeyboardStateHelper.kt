package com.talravel.aidata.common.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells listeners when the soft keyboard opens or closes over the window of activityRootView. The
 * keyboard counts as open when the window's visible part is more than a quarter of the root's
 * height shorter than the root.
 */
class SoftKeyboardStateHelper(
    private val activityRootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()

    private var isSoftKeyboardOpened = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        activityRootView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = activityRootView.rootView.height
        val heightDiff = rootHeight - visible.bottom
        val threshold = rootHeight / 4
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true
            for (listener in ArrayList(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff)
            }
        } else if (isSoftKeyboardOpened && heightDiff <= threshold) {
            isSoftKeyboardOpened = false
            for (listener in ArrayList(listeners)) {
                listener.onSoftKeyboardClosed()
            }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }
}
