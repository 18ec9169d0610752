/*
 * Rounds the device orientation in degrees to the nearest right angle and stores it in the
 * activity's sensorOrientation; e.g. 100 gives 90.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.view.OrientationEventListener

/**
 * 原相机activity
 **/
class CameraActivityOldInitCamera2(private val cameraActivity:CameraActivityOld) :
    OrientationEventListener(cameraActivity) {
    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN (-1) and 315 to 359 fall through to 0.
        cameraActivity.sensorOrientation = when(orientation){
            in 45..134 -> 90
            in 135..224 ->180
            in 225..314 ->270
            else ->0
        }

    }
}
