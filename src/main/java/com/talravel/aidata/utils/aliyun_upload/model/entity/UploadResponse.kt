package com.talravel.aidata.utils.aliyun_upload.model.entity

/**
 * The result of putting one picture to OSS: its object key in [bucketName], the public [url]
 * and the ETag OSS returned.
 */
data class UploadResponse(
    val bucketName: String,
    val objectKey: String,
    val url: String,
    val eTag: String?,
    val requestId: String?
)
