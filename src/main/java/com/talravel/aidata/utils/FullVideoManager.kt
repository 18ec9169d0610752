/*
 * Plays a video bundled in assets in a GSYVideoPlayer, tied to the activity lifecycle.
 * Construction registers the manager as a lifecycle observer, so resume, pause and destroy events
 * are forwarded to the player. autoPlay copies the asset into the cache directory off the main
 * thread and then starts playback from that file on the main thread.
 */
package com.talravel.aidata.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.talravel.aidata.common.utils.FileUtils
import com.talravel.aidata.common.utils.RxManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class FullVideoManager(
    val context: AppCompatActivity,
    val videoNameInAsset: String,
    val video: GSYVideoPlayer
) : LifecycleObserver {
    private val mRxManager = RxManager()

    //视频实际路径
    private val mVideoPath = "${context.cacheDir.absolutePath}${File.separator}$videoNameInAsset"

    init {
        context.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        video.onVideoResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        video.onVideoPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        video.release()
        mRxManager.dispose()
    }

    fun autoPlay() {
        val disposable = Observable.just(videoNameInAsset)
            .map {
                FileUtils.copyAssetAndWrite(context, it)
                // The map step returns mVideoPath no matter what the copy call returned.
                mVideoPath //返回路径给下游
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                video.setUp("file://$it", true, "")
                video.startPlayLogic()
            }
        mRxManager.add(disposable)
    }
}
