package com.talravel.aidata.base

/**
 * The same paging envelope as [com.talravel.aidata.common.frame.base.BasePageResponse]; this name
 * joins it.
 */
typealias BasePageResponse<T> = com.talravel.aidata.common.frame.base.BasePageResponse<T>
