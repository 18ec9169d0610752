/*
 * Carries one tag record, with ids, status and team as nullable Ints but timestamps kept as
 * strings.
 */
package com.talravel.aidata.mvp.zhikuan.picture.model

data class PicTagBean(
    val createdAt: String?,
    val id: Int?,
    val status: Int?,
    val tagName: String?,
    val tagNamePinyin: String?,
    val teamId: Int?,
    val updatedAt: String?,
    val userId: Int?
)
