/*
 * Holds one page of blogger records as plain data: the outer class carries paging counters and an
 * optional result list, and the nested class carries each blogger's profile, counts and platform
 * fields, all supplied through the constructors.
 */
package com.talravel.aidata.mvp.aidata.home.model

/**
 * The paging counters are non-null Long, but resultList may be null, so a missing list must be
 * handled apart from an empty one.
 */
data class RecentUpdateBloggerBean(
    val boundaryId: String?,
    val currentPageNo: Long,
    val needCount: Boolean?,
    val pageSize: Long,
    val param: Any?,
    val resultCount: Long,
    val resultList: List<Result>?,
    val start: Long,
    val totalPageCount: Long,
    val totallPageCount: Long
) {
    /**
     * Only bloggerId, headImg and nickName are var, and data class equals and hashCode read them.
     * Changing one of them after the object is placed in a hash-based collection changes its hash.
     */
    data class Result(
        val biographyLinks: String?,
        val birthPlace: String?,
        val blogMainUrl: String?,
        val blogNum: Long,
        val blogTime: String?,
        var bloggerId: String?,
        val bloggerMainUrl: String?,
        val bloggerType: String?,
        val clothingTypes: String?,
        val createdAt: String?,
        val currentSubscribed: Long,
        val deletedAt: String?,
        val deltaFansNum: Long,
        val fansNum: Long,
        val finishedHistory: Long,
        val followNum: Long,
        val fullName: String?,
        var headImg: String?,
        val identitys: String?,
        val imageNum: Long,
        val includedTime: String?,
        val includerUserId: String?,
        val insItemNum: Long,
        val inspirations: String?,
        val introduction: String?,
        val isPrivate: Long,
        val isRecommend: Long,
        val isVerified: Long,
        val keyRecommendTag: String?,
        val lastBlogList: List<Any?>?,
        val lastImgNum: Long,
        val materials: String?,
        var nickName: String?,
        val nickname: String?,
        val postTypes: String?,
        val recommendWords: String?,
        val region: String?,
        val remarksName: String?,
        val selected: Long,
        val shieldStatus: Long,
        val source: Long,
        val status: Long,
        val styles: String?,
        val sumTags: String?,
        val updatedAt: String?,
        val updatedUserId: Long,
        val watchMen: List<Any?>?,
        val userId: String?,
        val brand: String?,
        val logo: String?,
        val platformName: String?,
        val cover: String?,
        val platformId: String?
    )
}
