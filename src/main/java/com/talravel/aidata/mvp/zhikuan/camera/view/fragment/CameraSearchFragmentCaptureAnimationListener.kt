/*
 * Shows the fragment's mViewAction while a capture animation runs and hides it with GONE when the
 * animation ends. Repeats change nothing, so the view stays visible across repeats.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View
import android.view.animation.Animation

class CameraSearchFragmentCaptureAnimationListener(private val fragment: CameraSearchFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        fragment.mBinding.mViewAction.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.mBinding.mViewAction.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
