package com.talravel.aidata.utils

import android.view.View

/**
 * [com.talravel.aidata.common.utils.SoftKeyboardStateHelper] under this package's name: the
 * keyboard watching is done by that class, this one passes listeners on.
 */
class SoftKeyboardStateHelper(activityRootView: View) {

    interface SoftKeyboardStateListener :
        com.talravel.aidata.common.utils.SoftKeyboardStateHelper.SoftKeyboardStateListener

    private val mHelper = com.talravel.aidata.common.utils.SoftKeyboardStateHelper(activityRootView)

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        mHelper.addSoftKeyboardStateListener(listener)
    }
}
