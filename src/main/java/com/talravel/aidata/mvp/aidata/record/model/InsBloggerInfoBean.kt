/*
 * Holds one blogger's profile, counts, tags and timestamps as an immutable value, with nested
 * WatchMen entries for the people listed against it.
 */
package com.talravel.aidata.mvp.aidata.record.model

/**
 * Every property is nullable, so readers must handle null for each one. Fields named isPrivate,
 * isRecommend and isVerified are Int? rather than Boolean?, and lastBlogList holds untyped
 * elements that callers must cast. Equality and copy cover all of these properties.
 */
data class InsBloggerInfoBean(
    val biographyLinks: String?,
    val birthPlace: String?,
    val blogMainUrl: String?,
    val blogNum: Int?,
    val blogTime: String?,
    val bloggerId: String?,
    val bloggerMainUrl: String?,
    val bloggerType: String?,
    val clothingTypes: String?,
    val createdAt: String?,
    val currentSubscribed: Int?,
    val deletedAt: String?,
    val deltaFansNum: Int?,
    val fansNum: Int?,
    val finishedHistory: Int?,
    val followNum: Int?,
    val fullName: String?,
    val headImg: String?,
    val identitys: String?,
    val imageNum: Int?,
    val includedTime: String?,
    val includerUserId: String?,
    val insItemNum: Int?,
    val inspirations: String?,
    val introduction: String?,
    val isPrivate: Int?,
    val isRecommend: Int?,
    val isVerified: Int?,
    val keyRecommendTag: String?,
    val lastBlogList: List<Any?>?,
    val lastImgNum: Int?,
    val materials: String?,
    val nickName: String?,
    val postTypes: String?,
    val recommendWords: String?,
    val region: String?,
    val remarksName: String?,
    val selected: Int?,
    val shieldStatus: Int?,
    val source: Int?,
    val status: Int?,
    val styles: String?,
    val sumTags: String?,
    val cover: String?,
    val logo: String?,
    val updatedAt: String?,
    val updatedUserId: Int?,
    val userBlackBloggerFlag: Boolean?,
    val watchMen: List<WatchMen?>?,
) {
    /**
     * Being nested, it is referred to elsewhere as InsBloggerInfoBean.WatchMen, and all four of
     * its fields may be null.
     */
    data class WatchMen(
        val avatar: String?,
        val id: Int?,
        val name: String?,
        val remark: String?
    )
}
