/*
 * Fetches an OSS client, compresses the picture and starts an asynchronous put, in that order, and
 * reports each stage to the base class's callback through a main-thread handler. The flag shared
 * across threads is isStopped. It is checked before compressing, again after the put is issued,
 * and again when each posted callback runs, so nothing is reported after pause or cancel. compress
 * writes the cache path, dimensions and size back onto the task.
 */
package com.talravel.aidata.utils.aliyun_upload.support.request

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.talravel.aidata.App
import com.talravel.aidata.utils.aliyun_upload.model.entity.BaseUploadRequest
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import com.talravel.aidata.utils.aliyun_upload.model.entity.UploadResponse
import com.talravel.aidata.utils.aliyun_upload.model.repository.UploadInspirationRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Uploads the picture of one task: scales it to at most [MAX_SIDE] pixels on its longer side,
 * re-encodes it as JPEG into the cache, then puts it to OSS with fresh credentials. Results and
 * [onProgress] run on the main thread.
 */
class OssImageUploadRequest(
    transmitInfo: StyleTransmitInfo,
    private val mRepository: UploadInspirationRepository,
    private val onProgress: (request: OssImageUploadRequest, currentSize: Long, totalSize: Long) -> Unit
) : BaseUploadRequest(transmitInfo) {

    companion object {
        /**
         * Longer-side limit in pixels; both the sampling loop and the final scaling in compress
         * work against it.
         */
        private const val MAX_SIDE = 2048
        private const val JPEG_QUALITY = 85
        /**
         * Subfolder of the app cache that holds the compressed JPEGs.
         */
        private const val COMPRESS_DIR = "style_upload"
    }

    private val mMainHandler = Handler(Looper.getMainLooper())
    private var mDisposable: Disposable? = null
    /**
     * Assigned only once the put is issued, so onStop finds it null if it runs earlier; the check
     * after asyncPutObject covers that gap.
     */
    private var mTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * The isStopped check happens when the action runs on the main thread, so a result queued just
     * before pause or cancel is dropped.
     */
    private fun post(action: () -> Unit) {
        mMainHandler.post {
            if (!isStopped) action()
        }
    }

    override fun onStart() {
        post { mCallback?.onStartCompress(this) }
        mDisposable = mRepository.createOssClient()
            .subscribeOn(Schedulers.io())
            .subscribe({ client ->
                if (isStopped) return@subscribe
                // When compression fails, no put is made and the failure's second exception only
                // carries a compression-failed message.
                val file = try {
                    compress()
                } catch (e: Exception) {
                    post { mCallback?.onUploadFailure(this, e, Exception("图片压缩失败")) }
                    return@subscribe
                }
                post { mCallback?.onStartUpload(this) }
                // The key is the folder plus imageId, or the cache file name when imageId is null,
                // so a retry of a task that has an imageId writes to the same key.
                val objectKey = UploadInspirationRepository.OSS_OBJECT_FOLDER + (transmitInfo.imageId ?: file.nameWithoutExtension) + ".jpg"
                val put = PutObjectRequest(UploadInspirationRepository.OSS_BUCKET_NAME, objectKey, file.absolutePath)
                put.setProgressCallback { _, currentSize, totalSize ->
                    post { onProgress(this, currentSize, totalSize) }
                }
                mTask = client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        // The response combines the public URL for bucket and key with the ETag
                        // and request id OSS returned.
                        val url = client.presignPublicObjectURL(request.bucketName, request.objectKey)
                        val response = UploadResponse(request.bucketName, request.objectKey, url, result.eTag, result.requestId)
                        post { mCallback?.onUploadSuccess(this@OssImageUploadRequest, response) }
                    }

                    // Either exception may be null here; a generic upload-failed exception
                    // replaces a missing one, since the callback takes two non-null values.
                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        post {
                            mCallback?.onUploadFailure(
                                this@OssImageUploadRequest,
                                clientException ?: Exception("上传失败"),
                                serviceException ?: Exception("上传失败")
                            )
                        }
                    }
                })
                // pause or cancel may have run while the put was being set up, when mTask was
                // still null; cancelling here makes that stop take effect.
                if (isStopped) mTask?.cancel()
            }, { error ->
                post { mCallback?.onUploadFailure(this, Exception(error.message, error), Exception(error.message)) }
            })
    }

    /**
     * Disposing stops a credential fetch still in flight; cancelling stops a put already issued.
     * Either may still be null.
     */
    override fun onStop() {
        mDisposable?.dispose()
        mTask?.cancel()
    }

    /**
     * Writes the scaled JPEG and records its path, size and dimensions on the task. A picture
     * already compressed by an earlier attempt is reused.
     */
    private fun compress(): File {
        // Reuse needs a non-empty file. Only totalSize is refreshed, so width and height stay as
        // the earlier attempt recorded them.
        val existing = transmitInfo.compressImagePath?.let { File(it) }
        if (existing != null && existing.exists() && existing.length() > 0) {
            transmitInfo.totalSize = existing.length()
            return existing
        }
        val origin = transmitInfo.originImagePath?.removePrefix("file://")
            ?: throw IllegalStateException("图片路径为空")
        // This pass reads only the dimensions, without allocating pixels; non-positive values mean
        // the file could not be decoded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(origin, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IllegalStateException("无法读取图片")
        }
        var sampleSize = 1
        // Doubles the sample size while the longer side would still reach MAX_SIDE after the next
        // halving. Example: 6000x4000 gives 6000/2=3000, so 2; 6000/4=1500 stops, and decoding
        // yields about 3000x2000.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(origin, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalStateException("无法读取图片")
        val longer = maxOf(decoded.width, decoded.height)
        val bitmap = if (longer > MAX_SIDE) {
            // Exact scaling keeps the aspect ratio: 3000x2000 times 2048/3000 gives 2048x1365. A
            // sampled longer side of 2048 or less skips it.
            val scale = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else {
            decoded
        }
        val dir = File(App.instance.cacheDir, COMPRESS_DIR)
        if (!dir.exists()) dir.mkdirs()
        // Without imageId the file is named by the current time, so each attempt writes a new
        // file.
        val file = File(dir, "${transmitInfo.imageId ?: System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        transmitInfo.compressImagePath = file.absolutePath
        transmitInfo.imageWidth = bitmap.width
        transmitInfo.imageHeight = bitmap.height
        transmitInfo.totalSize = file.length()
        // Both bitmaps are freed once the file is written; the scaled copy is a separate object
        // only when scaling took place.
        if (bitmap !== decoded) decoded.recycle()
        bitmap.recycle()
        return file
    }
}
