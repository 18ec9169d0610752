/*
 * Tracks a Dialog's window by swapping in a wrapping window callback, so that detaching the
 * dialog's view from its window calls onDestroy. That dismisses the attached guide before the base
 * teardown runs. attach and detach are also passed on to an optional proxy lifecycle.
 */
package com.talravel.aidata.widget.new_guide.lifecycle

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.talravel.aidata.widget.new_guide.NewGuide
import com.talravel.aidata.widget.new_guide.support.WindowCallbackWrapper

class DialogWindowLifecycle(dialog: Dialog) : WindowLifecycle(dialog.window!!) {

    var mHostActivity: FragmentActivity? = null
    var mProxyWindowLifecycle: WindowLifecycle? = null

    init {
        // The current callback is read before it is replaced so that it can be handed to the
        // wrapper.
        val callback = window.callback
        dialog.window!!.callback = object : WindowCallbackWrapper(callback) {
            override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                this@DialogWindowLifecycle.onDestroy()
            }
        }
    }

    override fun attach(guide: NewGuide) {
        super.attach(guide)
        mProxyWindowLifecycle?.attach(guide)
    }

    override fun detach() {
        super.detach()
        mProxyWindowLifecycle?.detach()
    }

    override fun onDestroy() {
        // Dismiss has to run before super.onDestroy, because the base teardown clears mGuide
        // through detach.
        mGuide?.dismiss()
        super.onDestroy()
    }
}
