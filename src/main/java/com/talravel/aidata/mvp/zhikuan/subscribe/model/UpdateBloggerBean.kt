/*
 * Holds a blogger record as plain immutable values, with its most recent blog entries nested
 * inside it. Each entry carries image metadata, labelled boxes and an optional block of post
 * details. The code has no methods, so callers only read the properties, or use copy to build
 * changed instances.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

/**
 * Every property is nullable and defaults to null except updateType, which defaults to 0, so an
 * instance can be built from any subset of arguments. Properties typed Any? accept any value and
 * need a type check before use. nickName and nickname are two separate properties.
 */
data class UpdateBloggerBean(
    val birthPlace: Any? = null,
    val blogNum: Int? = null,
    val blogTime: String? = null,
    val bloggerId: String? = null,
    val clothingTypes: String? = null,
    val currentSubscribed: Int? = null,
    val fansNum: String? = null,
    val finishedHistory: Int? = null,
    val followNum: String? = null,
    val fullName: String? = null,
    val headImg: String? = null,
    val identitys: String? = null,
    val imageNum: Int? = null,
    val includedTime: String? = null,
    val includerUserId: Any? = null,
    val inspirations: Any? = null,
    val introduction: String? = null,
    val isVerified: Int? = null,
    val lastBlogList: List<LastBlog>? = null,
    val materials: Any? = null,
    val nickName: String? = null,
    val nickname: String? = null,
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
    val updatedUserId: Any? = null,
    val updateType: Int? = 0,
    val sourceType: Int? = null,
) {
    /**
     * lastBlogList can be null or empty, and both states can be told apart. Nested instances take
     * part in the outer class's generated equals and hashCode.
     */
    data class LastBlog(
        val boxLabelRetList: List<BoxLabelRet>? = null,
        val brandSelectedDataDTO: Any? = null,
        val dupWith: Any? = null,
        val height: Int? = null,
        val imageFilters: List<String>? = null,
        val imageGroupEntityId: String? = null,
        val imageGroupIndex: Int? = null,
        val insDataDTO: InsDataDTO? = null,
        val mainUrl: String? = null,
        val platformId: Int? = null,
        val runwayDataDTO: Any? = null,
        val sortValues: List<String>? = null,
        val sourceTime: String? = null,
        val symbolClusterBucket: String? = null,
        val unionId: String? = null,
        val weiboDataDTO: Any? = null,
        val width: Int? = null
    ) {
        /**
         * The four box coordinates are stored as strings, so numeric use needs a null check and a
         * conversion, and a value that is not a number fails at that conversion.
         */
        data class BoxLabelRet(
            val boxId: String? = null,
            val labelArray: List<String>? = null,
            val xmax: String? = null,
            val xmin: String? = null,
            val ymax: String? = null,
            val ymin: String? = null
        )

        /**
         * Counts such as likeNum and commentNum are nullable Ints, so a missing count is null
         * rather than 0.
         */
        data class InsDataDTO(
            val bloggerFilters: Any? = null,
            val bloggerId: String? = null,
            val bloggerName: String? = null,
            val bloggerObj: Any? = null,
            val bloggerTags: List<String>? = null,
            val commentNum: Int? = null,
            val detailUrls: String? = null,
            val imageNum: Int? = null,
            val likeNum: Int? = null,
            val season: String? = null,
            val textContent: String? = null,
            val topicObjectList: Any? = null,
            val topics: List<String>? = null
        )
    }
}
