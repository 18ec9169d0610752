/*
 * Holds one group record with its counts, timestamps and flags; all twenty properties are nullable
 * but have no defaults, so every argument must be passed.
 */
package com.talravel.aidata.mvp.aidata.mine.model

data class BloggerInGroupBean(
        val bloggerList: List<Any>?,
        val bloggerNum: Int?,
        val cooperation: Int?,
        val coverImgUrl: String?,
        val createdAt: String?,
        val creator: Any?,
        val deletedAt: String?,
        val groupName: String?,
        val id: String?,//分组id
        var inGroup: Int?,//是否在组内
        val isDefault: Int?,
        val remark: String?,
        val sourceType: Int?,
        val status: Int?,
        val teamId: Int?,
        val updatedAt: String?,
        val userId: Int?,
        val userList: List<Any>?,//团队成员
        val userName: String?,
        val userNum: Int?
)
