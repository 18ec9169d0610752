/*
 * Holds one blogger record as a Kotlin data class, with most values kept as nullable strings and
 * recent posts typed with the nested LastBlog class from CommonBloggerBean.
 */
package com.talravel.aidata.mvp.aidata.search.model

import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean

/**
 * Only userId is non-null, so it must always be supplied, and only bloggerId is a var, so it alone
 * can be reassigned after construction. nickName and nickname are separate properties. The
 * generated equals, hashCode and copy cover every constructor property, including both lists.
 */
data class GuessBloggerBean(
    val biographyLinks: String?,
    val birthPlace: String?,
    val blogNum: String?,
    val blogTime: String?,
    var bloggerId: String?,
    val clothingTypes: String?,
    val createdAt: String?,
    val currentSubscribed: String?,
    val deletedAt: String?,
    val deltaFansNum: String?,
    val fansNum: String?,
    val finishedHistory: String?,
    val followNum: String?,
    val fullName: String?,
    val headImg: String?,
    val identitys: String?,
    val imageNum: String?,
    val includedTime: String?,
    val includerUserId: String?,
    val insItemNum: String?,
    val inspirations: String?,
    val introduction: String?,
    val isPrivate: String?,
    val isVerified: String?,
    val lastBlogList: List<CommonBloggerBean.LastBlog>?,
    val materials: String?,
    val nickName: String?,
    val nickname: String?,
    val postTypes: String?,
    val bloggerName: String?,
    val recommendWords: String?,
    val region: String?,
    val remarksName: String?,
    val selected: String?,
    val source: String?,
    val sourceType: String?,
    val status: String?,
    val styles: String?,
    val subscribedTime: String?,
    val sumTags: String?,
    val updatedAt: String?,
    val redId: String?,
    val updatedUserId: String?,
    val watchMen: List<Any>?,
    val userId: String
)
