/*
 * Carries a blogger's aggregate note figures as immutable values: Double averages and ratios, Long
 * counts and maxima, and three nullable lists of per-note entries.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

data class XhsNoteBasicDataBean(
    val averageCollectNum: Double,
    val averageCommentNum: Double,
    val averageLikeNum: Double,
    val averageRatio: Double,
    val blogNum: Long,
    val collectTop3List: List<XhsBlogTop3Info>?,
    val commentTop3List: List<XhsBlogTop3Info>?,
    val likeTop3List: List<XhsBlogTop3Info>?,
    val maxCollectNum: Long,
    val maxCommentNum: Long,
    val maxLikeNum: Long,
    val maxRatio: Double
) {

    /**
     * One note's entry in those lists; its text fields and lists are nullable, so callers must
     * handle null, while every count is a non-null Long.
     */
    data class XhsBlogTop3Info(
        val blogId: String?,
        val bloggerId: String?,
        val brandList: List<Any>?,
        val collectNum: Long,
        val commentNum: Long,
        val createTime: String?,
        val fansNum: Long,
        val incrementNum: Long,
        val isBusiness: Long,
        val likeNum: Long,
        val mainUrl: String?,
        val publishTime: String?,
        val searchWordList: List<Any>?,
        val title: String?,
        val topicList: List<Any>?,
        val wordList: List<Any>?
    )
}
