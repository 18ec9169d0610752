/*
 * Data holder for one inspiration list entry, with its owner id, string timestamps and recent
 * posts. All properties are nullable.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

data class InspirationListBean(
    val blogNum: Int?,
    val cooperation: Int?,
    val coverImgUrl: String?,
    val createdAt: String?,
    var currentFlag: Int?,
    val deletedAt: String?,
    val id: Int?,
    val introduction: String?,
    val isDefault: Int?,
    val lastBlogList: List<LastBlog?>?,
    val name: String?,
    val status: Int?,
    val updatedAt: String?,
    val userId: Int?
)
