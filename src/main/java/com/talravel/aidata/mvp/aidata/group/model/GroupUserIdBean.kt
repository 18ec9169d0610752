package com.talravel.aidata.mvp.aidata.group.model

/**
 * 分组共享成员：请求体 userList 的一项。
 */
data class GroupUserIdBean(
    val userId: String
)
