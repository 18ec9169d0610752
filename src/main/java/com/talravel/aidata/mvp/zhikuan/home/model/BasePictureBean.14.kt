package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Equality, hashCode and copy cover only imageNum, so any two beans with the same imageNum are
 * equal, including two with imageNum null. Nested classes add nothing to this.
 */
data class BasePictureBean(
        private val imageNum: Int? = null
): IBatchSelectable {

    /**
     * Nested, not inner, so it holds no reference to a BasePictureBean. Every parameter defaults
     * to null, which gives a no-argument constructor; counts are Int? so a missing value stays
     * distinct from zero.
     */
    data class WeiboDataDTO(
        val articleId: String? = null,
        val bloggerFilters: List<Any?>? = null,
        val bloggerId: String? = null,
        val bloggerName: String? = null,
        val bloggerObj: BloggerObj? = null,
        val bloggerTags: List<Any?>? = null,
        val commentNum: Int? = null,
        val detailUrls: String? = null,
        val forwardNum: Int? = null,
        val hasItem: Int? = null,
        val imageNum: Int? = null,
        val likeNum: Int? = null,
        val pcArticleId: String? = null,
        val saleItemIdList: String? = null,
        val season: String? = null,
        val storeItemDOList: List<Any?>? = null,
        val textContent: String? = null,
    ) {
        /**
         * A plain class, not a data class. It compares by identity, so WeiboDataDTO equality only
         * matches when both share the same BloggerObj instance.
         */
        class BloggerObj(
            val birthPlace: Any? = null,
            val birthday: String? = null,
            val blogNum: Int? = null,
            val blogTime: String? = null,
            val bloggerId: String? = null,
            val bloggerTag: String? = null,
            val bloggerType: Int? = null,
            val bloggerUrl: String? = null,
            val clothingTypes: String? = null,
            val createdAt: Any? = null,
            val currentSubscribed: Int? = null,
            val deletedAt: Any? = null,
            val fansNum: Int? = null,
            val finishedHistory: Int? = null,
            val followNum: Int? = null,
            val fromPlace: String? = null,
            val fullName: Any? = null,
            val gender: String? = null,
            val hasStore: Int? = null,
            val headImg: String? = null,
            val identitys: String? = null,
            val imageNum: Int? = null,
            val includedTime: String? = null,
            val includerUserId: Any? = null,
            val industryCategory: String? = null,
            val inspirations: Any? = null,
            val introduction: String? = null,
            val isVerified: Any? = null,
            val lastBlogList: Any? = null,
            val legalize: Any? = null,
            val legalizeText: String? = null,
            val linksInfo: String? = null,
            val materials: Any? = null,
            val memberGrade: String? = null,
            val nickName: String? = null,
            val postTypes: String? = null,
            val recommendWords: Any? = null,
            val region: String? = null,
            val remarksName: Any? = null,
            val reviewTime: String? = null,
            val selected: Int? = null,
            val source: Any? = null,
            val status: Int? = null,
            val styles: String? = null,
            val subscribed: Int? = null,
            val sumTags: String? = null,
            val tbShopId: Any? = null,
            val updatedAt: Any? = null,
            val updatedUserId: Any? = null,
        )
    }
}
