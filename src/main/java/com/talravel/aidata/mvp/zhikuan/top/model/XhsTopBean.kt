/*
 * Holds one snapshot of six ranked lists (blogs, bloggers, brands, hot words, official topics and
 * topics) plus their update time. Every list and every nested field is nullable, so readers must
 * handle missing data. As data classes, all types compare by value and support copy.
 */
package com.talravel.aidata.mvp.zhikuan.top.model

import com.talravel.aidata.mvp.zhikuan.trend.view.model.LastBlog

data class XhsTopBean(
        val updatedAt: String?,
        val xhsBlogInfoList: List<XhsBlogInfo>?,
        val xhsBloggerInfoList: List<XhsBloggerInfo>?,
        val xhsBrandInfoList: List<XhsBrandInfo>?,
        val xhsHotWordInfoList: List<XhsHotWordInfo>?,
        val xhsOfficeTopicInfoList: List<XhsOfficeTopicInfo>?,
        val xhsTopicInfoList: List<XhsTopicInfo>?
) {
    data class XhsBlogInfo(
            val blogId: String?,
            val headImg: String?,
            val incrLikeNum: Long?,
            val rank: Long?,
            val title: String?,
            val unionId: String?
    )

    /**
     * Here fansNum and blogNum are Strings, unlike the Long blogNum in XhsHotWordInfo, so numeric
     * use needs parsing. lastBlogList is a mutable ArrayList, so changes made through it are seen
     * by every holder of this instance.
     */
    data class XhsBloggerInfo(
            val bloggerId: String?,
            val fansNum: String?,
            val headImg: String?,
            val incrRate: Double?,
            val nickName: String?,
            val rank: Long?,
            val sumTags: String?,
            val lastBlogList: ArrayList<LastBlog>?,
            val blogNum: String?
    )

    data class XhsBrandInfo(
            val brand: String?,
            val incrInteractNum: Long?,
            val logo: String?,
            val rank: Long?
    )

    /**
     * This type alone has no rank field, so its order can only come from its position in the list.
     */
    data class XhsHotWordInfo(
            val blogNum: Long?,
            val incrementBlogNum: Long?,
            val word: String?
    )

    data class XhsOfficeTopicInfo(
            val headImg: String?,
            val hotValue: Long?,
            val rank: Long?,
            val topicName: String?
    )

    data class XhsTopicInfo(
            val headImg: String?,
            val incrBlogNum: Long?,
            val rank: Long?,
            val topicId: String?,
            val topicName: String?
    )
}
