/*
 * Holds one notice, with its title, brief, full content, publish time and status, plus creation
 * and update metadata, all as nullable strings.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class NoticeBean(
    val brief: String?,
    val content: String?,
    val createdAt: String?,
    val createdUser: String?,
    val createdUserName: String?,
    val id: String?,
    val publishTime: String?,
    val status: String?,
    val title: String?,
    val updatedAt: String?
)
