package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Not a data class, so equality is by identity: two beans with the same imageNum are still
 * unequal. Implementing IBatchSelectable lets it be passed wherever that type is expected.
 */
class BasePictureBean(
    val imageNum: Int? = null
) : IBatchSelectable {

    /**
     * Every property is nullable and defaults to null, so the DTO can be built with no arguments
     * and any absent field simply stays null. Fields typed Any? carry whatever value arrives,
     * without conversion.
     */
    data class InsDataDTO(
        val bloggerFilters: Any? = null,
        val bloggerId: String? = null,
        val bloggerName: String? = null,
        val bloggerObj: BloggerObj? = null,
        val bloggerTags: List<String>? = null,
        val commentNum: Int? = null,
        val detailUrls: String? = null,
        val imageNum: Int? = null,
        val incrementNum: Int? = null,
        val likeFansRatio: Double? = null,
        val linkRelativeRatio: Double? = null,
        val likeNum: Int? = null,
        val season: String? = null,
        val textContent: String? = null,
        val topicObjectList: Any? = null,
        val topics: List<String>? = null
    ) {
        /**
         * Nested rather than inner, so it holds no reference to an enclosing InsDataDTO. Its own
         * imageNum is independent of the two outer imageNum fields.
         */
        data class BloggerObj(
            val birthPlace: Any? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            val currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fullName: String? = null,
            val headImg: String? = null,
            val identitys: Any? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Int? = null,
            val lastBlogList: Any? = null,
            val materials: Any? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val selected: Int? = null,
            val source: Int? = null,
            val status: Int? = null,
            val styles: String? = null,
            val subscribed: Int? = null,
            val sumTags: String? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null
        )
    }
}
