package com.talravel.aidata.utils.aliyun_upload.model.repository

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.talravel.aidata.App
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.network.api.HttpUrl
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.aliyun_upload.model.entity.InspirationDto
import io.reactivex.Flowable

/**
 * The server side of uploading pictures into an inspiration: OSS credentials, and handing the
 * uploaded pictures to the inspiration, one by one or as one style.
 */
class UploadInspirationRepository(private val mRetrofitHelper: RetrofitHelper) {

    companion object {
        /** The OSS endpoint and bucket the pictures are put to. */
        val OSS_END_POINT: String get() = HttpUrl.getOssEndpoint()
        const val OSS_BUCKET_NAME = "zhiyi-image"

        /** Object keys of uploaded inspiration pictures start with this folder. */
        const val OSS_OBJECT_FOLDER = "self-selected/"
    }

    /**
     * An OSS client signed with fresh STS credentials from the server. Errors when the server
     * refuses (for example when no uploads are left) or sends no credentials.
     */
    fun createOssClient(): Flowable<OSSClient> =
        mRetrofitHelper.getOssToken().map {
            val sign = it.result?.sign
            if (it.success != true || sign == null) {
                throw IllegalStateException(it.errorDesc ?: "获取上传凭证失败")
            }
            val credentialProvider = OSSStsTokenCredentialProvider(
                sign.AccessKeyId, sign.AccessKeySecret, sign.SecurityToken
            )
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000
            conf.socketTimeout = 15 * 1000
            conf.maxConcurrentRequest = 3
            conf.maxErrorRetry = 2
            conf.ipWithHeader = HttpUrl.getOssIpWithHeader()
            OSSClient(App.instance, OSS_END_POINT, credentialProvider, conf)
        }

    /**
     * Adds one uploaded picture to the inspiration. The body is
     * {"inspirationId", "inspirationName", "imgList": [{"url", "width", "height"}]}.
     */
    fun uploadSinglePicture(
        inspirationId: String,
        inspirationName: String?,
        url: String,
        width: Int,
        height: Int
    ): Flowable<Boolean> {
        val body = linkedMapOf<String, Any?>(
            "inspirationId" to inspirationId,
            "inspirationName" to inspirationName,
            "imgList" to listOf(imageOf(url, width, height))
        )
        return mRetrofitHelper.uploadIntoInspiration(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(body)))
            .map {
                if (it.success != true) {
                    throw IllegalStateException(it.errorDesc ?: "上传失败")
                }
                true
            }
    }

    /**
     * Creates one style in the inspiration from uploaded pictures. The body is
     * {"inspirationId", "inspirationName", "mainUrl", "imgList": [{"url", "width", "height"}]}
     * plus the caller's extra params (e.g. key_style_desc).
     */
    fun uploadStyle(
        inspirationId: String,
        inspirationName: String?,
        mainUrl: String?,
        images: List<Triple<String, Int, Int>>,
        extraParams: Map<String, Any?>
    ): Flowable<InspirationDto> {
        val body = linkedMapOf<String, Any?>()
        body.putAll(extraParams)
        body["inspirationId"] = inspirationId
        body["inspirationName"] = inspirationName
        body["mainUrl"] = mainUrl
        body["imgList"] = images.map { imageOf(it.first, it.second, it.third) }
        return mRetrofitHelper.uploadStyleWithMultiImage(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(body)))
            .map {
                if (it.success != true) {
                    throw IllegalStateException(it.errorDesc ?: "上传失败")
                }
                it.result ?: InspirationDto(inspirationId = inspirationId, mainUrl = mainUrl)
            }
    }

    private fun imageOf(url: String, width: Int, height: Int) =
        linkedMapOf<String, Any?>("url" to url, "width" to width, "height" to height)
}
