/*
 * Holds one team member's data. Every property is nullable and has a default, so an instance can
 * be built from partial data. The var properties, such as status, department, freezeStatus and
 * isSelected, can be changed in place.
 */
package com.talravel.aidata.mvp.aidata.team.model

data class MemberInfoBean(
    val avatar: String? = null,
    val createdAt: String? = null,
    val id: String? = null,
    val memberType: String? = null,
    val name: String? = null,
    var status: String? = null,
    var department: String? = null,
    var departmentId: String? = null,
    val userType: Any? = null,
    val joinStatus: Int? = 0,
    val phone: String? = null,
    val region: String? = null,
    val self: Boolean? = false,
    var loginState: Int? = null,
    var freezeStatus: Int? = null,
    var invitorName: String? = null,
    var loginMessage: String? = null,
    var isSelected: Boolean? = false,
    val teamUserId: String? = null,
    val inviterDO: InviterDO? = null
) {
    /**
     * The member who sent the invitation.
     */
    data class InviterDO(
        val name: String? = null
    )
}
