package com.talravel.aidata.utils

import android.content.Context
import android.view.OrientationEventListener

/**
 * Follows the device's physical rotation (0..359 degrees, clockwise from upright) through the
 * orientation sensor, whatever the screen orientation is locked to.
 */
class ScreenAutoRotationHelper(context: Context) {

    interface OnRotationChangeListener {
        /** The device is now turned [rotation] degrees (0..359). */
        fun onChanged(rotation: Int)
    }

    /** The last rotation read, 0 until the sensor reports. */
    var currentOrientation: Int = 0
        private set

    private var mListener: OnRotationChangeListener? = null

    private val mOrientationEventListener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            // The device lying flat reports no orientation.
            if (orientation == ORIENTATION_UNKNOWN) return
            currentOrientation = orientation
            mListener?.onChanged(orientation)
        }
    }

    fun setOnOrientationEventListener(listener: OnRotationChangeListener?) {
        mListener = listener
    }

    /** Starts listening, when the device has an orientation sensor. */
    fun register() {
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable()
        }
    }

    fun unregister() {
        mOrientationEventListener.disable()
        mListener = null
    }
}
