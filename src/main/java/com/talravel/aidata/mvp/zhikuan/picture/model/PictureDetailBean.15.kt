package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Every field is private with no accessor here, so nothing outside this class can read or set it
 * except through reflection.
 */
class PictureDetailBean {
    private var createdAt: String? = null
    /**
     * Typed Any?, so any value type is accepted and callers must check its runtime type before
     * use.
     */
    private var deletedAt: Any? = null
    private var deletionFlag: Int? = null
    private var searchKey: String? = null
    private var subCategory: String? = null
    private var updatedAt: String? = null
    private var weiboData: WeiboDataDTO? = null


    /**
     * Equality and hashCode use only bloggerId and imageNum, and two nulls compare equal.
     */
    data class WeiboDataDTO(
        val bloggerId: String?,
        val imageNum: Int?
    ) {
        /**
         * This class is only nested for naming. WeiboDataDTO holds no BloggerObj, so it is not
         * part of that class's equality. currentSubscribed and subscribed are the only var fields,
         * and changing them changes equals and hashCode, so don't change them while an instance is
         * a key in a hash set or map.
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
            var currentSubscribed: Int?,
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
            var subscribed: Int?,
            val sumTags: String?,
            val tbShopId: Int?,
            val updatedAt: Any?,
            val updatedUserId: Any?
        )
    }
}
