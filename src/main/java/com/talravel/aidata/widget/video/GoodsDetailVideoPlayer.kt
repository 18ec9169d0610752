/*
 * Video player for a goods detail page that keeps its top and bottom control bars hidden, draws
 * its own play, pause and error icons, and pushes a mute flag to the shared GSYVideoManager.
 * mute() reapplies the flag when it is set, after the start icon is clicked and once playback is
 * prepared. Progress is polled by its own runnable: startProgressTimer cancels any pending run,
 * raises mPostProgress and posts the task, which reposts itself every 100 ms until
 * cancelProgressTimer lowers the flag.
 */
package com.talravel.aidata.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.talravel.aidata.R

class GoodsDetailVideoPlayer : StandardGSYVideoPlayer {

    /**
     * 是否需要静音，默认为true
     */
    private var isMute: Boolean = true

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context?) {
        super.init(context)
        mTopContainer.visibility = View.GONE
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Both control containers are forced to GONE whatever visibility is asked for, so they
        // stay hidden after init as well.
        if (view == mTopContainer || view == mBottomContainer) {
            view?.visibility = View.GONE
            return
        }
        super.setViewShowState(view, visibility)
    }

    /**
     * 设置是否静音
     */
    fun setNeedMute(isMute: Boolean) {
        this.isMute = isMute
        mute()
    }

    override fun clickStartIcon() {
        super.clickStartIcon()
        mute()
    }

    override fun onPrepared() {
        super.onPrepared()
        mute()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_goods_detail_video
    }

    private fun mute() {
        GSYVideoManager.instance().setNeedMute(isMute)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // After the base state change, sets the bottom progress bar to the player view's own
        // visibility, so it shows whenever the player is visible.
        setViewShowState(mBottomProgressBar, visibility)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mBottomProgressBar, visibility)
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // Only an ImageView start button is redrawn: playing shows the pause icon, error shows the
        // error selector, and any other state shows the play icon.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_video_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector)
            } else {
                imageView.setImageResource(R.drawable.ic_video_play)
            }
        }
    }

    override fun startProgressTimer() {
        // Cancelling first stops repeated starts from leaving two chains of the task posted; the
        // first refresh comes 300 ms later.
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(mCustomProgressTask, 300)
    }

    override fun cancelProgressTimer() {
        mPostProgress = false
        // Lowering the flag also stops a run already in progress from posting itself again.
        removeCallbacks(mCustomProgressTask)
    }

    private val mCustomProgressTask = object : Runnable {
        override fun run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0)
            }
            if (mPostProgress) {
                postDelayed(this, 100)
            }
        }
    }
}
