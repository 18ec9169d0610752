package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * The logged-in user's standing in an inspiration: role "0"/"-1" is a visitor, "1" reviewer,
 * "2" owner, "3" collector, "4" viewer. inspirationPermissions holds permission codes such as
 * "F02" or "FC03"; BaseSubscriber strips their "_CREATOR" suffix.
 */
data class LoginUserInfo(
    var role: String? = null,
    var inspirationPermissions: ArrayList<String>? = null
)
