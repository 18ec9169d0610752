/*
 * Holds one note's author, picture, title and engagement counts; every field is a nullable String,
 * so counts and publish time stay unparsed text.
 */
package com.talravel.aidata.mvp.zxh.note.model

data class NoteInfo(
    val avatar: String?,
    val collectNum: String?,
    val commentNum: String?,
    val id: String?,
    val interactionNum: String?,
    val likeNum: String?,
    val nickname: String?,
    val noteId: String?,
    val picUrl: String?,
    val publishTime: String?,
    val redId: String?,
    val shareNum: String?,
    val title: String?,
    val xhsUserId: String?
)
