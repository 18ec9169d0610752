/*
 * Sets the Lottie view's layer type back to none when an animation it listens to ends, so no layer
 * used during playback is kept afterwards.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LayerTypeResetListener internal constructor(private val view: LottieAnimationView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
