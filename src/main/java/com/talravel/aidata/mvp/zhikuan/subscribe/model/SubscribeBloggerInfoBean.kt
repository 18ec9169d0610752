/*
 * Holds one record of usage counts, limits, team totals, role and service details as a Kotlin data
 * class, so it gets value-based equals, hashCode, toString and copy. Nothing in the class checks a
 * count against its matching limit; callers must do any comparison and handle null on either side.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.model

/**
 * Every parameter is nullable and defaults to null, so the class can be built with no arguments
 * and any field may be absent. Only includingBloggerNum and successBloggerNum are var and can
 * change after construction. permIdList and roleLevel are typed as Any, so callers must cast them.
 */
data class SubscribeBloggerInfoBean(
    val blogLimit: Int? = null,
    val blogNum: Int? = null,
    val bloggerGroupLimit: Int? = null,
    val bloggerGroupNum: Int? = null,
    val bloggerLimit: Int? = null,
    var includingBloggerNum: Int? = null,
    val bloggerNum: Int? = null,
    var successBloggerNum: Int? = null,
    val brandNum: Int? = null,
    val businessBd: String? = null,
    val channel: Int? = null,
    val comment: String? = null,
    val createdAt: String? = null,
    val days: Int? = null,
    val deletedAt: String? = null,
    val id: Int? = null,
    val industryLimit: String? = null,
    val inspirationLimit: Int? = null,
    val inspirationNum: Int? = null,
    val ipUpperLimit: Int? = null,
    val isNewUserPrivilege: Int? = null,
    val isRealPay: Int? = null,
    val memberUpperLimit: Int? = null,
    val monitorItemLimit: Int? = null,
    val monitorShopLimit: Int? = null,
    val permIdList: List<Any>? = null,
    val permJson: String? = null,
    val roleId: Int? = null,
    val roleLevel: Any? = null,
    val roleType: Int? = null,
    val serviceEndTime: String? = null,
    val serviceStartTime: String? = null,
    val shopType: String? = null,
    val signTime: String? = null,
    val status: Int? = null,
    val teamBlogNum: Int? = null,
    val teamBloggerGroupNum: Int? = null,
    val teamBloggerNum: Int? = null,
    val teamBrandNum: Int? = null,
    val teamId: Int? = null,
    val teamInspirationNum: Int? = null,
    val teamTopicNum: Int? = null,
    val topicLimit: Int? = null,
    val topicNum: Int? = null,
    val updatedAt: String? = null,
    val brandLimit: Int?= null
)
