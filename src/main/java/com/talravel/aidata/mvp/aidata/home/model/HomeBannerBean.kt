/*
 * Holds one home banner record as plain data with read-only, nullable properties: background,
 * foreground and source media, jump target, online time window, positions, rank, and creation and
 * update fields.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class HomeBannerBean(
    val backgroundType: String?,
    val backgroundUrl: String?,
    val createdAt: String?,
    val createdUser: String?,
    val createdUserName: String?,
    val foregroundType: String?,
    val foregroundUrl: String?,
    val id: String?,
    val jumpType: String?,
    val jumpUrl: String?,
    val name: String?,
    val onlineTimeEnd: String?,
    val onlineTimeStart: String?,
    val positionIdList: List<Any>?,
    val positionList: List<Any>?,
    val rank: String?,
    val remark: String?,
    val srcType: String?,
    val srcUrl: String?,
    val status: String?,
    val updatedAt: String?
)
