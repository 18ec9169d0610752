/*
 * Carries group, item, team and user ids plus order and share, all nullable.
 */
package com.talravel.aidata.mvp.aidata.shop.model

data class GroupListBean(
    val groupId: String?,
    val groupName: String?,
    val itemId: String?,
    val order: String?,
    val share: String?,
    val teamId: String?,
    val userId: String?
)
