package com.talravel.aidata.mvp.aidata.group.model

import androidx.annotation.Keep

/**
 * Desc: 分组管理实体类
 */
@Keep
data class GroupManageBean(
    var groupName: String,
    var groupDetail: String,
    var createrName: String,
    var createDate: String,
    var isSelf: Boolean,
    var shareType: String,
    var groupId: String
)
