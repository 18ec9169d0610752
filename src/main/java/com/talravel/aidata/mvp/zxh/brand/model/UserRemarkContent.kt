/*
 * Pairs a blogger id with a remark; either may be null.
 */
package com.talravel.aidata.mvp.zxh.brand.model

data class UserRemarkContent(
    val bloggerId: String?,
    val remark: String?
)
