package com.talravel.aidata.base

/**
 * The response envelope under its old package; the class is
 * [com.talravel.aidata.common.frame.base.BaseResponse].
 */
typealias BaseResponse<T> = com.talravel.aidata.common.frame.base.BaseResponse<T>
