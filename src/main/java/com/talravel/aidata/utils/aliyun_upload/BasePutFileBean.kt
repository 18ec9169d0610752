package com.talravel.aidata.utils.aliyun_upload

/**
 * Where a file was put: the OSS bucket and object key and its public [url].
 */
data class BasePutFileBean(
    val bucketName: String,
    val objectKey: String,
    val url: String
)
