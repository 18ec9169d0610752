/*
 * Holds one date's collect, comment, interaction, like and share counts, all as nullable strings.
 */
package com.talravel.aidata.mvp.zxh.note.model

/**
 * Only the last three fields can be reassigned after construction, and each defaults to an empty
 * string.
 */
data class ZxhNoteDetailTrendBean (
    val collectNum: String?,
    val commentNum: String?,
    val date: String?,
    val interactionNum: String?,
    val likeNum: String?,
    val shareNum: String?,
    var currentValue: String? = "",
    var currentType: String? = "",
    var totalValue: String? = ""
)
