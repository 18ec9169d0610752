package com.talravel.aidata.mvp.zhikuan.mine.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.LoginUserInfo
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean

/**
 * Every field is nullable, so readers must null-check each one. Only currentFlag and the trailing
 * fields (owner, share url, sub-inspirations, login user, hide flag) can be reassigned.
 */
data class InspirationBean(
        val blogIdList: List<String>?,
        val blogNum: String?,
        val cooperation: Int?,
        val coverImgUrl: String?,
        val createdAt: String?,
        var currentFlag: Int?,
        val deletedAt: Any?,
        val id: String?,
        val introduction: String?,
        val isDefault: Int?,
        val lastBlogList: List<BasePictureBean>?,
        val name: String?,
        val status: Int?,
        val userName: String?,
        val updatedAt: String?,
        val userId: Int?,
        var ownerName: String? = null,
        var shareUrl: String? = null,
        var childInspirations: List<SubInspirationBean>? = null,
        var loginUserInfo: LoginUserInfo? = null,
        // Marks an entry the team may not open; it shows the no-auth dialog instead.
        var isNeedHide: Boolean? = null
)
