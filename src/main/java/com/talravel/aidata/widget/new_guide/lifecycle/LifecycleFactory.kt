/*
 * Chooses the WindowLifecycle subclass for a host object: a FragmentActivity or a Dialog. Any
 * other type throws an Exception that names its class.
 */
package com.talravel.aidata.widget.new_guide.lifecycle

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

class LifecycleFactory {
    companion object {
        fun getLifecycleManager(any: Any): WindowLifecycle {
            return if (any is FragmentActivity) {
                ActivityWindowLifecycle(any)
            } else if (any is Dialog) {
                DialogWindowLifecycle(any)
            } else {
                throw Exception("不支持的类型 ${any.javaClass.simpleName}")
            }
        }
    }
}
