package com.talravel.aidata.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ClickTouchView(context: Context?, attrs: AttributeSet?) : View(context, attrs),
    View.OnTouchListener {

    private var mFunction: ((Boolean) -> Unit)? = null

    init {
        this.setOnTouchListener(this)
    }

    fun setFunction(function: (Boolean) -> Unit) {
        mFunction = function
    }

    /**
     * Reports true when a second finger lands and false on a first-finger press; returning true
     * keeps the rest of the gesture coming to this listener.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == 2) {
            mFunction?.invoke(true)
        }else if(event.actionMasked==MotionEvent.ACTION_DOWN){
            mFunction?.invoke(false)
        }
        return true
    }
}
