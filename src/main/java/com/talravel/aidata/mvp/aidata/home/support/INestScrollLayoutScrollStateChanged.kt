package com.talravel.aidata.mvp.aidata.home.support

import androidx.fragment.app.Fragment

/**
 * Walks up the parent fragments to the nearest one implementing
 * INestScrollLayoutScrollStateChanged and asks it to collapse.
 */
fun Fragment.requestParentCollapsed() {
    var parentFragment = this.parentFragment
    var searchCollapse = false
    // Walk up the parent fragments until one handles the collapse or the top is reached
    while (!(parentFragment is INestScrollLayoutScrollStateChanged).also { searchCollapse = it } && parentFragment != null) {
        parentFragment = parentFragment?.parentFragment
    }
    // A non-null parent here always implements the interface; with no such ancestor, the hosting
    // activity is tried instead.
    if (parentFragment != null) {
        (if (searchCollapse) parentFragment as INestScrollLayoutScrollStateChanged else null)?.collapsed()
    } else {
        (activity as? INestScrollLayoutScrollStateChanged)?.collapsed()
    }
}

interface INestScrollLayoutScrollStateChanged {
    fun collapsed()
}
