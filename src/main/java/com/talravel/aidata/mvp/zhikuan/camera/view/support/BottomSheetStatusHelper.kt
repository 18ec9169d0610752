/*
 * Walks up the fragment chain to the nearest ancestor implementing OnBottomSheetStatusCallback and
 * calls expand or shrink on it. If no ancestor matches, the activity of the topmost fragment is
 * tried.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.support

import androidx.fragment.app.Fragment

class BottomSheetStatusHelper {
    fun dispatchBottomSheetStatus(currentFragment: Fragment, isExpand: Boolean) {
        var parent: Fragment? = currentFragment
        // The walk starts at the parent, so currentFragment itself is never notified, and it stops
        // at the first match.
        while (parent?.parentFragment != null) {
            parent = parent.parentFragment
            if (parent is OnBottomSheetStatusCallback) {
                notifyBottomSheetStatusChanged(parent, isExpand)
                return
            }
        }
        val parentActivity = parent?.activity
        if (parentActivity is OnBottomSheetStatusCallback) {
            notifyBottomSheetStatusChanged(parentActivity, isExpand)
        }
    }

    private fun notifyBottomSheetStatusChanged(parent: OnBottomSheetStatusCallback, isExpand: Boolean) {
        if (isExpand) {
            parent.expand()
        } else {
            parent.shrink()
        }
    }
}
