package com.talravel.aidata.mvp.aidata.report.model

/**
 * 发现页、推荐页的运营位：报告（urlType "report"）或链接；local 开头的字段只在本地使用
 */
data class BannerBean(
    val fileUrl: String? = null,
    val picUrl: String? = null,
    val title: String? = null,
    val reportId: String? = null,
    val reportKey: String? = null,
    val realReportKey: String? = null,
    val urlType: String = "link",
    val positionTaskTitle: String? = null,
    val localUpdateTime: Long = 0L,
    val localOtherParams: Map<String, Any?> = emptyMap()
)
