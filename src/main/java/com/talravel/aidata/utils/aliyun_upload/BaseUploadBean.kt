package com.talravel.aidata.utils.aliyun_upload

/**
 * One file being uploaded: the local [filePath] and the task [data] it belongs to.
 */
open class BaseUploadBean<T>(
    val filePath: String,
    val data: T
)
