package com.talravel.aidata.mvp.zhikuan.mine.model

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * Every field is nullable, so readers must null-check each one. Only currentFlag can be
 * reassigned.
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
        val userId: Int?
)
