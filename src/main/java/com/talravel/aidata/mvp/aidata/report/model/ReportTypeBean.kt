package com.talravel.aidata.mvp.aidata.report.model

/**
 * Tree node: childList holds nested entries of the same type and may be null.
 */
data class ReportTypeBean(
    val childList: List<ReportTypeBean>?,
    val id: String?,
    val level: String? = null,
    val name: String?,
    val parentId: String? = null,
    val rank: Int?,
    val rootName: String? = null
)
