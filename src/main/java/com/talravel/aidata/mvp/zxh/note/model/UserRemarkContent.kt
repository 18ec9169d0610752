/*
 * Pairs a blogger id with a remark text; either may be null.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class UserRemarkContent(
    val bloggerId: String?,
    val remark: String?
)
