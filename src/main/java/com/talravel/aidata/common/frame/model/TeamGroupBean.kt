package com.talravel.aidata.common.frame.model

/**
 * A team's group (of shops, goods, hosts ...). Every field has a default, so the bean can be built
 * with no arguments; isSelected is the local pick state in lists.
 */
data class TeamGroupBean(
    val groupId: String? = null,
    var groupName: String? = null,
    val share: String? = null,
    val createdTime: String? = null,
    val memberIds: List<String>? = null,
    val shopCount: Int? = null,
    val streamerCount: Int? = null,
    val userId: String? = null,
    val itemCount: Int? = null,
    var userName: String? = null,
    val createdAt: String? = null,
    val itemId: String? = null,
    val isChecked: Int? = 0,
    val shopLogoList: ArrayList<String>? = null,
    val order: String? = null,
    val teamId: String? = null,

    var isRecommend: String? = "0",

    // 是否选中
    var isSelected: Boolean? = false,
)
