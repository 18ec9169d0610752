/*
 * Holds one comment's author, text, timing, like count and note id, all nullable.
 */
package com.talravel.aidata.mvp.zxh.note.model

/**
 * Both subList and each of its entries may be null.
 */
data class ZxhCommentBean(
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
        val subList: List<Sub?>?
)
