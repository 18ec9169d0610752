/*
 * One comment's author, text, time, likes and labels, nesting a nullable NoteInfo for its note and
 * a nullable ParentCommentInfo for its parent comment.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class Sub(
    val commentAvatar: String?,
    val commentContent: String?,
    val commentId: String?,
    val commentPurpose: String?,
    val commentSentiment: String?,
    val commentTime: String?,
    val commentType: String?,
    val commentUser: String?,
    val likeNum: String?,
    val noteId: String?,
    val noteInfo: NoteInfo?,
    val parentCommentInfo: ParentCommentInfo?
)
