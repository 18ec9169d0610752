package com.talravel.aidata.mvp.aidata.report.model

/**
 * 报告详情：content 为报告编辑器内容（JSON，按 editorVersion 解析），imageFileUrl 为各页图片地址的 JSON 数组
 */
data class ReportPicViewBean(
    val id: String? = null,
    val reportKey: String? = null,
    val title: String? = null,
    val fileName: String? = null,
    val fileUrl: String? = null,
    val picUrl: String? = null,
    val imageFileUrl: String? = null,
    val content: String? = null,
    val editorVersion: String? = null
)
