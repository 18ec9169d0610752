/*
 * Recursive data holder for report categories: childList and secondLevel nest further
 * ReportTypeBean values, and every field defaults to null so any of them may be absent.
 */
package com.talravel.aidata.mvp.aidata.report.model

data class ReportTypeBean(
    val childList: List<ReportTypeBean>? = null,
    val id: String? = null,
    val level: String? = null,
    val name: String? = null,
    val parentId: String? = null,
    val rank: Int? = null,
    val rootName: String? = null,
    /** 报告分类（HomeReportChooseManager 的分组）：名称、编码与二级分类 */
    val typeName: String? = null,
    val typeCode: String? = null,
    val secondLevel: MutableList<ReportTypeBean>? = null
)
