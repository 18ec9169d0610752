package com.talravel.aidata.utils.aliyun_upload.model.entity

/**
 * One running upload of the picture of [transmitInfo]. It reports its progress to the callback
 * given to [start]; [pause] and [cancel] stop it (reported as onPause / onUploadCancel).
 */
abstract class BaseUploadRequest(val transmitInfo: StyleTransmitInfo) {

    /** Whether a task uploads one picture ([SINGLE]) or the pictures of one style ([MULTI]). */
    enum class RequestType(val value: Int) {
        SINGLE(0),
        MULTI(1);

        companion object {
            @JvmStatic
            fun of(value: Int): RequestType = values().firstOrNull { it.value == value } ?: SINGLE
        }
    }

    interface OnRequestResultCallback {
        fun onStartCompress(request: BaseUploadRequest)

        fun onStartUpload(request: BaseUploadRequest)

        fun onPause(request: BaseUploadRequest)

        fun onUploadSuccess(request: BaseUploadRequest, response: UploadResponse)

        /** [client]: the local or network error; [server]: the error OSS answered with. */
        fun onUploadFailure(request: BaseUploadRequest, client: Exception, server: Exception)

        fun onUploadCancel(request: BaseUploadRequest)
    }

    protected var mCallback: OnRequestResultCallback? = null

    /** True once pause or cancel was called; the request reports nothing else afterwards. */
    @Volatile
    var isStopped = false
        protected set

    fun start(callback: OnRequestResultCallback) {
        mCallback = callback
        isStopped = false
        onStart()
    }

    fun pause() {
        if (isStopped) return
        isStopped = true
        onStop()
        mCallback?.onPause(this)
    }

    fun cancel() {
        if (isStopped) return
        isStopped = true
        onStop()
        mCallback?.onUploadCancel(this)
    }

    /** Begins the work; runs it off the main thread. */
    protected abstract fun onStart()

    /** Stops the work in flight. */
    protected abstract fun onStop()
}
