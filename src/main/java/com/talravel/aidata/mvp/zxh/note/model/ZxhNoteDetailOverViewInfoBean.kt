/*
 * Holds aggregate collect, comment, interaction, like and share totals, each as a nullable string.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class ZxhNoteDetailOverViewInfoBean (
    val aggCollectNum: String?,
    val aggCommentNum: String?,
    val aggInteractionNum: String?,
    val aggLikeNum: String?,
    val aggShareNum: String?
)
