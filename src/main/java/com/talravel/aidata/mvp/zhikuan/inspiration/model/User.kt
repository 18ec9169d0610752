package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * A member of an inspiration (creator, collaborator or marker). memberType 1 lists the member
 * before the others in the edit screen.
 */
data class User(
    var userId: String? = null,
    var userName: String? = null,
    var avatar: String? = null,
    var memberType: Int? = null
)
