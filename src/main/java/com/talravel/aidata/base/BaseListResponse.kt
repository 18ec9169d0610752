package com.talravel.aidata.base

/**
 * The list envelope under its old package; the class is
 * [com.talravel.aidata.common.frame.base.BaseListResponse].
 */
typealias BaseListResponse<T> = com.talravel.aidata.common.frame.base.BaseListResponse<T>
