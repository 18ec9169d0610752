/*
 * Carries one comment record as a data class whose thirteen fields are all nullable strings, so
 * ids and timestamps arrive untyped.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

/**
 * Equality and copy cover all thirteen fields.
 */
data class PicCommentBean(
    val collectOrSampleId: String?,
    val commentDesc: String?,
    val content: String?,
    val createdAt: String?,
    val id: String?,
    val responseUserAvatar: String?,
    val responseUserId: String?,
    val responseUserName: String?,
    val status: String?,
    val userAvatar: String?,
    val userId: String?,
    val userName: String?,
    val viewed: String?
)
