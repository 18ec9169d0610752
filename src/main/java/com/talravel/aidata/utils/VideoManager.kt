package com.talravel.aidata.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Reads the first frame of a network video for use as its cover. Work runs on the io scheduler,
 * results arrive on the main thread; [onDestroy] drops pending results.
 */
class VideoManager {

    interface OnGetVideoFrameCallback {
        fun onSuccess(bitmap: Bitmap)

        fun onFailed(error: String)
    }

    private val mDisposables = CompositeDisposable()

    fun getVideoFirstFrame(url: String, callback: OnGetVideoFrameCallback) {
        if (url.isBlank()) {
            callback.onFailed("视频地址为空")
            return
        }
        val disposable = Flowable.fromCallable {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(url, HashMap())
                retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    ?: throw IllegalStateException("无法读取视频首帧")
            } finally {
                retriever.release()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.onSuccess(it)
            }, {
                callback.onFailed(it.message ?: "无法读取视频首帧")
            })
        mDisposables.add(disposable)
    }

    fun onDestroy() {
        mDisposables.clear()
    }
}
