/*
 * Carries the replied-to comment's author, avatar, text, time and like count, each as a nullable
 * String.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ParentCommentInfo(
    val parentCommentAvatar: String?,
    val parentCommentContent: String?,
    val parentCommentId: String?,
    val parentCommentTime: String?,
    val parentCommentUser: String?,
    val parentLikeNum: String?
)
