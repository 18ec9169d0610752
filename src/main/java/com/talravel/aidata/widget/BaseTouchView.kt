/*
 * An overlay view: while ToastUtils reports a toast showing, it consumes a touch-down, gives
 * ToastUtils the stored activity and runs the toast's action. Otherwise it declines every event.
 */
package com.talravel.aidata.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.talravel.aidata.utils.ToastUtils

class BaseTouchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private var mActivity: Activity? = null

    /** The activity this overlay sits on; the toast's action runs from it. */
    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (action == MotionEvent.ACTION_DOWN) {
            if (ToastUtils.isShowing()) {
                Log.d("dispatchTouchEvent", "suc")
                mActivity?.let { ToastUtils.setActivity(it) }
                ToastUtils.doFunction()
                return true
            } else {
                Log.d("dispatchTouchEvent", "fault")
            }
        }
        // Declining a down makes this view skip the rest of that gesture, so views beneath handle
        // it.
        return false
    }
}
