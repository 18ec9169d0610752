/*
 * Holds one site's detail record as a data class, so equality, hashing and copy all come from the
 * listed constructor fields.
 */
package com.talravel.aidata.mvp.zhikuan.site.model

/**
 * Every field is nullable, so any may be absent; the Any-typed lists and topFlag leave their
 * element shapes to whatever reads them.
 */
data class SiteDetailInfoBean(
    val brandOfficial: String?,
    val cover: String?,
    val currentSubscribed: Int?,
    val entityList: String?,
    val from: String?,
    val hasDetail: String?,
    val ifTop: String?,
    val imgNum: String?,
    val imgNum30d: String?,
    val includeTime: String?,
    val introduction: String?,
    val lastUnionIdList: List<Any?>?,
    val onlineBussiness: String?,
    val platformClassificationList: List<String?>?,
    val platformId: String?,
    val platformLocation: String?,
    val platformName: String?,
    val recentImages: List<Any?>?,
    val subscribedTime: String?,
    val topFlag: Any?,
    val updateTime: String?,
    val visitTime: String?,
    val watchMen: List<Any?>?,
    val weight: String?
)
