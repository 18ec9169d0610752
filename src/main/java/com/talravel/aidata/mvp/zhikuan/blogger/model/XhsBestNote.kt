/*
 * Models a single note with its counters, cover image, publish time and text; the class adds no
 * behavior beyond data-class equality, copying and toString.
 */
package com.talravel.aidata.mvp.zhikuan.blogger.model

data class XhsBestNote(
    val blogId: String?, // 笔记ID
    val bloggerId: String?,
    val brandList: List<Any>?,
    val collectNum: Long, // 收藏量
    val commentNum: Long, // 评论量
    val fansNum: Long,
    val isBusiness: Long, // 是否商业推广
    val likeNum: Long, // 点赞量
    val mainUrl: String?, // 主图地址
    val publishTime: String?, // 发布时间
    val searchWordList: List<Any>?,
    val title: String?,
    val topicList: List<Any>?,
    val wordList: List<Any>?,
    val content: String?,
    val noteType: String?
)
