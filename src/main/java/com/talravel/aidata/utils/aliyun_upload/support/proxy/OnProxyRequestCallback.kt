/*
 * Abstract base that forwards each overridden upload lifecycle event of a BaseUploadRequest to a
 * host callback supplied through attachHost, so a subclass can sit between a request and its host.
 */
package com.talravel.aidata.utils.aliyun_upload.support.proxy

import com.talravel.aidata.utils.aliyun_upload.model.entity.BaseUploadRequest
import com.talravel.aidata.utils.aliyun_upload.model.entity.UploadResponse

/**
 *  委托给 Host
 */
abstract class OnProxyRequestCallback : BaseUploadRequest.OnRequestResultCallback {

    /**
     * Null until attachHost runs; any event arriving before then is silently dropped by the safe
     * calls below.
     */
    private var hostCallback: BaseUploadRequest.OnRequestResultCallback? = null

    /**
     * Replaces any earlier host, so only the last attached callback receives events.
     */
    fun attachHost(callback: BaseUploadRequest.OnRequestResultCallback) {
        hostCallback = callback
    }

    override fun onStartCompress(request: BaseUploadRequest) {
        hostCallback?.onStartCompress(request)
    }

    override fun onStartUpload(request: BaseUploadRequest) {
        hostCallback?.onStartUpload(request)
    }

    override fun onPause(request: BaseUploadRequest) {
        hostCallback?.onPause(request)
    }

    override fun onUploadSuccess(request: BaseUploadRequest, response: UploadResponse) {
        hostCallback?.onUploadSuccess(request, response)
    }

    override fun onUploadFailure(request: BaseUploadRequest, client: Exception, server: Exception) {
        hostCallback?.onUploadFailure(request, client, server)
    }

    override fun onUploadCancel(request: BaseUploadRequest) {
        hostCallback?.onUploadCancel(request)
    }

}
