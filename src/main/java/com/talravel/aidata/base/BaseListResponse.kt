package com.talravel.aidata.base

/**
 * Like BasePageResponse, but result is a bare list and every field is nullable.
 */
data class BaseListResponse<T>(
    val errorCode: String?,
    var errorDesc: String?,
    val result: ArrayList<T>?,
    val success: Boolean?
)
