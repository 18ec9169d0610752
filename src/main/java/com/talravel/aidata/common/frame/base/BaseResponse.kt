/*
 * Holds a single-result reply plus an integer code; wafCheckState defaults to 0.
 */
package com.talravel.aidata.common.frame.base

data class BaseResponse<T>(
    override var errorCode: String?,
    override var errorDesc: String?,
    val result: T?,
    val success: Boolean?,
    val code: Int?,
    override var wafCheckState: Int = 0,
) :BaseError,IWafCheck{


}
