/*
 * Describes a collaborating member; every field is nullable with a default, so the bean can be
 * built with no arguments.
 */
package com.talravel.aidata.mvp.goodidea.inspiration.model

data class CooperationMemberBean(
    val avatar: String? = null,
    var inspirationPermissions: List<String>? = null,
    val isMarker: String? = null,
    val memberType: String? = null,
    val parentRole: String? = null,
    val phone: String? = null,
    val createdAt: String? = null,
    var role: String? = null,
    val userId: String? = null,
    val nickName: String? = null,
    val userName: String? = null,  //姓名
    val departmentId: String? = null,
    val departmentName: String? = null,
    var roleInherit: Boolean? = false,
    val roleInheritOperateAccess: Boolean? = false,
)
