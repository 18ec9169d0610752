/*
 * Holds a list reply with its error fields; wafCheckState defaults to 0.
 */
package com.talravel.aidata.common.frame.base

data class BaseListResponse<T>(
    override var errorCode: String?,
    override var errorDesc: String?,
    val result: ArrayList<T>?,
    val success: Boolean?,
    override var wafCheckState: Int = 0,
) :BaseError, IWafCheck
