/*
 * Maps the four basic MotionEvent action codes to readable names; getActionName returns null for
 * any other code, including null.
 */
package com.talravel.aidata.utils

import android.view.MotionEvent

object EventManager {
    val map = hashMapOf<Int, String>()

    init {
        map[MotionEvent.ACTION_UP] = "ACTION_UP"
        map[MotionEvent.ACTION_MOVE] = "ACTION_MOVE"
        map[MotionEvent.ACTION_DOWN] = "ACTION_DOWN"
        map[MotionEvent.ACTION_CANCEL] = "ACTION_CANCEL"
    }

    fun getActionName(action: Int?) = map[action]
}
