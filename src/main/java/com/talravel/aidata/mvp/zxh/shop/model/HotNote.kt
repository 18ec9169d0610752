/*
 * Holds one hot note's author and count fields; every property is a nullable string, so counts
 * arrive as text and may be absent.
 */
package com.talravel.aidata.mvp.zxh.shop.model

data class HotNote(
    val avatar: String?,
    val collectNum: String?,
    val commentNum: String?,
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
