package com.talravel.aidata.widget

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

    /**
     * A down press while ToastUtils is showing runs its action and is consumed; every other event
     * returns false, so this view never handles it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        if (action == MotionEvent.ACTION_DOWN) {
            if (ToastUtils.isShowing()) {
                Log.d("dispatchTouchEvent", "suc")
                ToastUtils.doFunction()
                return true
            } else {
                Log.d("dispatchTouchEvent", "fault")
            }
        }
        return false
    }
}
