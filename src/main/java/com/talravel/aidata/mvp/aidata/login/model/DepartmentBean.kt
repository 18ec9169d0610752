package com.talravel.aidata.mvp.aidata.login.model

/**
 * 团队部门
 */
data class DepartmentBean(
    val id: String? = null,
    val memberCounts: Int? = null,
    var departmentTitle: String? = null,
    val createdAt: String? = null
)
