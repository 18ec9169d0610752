package com.talravel.aidata.mvp.zhikuan.picture.model

class PictureDetailBean {
    private var createdAt: String? = null

    class InsDataDTO {
        private val bloggerId: String? = null
        private val imageNum: Int? = null

        /**
         * Nested classes here are not inner, so a BloggerObj holds no reference to an InsDataDTO
         * or PictureDetailBean.
         */
        class BloggerObj {
            private val bloggerId: String? = null
            private val postTypes: Any? = null
            private val clothingTypes: Any? = null
            private val styles: Any? = null
            private val materials: Any? = null
            private val birthPlace: Any? = null
            private val sumTags: Any? = null
            private val inspirations: Any? = null
            private val source: Int? = null
            private val includedTime: String? = null
            private val blogTime: String? = null
            private val lastBlogList: Any? = null
            private val includerUserId: Any? = null
            private val remarksName: Any? = null
            private val fansNum: Int? = null
            private val followNum: Int? = null
            private val imageNum: Int? = null
            private val blogNum: Int? = null
            private val nickName: String? = null
            private val introduction: String? = null
            private val identitys: Any? = null
            private val headImg: String? = null
            private val fullName: String? = null
            private val region: Any? = null
            private val recommendWords: Any? = null
            private val isVerified: Int? = null
            private val selected: Int? = null
            /**
             * status, subscribed, currentSubscribed and finishedHistory are var and feed hashCode.
             * Changing one while the object sits in a hash-based set or map key moves it to a
             * different bucket.
             */
            private var status: Int? = null
            private var subscribed: Int? = null
            private var currentSubscribed: Int? = null
            private var finishedHistory: Int? = null
            private val deletedAt: Any? = null
            /**
             * This createdAt is Any?, unlike the String? createdAt on PictureDetailBean.
             */
            private val createdAt: Any? = null
            private val updatedAt: Any? = null
            private val updatedUserId: Any? = null

            /**
             * Folds every field in alphabetical order as result * 31 + fieldHash, with a null
             * field adding 0. With only blogNum = 2 set, the result is 2 after the second step,
             * then gets multiplied by 31 once for each later field. Int overflow wraps silently.
             */
            override fun hashCode(): Int {
                // The first field seeds the result directly, so a null birthPlace starts it at 0.
                // If every field is null, the whole hash is 0.
                var result = birthPlace?.hashCode() ?: 0
                result = result * 31 + (blogNum?.hashCode() ?: 0)
                result = result * 31 + (blogTime?.hashCode() ?: 0)
                result = result * 31 + (bloggerId?.hashCode() ?: 0)
                // For the Any? fields, the hash comes from whatever runtime type the value holds,
                // so two equal-looking values of different types can hash differently.
                result = result * 31 + (clothingTypes?.hashCode() ?: 0)
                result = result * 31 + (createdAt?.hashCode() ?: 0)
                result = result * 31 + (currentSubscribed?.hashCode() ?: 0)
                result = result * 31 + (deletedAt?.hashCode() ?: 0)
                result = result * 31 + (fansNum?.hashCode() ?: 0)
                result = result * 31 + (finishedHistory?.hashCode() ?: 0)
                result = result * 31 + (followNum?.hashCode() ?: 0)
                result = result * 31 + (fullName?.hashCode() ?: 0)
                result = result * 31 + (headImg?.hashCode() ?: 0)
                result = result * 31 + (identitys?.hashCode() ?: 0)
                result = result * 31 + (imageNum?.hashCode() ?: 0)
                result = result * 31 + (includedTime?.hashCode() ?: 0)
                result = result * 31 + (includerUserId?.hashCode() ?: 0)
                result = result * 31 + (inspirations?.hashCode() ?: 0)
                result = result * 31 + (introduction?.hashCode() ?: 0)
                result = result * 31 + (isVerified?.hashCode() ?: 0)
                result = result * 31 + (lastBlogList?.hashCode() ?: 0)
                result = result * 31 + (materials?.hashCode() ?: 0)
                result = result * 31 + (nickName?.hashCode() ?: 0)
                result = result * 31 + (postTypes?.hashCode() ?: 0)
                result = result * 31 + (recommendWords?.hashCode() ?: 0)
                result = result * 31 + (region?.hashCode() ?: 0)
                result = result * 31 + (remarksName?.hashCode() ?: 0)
                result = result * 31 + (selected?.hashCode() ?: 0)
                result = result * 31 + (source?.hashCode() ?: 0)
                result = result * 31 + (status?.hashCode() ?: 0)
                result = result * 31 + (styles?.hashCode() ?: 0)
                result = result * 31 + (subscribed?.hashCode() ?: 0)
                result = result * 31 + (sumTags?.hashCode() ?: 0)
                result = result * 31 + (updatedAt?.hashCode() ?: 0)
                result = result * 31 + (updatedUserId?.hashCode() ?: 0)
                return result
            }

            /**
             * Lists fields in the same alphabetical order as hashCode. A null field prints as
             * "null".
             */
            override fun toString(): String {
                return "BloggerObj(birthPlace=$birthPlace, blogNum=$blogNum, blogTime=$blogTime" +
                        ", bloggerId=$bloggerId, clothingTypes=$clothingTypes, createdAt=$createdAt" +
                        ", currentSubscribed=$currentSubscribed, deletedAt=$deletedAt, fansNum=" +
                        "$fansNum, finishedHistory=$finishedHistory, followNum=$followNum, fullName=" +
                        "$fullName, headImg=$headImg, identitys=$identitys, imageNum=$imageNum" +
                        ", includedTime=$includedTime, includerUserId=$includerUserId, inspirations=" +
                        "$inspirations, introduction=$introduction, isVerified=$isVerified" +
                        ", lastBlogList=$lastBlogList, materials=$materials, nickName=$nickName" +
                        ", postTypes=$postTypes, recommendWords=$recommendWords, region=$region" +
                        ", remarksName=$remarksName, selected=$selected, source=$source, status=" +
                        "$status, styles=$styles, subscribed=$subscribed, sumTags=$sumTags" +
                        ", updatedAt=$updatedAt, updatedUserId=$updatedUserId)"
            }
        }
    }
}
