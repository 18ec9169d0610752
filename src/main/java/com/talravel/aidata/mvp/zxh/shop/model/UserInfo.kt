/*
 * Holds a user's profile and follower figures; all six properties are nullable strings.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class UserInfo(
    val avatar: String?,
    val avgInteractionNum30day: String?,
    val fanNum: String?,
    val nickname: String?,
    val redId: String?,
    val xhsUserId: String?
)
