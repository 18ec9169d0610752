/*
 * Listener for a show or hide animation of the mClTitleScroll title bar in HostDetailActivity;
 * when the animation ends, it sets the bar's final y position and clears the animation.
 */
package com.talravel.aidata.mvp.tiktok.host.view.activity

import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R

class HostDetailShowViewListener(private val isEnter: Boolean, private val activity: HostDetailActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (isEnter) {
            activity.findViewById<ConstraintLayout>(R.id.mClTitleScroll).y = 0f
        } else {
            // Hiding moves the bar up by its own height, so a 120-pixel bar ends at y = -120, just
            // above the top.
            activity.findViewById<ConstraintLayout>(R.id.mClTitleScroll).y =
                -activity.findViewById<ConstraintLayout>(R.id.mClTitleScroll).height.toFloat()
        }
        // Clearing after setting y means the animation's transform is no longer drawn over the new
        // position.
        activity.findViewById<ConstraintLayout>(R.id.mClTitleScroll).clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
