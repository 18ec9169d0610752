/*
 * Shows the camera activity's mViewAction view when an animation starts and hides it when the
 * animation ends; repeats change nothing.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.view.View
import android.view.animation.Animation
import com.talravel.aidata.R

/**
 * 老相机
 **/
class CameraActivityOldCaptureStartedListener(private val cameraActivity: CameraActivityOld): Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // The activity's layout must contain mViewAction.
        cameraActivity.findViewById<View>(R.id.mViewAction).visibility =View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        cameraActivity.findViewById<View>(R.id.mViewAction).visibility =View.VISIBLE
    }

}
