package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Equality and hashCode only see imageNum, so two beans with the same imageNum, including two
 * nulls, are equal in sets and maps.
 */
data class BasePictureBean(
    private val imageNum: Int?,
) : IBatchSelectable {

    /**
     * Not a data class, so instances compare by identity. Both fields are private and the class
     * declares no members, so nothing outside can read them.
     */
    class WeiboDataDTO(

        private val bloggerId: String?,

        private val imageNum: Int?,

        ) {

        /**
         * Nested rather than inner, so it holds no reference to a WeiboDataDTO. Equality compares
         * every field, including the Any? ones.
         */
        data class BloggerObj(
            val birthPlace: Any?,
            val birthday: String?,
            val blogNum: Int?,
            val blogTime: String?,
            val bloggerId: String?,
            val bloggerTag: String?,
            val bloggerType: Int?,
            val bloggerUrl: String?,
            val clothingTypes: String?,
            val createdAt: Any?,
            val currentSubscribed: Int?,
            val deletedAt: Any?,
            val fansNum: Int?,
            val finishedHistory: Int?,
            val followNum: Int?,
            val fromPlace: String?,
            val fullName: Any?,
            val gender: String?,
            val hasStore: Int?,
            val headImg: String?,
            val identitys: String?,
            val imageNum: Int?,
            val includedTime: String?,
            val includerUserId: Any?,
            val industryCategory: String?,
            val inspirations: Any?,
            val introduction: String?,
            val isVerified: Any?,
            val lastBlogList: Any?,
            val legalize: Any?,
            val legalizeText: String?,
            val linksInfo: String?,
            val materials: Any?,
            val memberGrade: String?,
            val nickName: String?,
            val postTypes: String?,
            val recommendWords: Any?,
            val region: String?,
            val remarksName: Any?,
            val reviewTime: String?,
            val selected: Int?,
            val source: Any?,
            val status: Int?,
            val styles: String?,
            val subscribed: Int?,
            val sumTags: String?,
            val tbShopId: Any?,
            val updatedAt: Any?,
            val updatedUserId: Any?
        )
    }

}
