/*
 * Plays one product video on a multimedia page. The video starts muted and shows its first frame
 * as a cover. A URL arrives through setVideoUrl and is passed through VideoCDNTransform. Once the
 * fragment is resumed, initVideo sets up the player, the cover and the sound toggle. Playback
 * pauses and resumes with both the lifecycle callbacks and the visibility callbacks. onDestroyView
 * releases the frame loader, the library's players and the orientation listener. mBinding must be
 * assigned in createViewByViewBinding before any of these calls run.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import android.graphics.Bitmap
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentGoodsVideoBinding
import com.talravel.aidata.utils.VideoManager
import com.talravel.aidata.utils.adapter.VideoCDNTransform

class GoodsVideoFragment : MultimediaFragment() {

    companion object {
        const val EXTRA_KEY_VIDEO_URL = "extra_key_video_url"
    }

    private lateinit var mBinding: FragmentGoodsVideoBinding

    override fun getLayoutId(): Int = R.layout.fragment_goods_video

    private val mVideoManager = VideoManager()
    private val mIvCover by lazy {
        ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Starts true, so playback is muted until the first tap on the sound toggle; each tap flips
     * it.
     */
    private var isSoundOff = true
    /**
     * Blank means no video yet. initVideo then returns early, and setVideoUrl treats a blank
     * current value as changed.
     */
    private var mVideoUrl: String = ""

    private val mOrientationUtils by lazy {
        OrientationUtils(requireActivity(), mBinding.mVideoPlayer as GSYBaseVideoPlayer)
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // Reading the delegated property performs the bind through GoodsVideoBindingFactory; the
        // result is kept in mBinding for every later call.
        val binding by viewBinding(GoodsVideoBindingFactory)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        initVideo()
    }

    private fun initVideo() {
        // With no URL nothing is set up; setVideoUrl calls this again once a URL arrives while the
        // fragment is resumed.
        if (mVideoUrl.isBlank()) {
            return
        }
        loadVideoCover()
        mBinding.mVideoPlayer.run {

            setUp(
                mVideoUrl,
                true, ""
            )
            setThumbImageView(mIvCover)
            setIsTouchWiget(false)
        }
        mBinding.mItvSound.setOnClickListener {
            isSoundOff = !isSoundOff
            changeSoundState()
        }

        // Applies the initial label and mute state before any tap.
        changeSoundState()
    }

    private fun changeSoundState() {
        if (isSoundOff) {
            mBinding.mItvSound.text = getString(R.string.sound_off)
        } else {
            mBinding.mItvSound.text = getString(R.string.sound_on)
        }
        // The label and the player's mute flag change together, so they stay in step.
        mBinding.mVideoPlayer.setNeedMute(isSoundOff)
    }

    override fun onPause() {
        super.onPause()
        mBinding.mVideoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mVideoPlayer.onVideoResume()
    }

    /**
     * Visibility callbacks repeat onResume and onPause, so the video also pauses when the fragment
     * is hidden while still resumed.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        mBinding.mVideoPlayer.onVideoResume()
    }


    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        mBinding.mVideoPlayer.onVideoPause()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mVideoManager.onDestroy()
        GSYVideoManager.releaseAllVideos()
        mOrientationUtils.releaseListener()
    }

    fun setVideoUrl(videoUrl: String) {
        val transform = VideoCDNTransform.transform(videoUrl)
        // Example: calling twice with the same URL skips the second setup. A blank current value
        // always passes, but a blank transform then stops early in initVideo.
        if (mVideoUrl != transform || mVideoUrl.isBlank()) {
            mVideoUrl = transform
            // When not resumed, only the URL is stored for a later initVideo call.
            if (!isResumed) {
                return
            }
            initVideo()
        }
    }

    private fun loadVideoCover() {
        mVideoManager.getVideoFirstFrame(
            mVideoUrl,
            object : VideoManager.OnGetVideoFrameCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    mIvCover.setImageBitmap(bitmap)
                }

                override fun onFailed(error: String) {
                    // Any failure to read a frame falls back to the default banner drawable.
                    mIvCover.setImageResource(R.drawable.home_shop_banner_def)
                }

            })
    }
}
