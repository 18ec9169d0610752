package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * A plain class, not a data class, so equality is by identity. Only boxLabelRet, customTagArray,
 * insData and pushTime are readable from outside, and every field may be null.
 */
class PictureDetailBean(
    private  val authenticate:String?,
    private val articleClass: Any?,
    private val articleClassName: String?,
    private val articlePrice: ArticlePrice?,
    private val articleTags: List<Any>?,
    private val bloggerId: String?,
    private val bloggerName: String?,
    val boxLabelRet: List<BoxLabelRet>?,
    private val contentComment: String?,
    private val contentLike: String?,
    private val contentType: String?,
    val customTagArray: List<Any>?,
    private val emotionValue: String?,
    private val followersNum: String?,
    private val inkinaId: String?,
    private val inkinaUrl: Any?,
    private val inkinaUrls: List<Any?>?,
    val insData: InsDataDTO?,
    val pushTime: String?,
    private val releaseTime: String?,
    private val snap: Snap?,
    private val thirdPartId: String?
) {
    data class ArticlePrice(
        private val casePrice: Any?,
        private val imagePrice: Any?,
        private val picturePrice: Any?,
        private val textPrice: Any?,
        private val videoPrice: Any?
    )

    /**
     * Every field defaults to null, so any subset can be supplied. includedFlag is the only var.
     */
    data class InsDataDTO(
        val bloggerFilters: Any?=null,
        val blogUrl: String?=null,
        val bloggerId: String?=null,
        val bloggerName: String?=null,
        val bloggerObj: BloggerObj?=null,
        val bloggerTags: List<Any>?=null,
        val commentNum: Int?=null,
        val detailUrls: String?=null,
        val imageNum: Int?=null,
        val likeNum: Int?=null,
        val season: String?=null,
        val textContent: String?=null,
        val topicObjectList: Any?=null,
        val topics: List<String>?=null,
        var includedFlag: String? =null
    ) {
        class BloggerObj(
            private val birthPlace: Any?,
            private val blogNum: Int?,
            private val blogTime: String?
        )
    }

    class Snap(
        private val clientType: String?
    )
    /**
     * Box bounds are kept as strings, so callers must parse them before use. isSelected defaults
     * to false and is a var, so selection state can change after construction.
     */
    data class BoxLabelRet(
        var finalLabelArray: List<FinalLabelArray>?=null,
        val labelArray: List<String>?=null,
        val xmax: String?=null,
        val xmin: String?=null,
        val ymax: String?=null,
        val ymin: String?=null,
        val rootCategory: String?=null,
        val category: String?=null,
        var isSelected:Boolean=false
    ){
        /**
         * tagArray is a var holding an ArrayList, so both the reference and its contents can
         * change.
         */
        data class FinalLabelArray(
            val color: String?=null,
            val colorNumber: String?=null,
            val tag: String?=null,
            val type: Int?=null,
            var tagArray:ArrayList<String>?=null)
    }
}
