/*
 * Holds one record of a blogger's post as an immutable data class, with equality, copy and
 * toString generated from its properties, each of which is nullable.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.model

/**
 * detailUrls and saleItemIdList are typed as single Strings, while bloggerFilters, bloggerTags and
 * storeItemDOList are untyped Lists.
 */
data class WeiboDataDTO(
    val articleId: String?,
    val bloggerFilters: List<Any>?,
    val bloggerId: String?,
    val bloggerName: String?,
    val bloggerObj: BloggerObjX?,
    val bloggerTags: List<Any>?,
    val commentNum: Int?,
    val detailUrls: String?,
    val forwardNum: Int?,
    val hasItem: Int?,
    val imageNum: Int?,
    val likeNum: Int?,
    val pcArticleId: String?,
    val saleItemIdList: String?,
    val season: String?,
    val storeItemDOList: List<Any?>?,
    val textContent: String?
)
