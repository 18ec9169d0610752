/*
 * Immutable team record with location, membership and service period; every field, including the
 * nested department, may be null.
 */
package com.talravel.aidata.mvp.aidata.home.model

data class TeamInfoBean(
    val city: String?,
    val department: Department?,
    val district: String?,
    val industries: List<String?>?,
    val memberCount: Int?,
    val memberType: String?,
    val memberUpperLimit: String?,
    val province: String?,
    val serviceEndTime: String?,
    val serviceStartTime: String?,
    val teamCreatedAt: String?,
    val teamGenre: String?,
    val teamId: String?,
    val teamName: String?,
    val teamType: String?
) {
    /**
     * Department identity plus its parent's id and title, all nullable.
     */
    data class Department(
        val id: String?,
        val parentDepartmentTitle: String?,
        val parentId: String?,
        val title: String?
    )
}
