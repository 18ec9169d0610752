/*
 * Drives a scroll-out-and-back motion on a tab layout. The distance is maxScrollAmount plus half
 * the screen width. The scroll grows linearly to that distance until 300 ms remain, then shrinks
 * linearly back to zero. With millisInFuture 2300 and distance 1000, 1300 ms remaining gives 500,
 * and 150 ms remaining gives 500 again.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.os.CountDownTimer
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.HomeSelectSignSlidingTabLayout

class ScrollCountDownTimer internal constructor(private val stl: HomeSelectSignSlidingTabLayout?, private val millisInFuture: Long, private val activity: HomeActivity, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        val distance = (stl?.maxScrollAmount ?: 0) + AppUtils.getScreenWidth() / 2
        if (millisUntilFinished > 300) {
            stl?.scrollTo(
                (distance * ((millisInFuture - millisUntilFinished).toFloat() / (millisInFuture - 300))).toInt(),
                0
            )
        } else {
            stl?.scrollTo(
                (distance * millisUntilFinished / 300.0f).toInt(),
                0
            )
        }
    }

    /**
     * Resets the scroll to the start and marks HomeActivity's timer as no longer running.
     */
    override fun onFinish() {
        stl?.scrollTo(0, 0)
        activity.mTimer?.cancel()
        activity.mTimerIsRunning = false
    }

}
