/*
 * Base for objects that hold one NewGuide against a window. Equality and hash code depend only on
 * the window, so two lifecycles over the same window count as one map key. onDestroy tells the
 * guide first and then clears it through detach.
 */
package com.talravel.aidata.widget.new_guide.lifecycle

import android.view.Window
import com.talravel.aidata.widget.new_guide.NewGuide

abstract class WindowLifecycle(window: Window) {

    protected var mGuide: NewGuide? = null

    val window: Window

    init {
        this.window = window
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is WindowLifecycle) {
            return false
        }
        if (other === this) {
            return true
        }

        if (other.window == window) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return window.hashCode()
    }

    open fun attach(guide: NewGuide) {
        mGuide = guide
    }

    open fun detach() {
        mGuide = null
    }


    open fun onDestroy() {
        mGuide?.onDestroy()
        detach()
    }
}
