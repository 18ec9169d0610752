/*
 * Holds five nullable strings; as a plain class it compares by identity, not by field values.
 */
package com.talravel.aidata.mvp.zxh.brand.model

class ExtraInfo(
    val avatar: String?,
    val nickname: String?,
    val redId: String?,
    val xhsUserId: String?,
    val fanNum: String?
)
