/*
 * Binds a guide's window lifecycle to a FragmentActivity: it observes the activity from
 * construction and, on ON_DESTROY, runs the base teardown and then stops observing.
 */
package com.talravel.aidata.widget.new_guide.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ActivityWindowLifecycle(val activity: FragmentActivity) :
    WindowLifecycle(activity.window), LifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun performDestroy() {
        onDestroy()
        activity.lifecycle.removeObserver(this)
    }

}
