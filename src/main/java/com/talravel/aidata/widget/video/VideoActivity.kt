/*
 * Activity that plays one video URL, with a fixed cover image and its own back view placed under a
 * transparent status bar. launch passes the URL under EXTRA_URL. onCreate reads it, maps it
 * through VideoCDNTransform and then calls initVideoBuilderMode and starts playback.
 * getGSYVideoOptionBuilder reads mUrl, so the URL must be set before that call. The lifecycle
 * callbacks pause and resume the player, and onDestroy releases every video held by the shared
 * GSYVideoManager.
 */
package com.talravel.aidata.widget.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.adapter.VideoCDNTransform

import kotlinx.android.synthetic.main.act_video.*

class VideoActivity : GSYBaseActivityDetail<StandardGSYVideoPlayer>() {

    var mUrl: String = ""

    companion object {
        const val EXTRA_URL = "extra_url"

        fun launch(context: Context, url: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_video)

        // The window is made transparent next, so content draws under the status bar; this top
        // margin keeps the back view below it.
        val layoutParams = mTvBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this)

        //状态栏透明和间距处理
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setDarkMode(this)

        mTvBack.setOnClickListener { finish() }

        mVideoView.titleTextView.visibility = View.GONE
        mVideoView.backButton.visibility = View.GONE

        // A missing extra becomes an empty string, which is still transformed and handed to the
        // player.
        mUrl = intent.getStringExtra(EXTRA_URL)?:""
        mUrl = VideoCDNTransform.transform(mUrl)
        initVideoBuilderMode()
        mVideoView.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        mVideoView.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        return mVideoView
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Each call makes a new ImageView, and its thumbnail is a fixed drawable rather than a
        // frame of the video.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loadVideoCover(imageView)
        return GSYVideoOptionBuilder().setThumbImageView(imageView)
                .setUrl(mUrl)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        //根据屏幕方向自动进入/退出全屏
        return true
    }

    private fun loadVideoCover(iv: ImageView) {
        //设置视频封面
        Glide.with(this).load(R.drawable.ic_video_cover).into(iv)
    }

    override fun clickForFullScreen() {
        // This only swaps the back button image of the full-window player; the back button hidden
        // in onCreate belongs to the inline player.
        val imageView = mVideoView.fullWindowPlayer.backButton
        Glide.with(imageView).load(R.drawable.icon_video_back).into(imageView)
    }
}
