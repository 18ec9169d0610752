/*
 * Runs one app-wide countdown and passes each tick to its registered callbacks as whole days,
 * hours and minutes. start replaces any running timer, and each tick caches the split values.
 * addListener immediately replays either those cached values or the finish state to a new
 * listener. cancel stops the timer but keeps the listeners, while destroy also clears them.
 */
package com.talravel.aidata.mvp.aidata.trial.manager

import android.os.CountDownTimer

object TrialCountDownTimerManager {

    const val TIME_MINUTE = (60 * 1000).toLong()
    const val TIME_HOUR= (60 * 60 * 1000).toLong()

    const val TIME_DAY = (24 * 60 * 60 * 1000).toLong()
    private var countDownTimer: CountDownTimer? = null

    private var mCallbacks = mutableListOf<OnTimeCallback>()

    var mCurrentDay: Int = 0
    var mCurrentHour: Int = 0
    var mCurrentMinute: Int = 0

    var isFinish: Boolean = false

    /**
     * A callback that is already registered is ignored, and a listener added before the first tick
     * receives zeros.
     */
    fun addListener(callback: OnTimeCallback) {
        if (mCallbacks.contains(callback).not()) {
            mCallbacks.add(callback)
            if (isFinish) {
                callback.onFinish()
            } else {
                callback.onTick(mCurrentDay, mCurrentHour, mCurrentMinute)
            }
        }
    }

    fun removeListener(callback: OnTimeCallback) {
        mCallbacks.remove(callback)
    }

    fun destroy() {
        mCallbacks.clear()
        cancel()
    }

    /**
     * expiredTime is the remaining duration in milliseconds, and ticks arrive every 12 minutes by
     * default.
     */
    fun start(expiredTime: Long, countDownInterval: Long = (12 * TIME_MINUTE)) {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = object : CountDownTimer(expiredTime, countDownInterval) {
            override fun onFinish() {
                mCallbacks.forEach {
                    it.onFinish()
                }
                isFinish = true
            }

            override fun onTick(millisUntilFinished: Long) {
                val leftTime = millisUntilFinished

                // For example, 90,000,000 ms left gives 1 day, the remaining 3,600,000 ms gives 1
                // hour, and 0 minutes.
                var days = (leftTime / TIME_DAY)
                var hours = ((leftTime % TIME_DAY) / TIME_HOUR)
                var minutes = (leftTime % TIME_HOUR / TIME_MINUTE)

                mCurrentDay = days.toInt()
                mCurrentHour = hours.toInt()
                mCurrentMinute = minutes.toInt()

                mCallbacks.forEach {
                    it.onTick(mCurrentDay, mCurrentHour, mCurrentMinute)
                }
            }
        }.apply { start() }
    }

    fun cancel() {
        countDownTimer?.cancel()
    }

    interface OnTimeCallback {
        fun onFinish()
        fun onTick(day: Int, hour: Int, minute: Int)
    }
}
