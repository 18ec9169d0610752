package com.talravel.aidata.mvp.zhikuan.home.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * Implements IBatchSelectable so pictures can be passed to batch selection code. UserObj is
 * nested, not inner, so it holds no reference to a BasePictureBean and can be built on its own.
 */
class BasePictureBean : IBatchSelectable {

    // Account and team details of a user; every field may be missing.
    data class UserObj(
        val avatar: String?,
        val createdAt: String?,
        val days: Int?,
        val deletedAt: String?,
        val id: String?,
        val inviterId: Int?,
        val ipUpperLimit: Int?,
        val memberCount: Int?,
        val memberType: Int?,
        val memberUpperLimit: Int?,
        val monitorItemLimit: Int?,
        val partSharing: Boolean?,
        val remarks: String?,
        val roleId: Int?,
        val roleLevel: Int?,
        val serviceEndTime: String?,
        val serviceStartTime: String?,
        val status: Int?,
        val teamForm: Int?,
        val teamId: Int?,
        val teamName: String?,
        val teamType: Int?,
        val type: Int?,
        val updatedAt: String?,
        val userId: Int?,
        val userName: String?
    )
}
