/*
 * Holds one home-page banner record, with its background and foreground images, jump target,
 * online time window, positions, rank and status.
 */
package com.talravel.aidata.mvp.aidata.home.model

/**
 * Every property is nullable, so each reader must handle null; the data class compares and copies
 * by all fields.
 */
data class HomeSelectBannerBean(
    val backgroundType: Int?,
    val backgroundUrl: String?,
    val createdAt: String?,
    val createdUser: Int?,
    val createdUserName: String?,
    val foregroundType: Int?,
    val foregroundUrl: String?,
    val id: String?,
    val jumpType: Int?,
    val jumpUrl: String?,
    val name: String?,
    val onlineTimeEnd: String?,
    val onlineTimeStart: String?,
    val positionIdList: List<Any>?,
    val positionList: List<Position>?,
    val rank: Int?,
    val remark: String?,
    val srcType: Int?,
    val srcUrl: String?,
    val status: Int?,
    val updatedAt: String?
)
