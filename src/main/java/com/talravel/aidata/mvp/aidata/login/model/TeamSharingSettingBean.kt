package com.talravel.aidata.mvp.aidata.login.model

/**
 * 团队分享设置
 */
data class TeamSharingSettingBean(
    val teamSharingType: String? = null
)
