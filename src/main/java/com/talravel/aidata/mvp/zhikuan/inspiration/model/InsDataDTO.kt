/*
 * Immutable holder for one blogger post record: author fields, text, counts and untyped lists.
 * Every property is nullable, so readers must handle missing values.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * The four List<Any?> properties have no element type, so callers must check and cast each element
 * themselves.
 */
data class InsDataDTO(
    val bloggerFilters: List<Any?>?,
    val bloggerId: String?,
    val bloggerName: String?,
    val bloggerObj: BloggerObj?,
    val bloggerTags: List<Any?>?,
    val commentNum: Int?,
    val detailUrls: String?,
    val imageNum: Int?,
    val likeNum: Int?,
    val season: String?,
    val textContent: String?,
    val topicObjectList: List<Any?>?,
    val topics: List<Any?>?
)
