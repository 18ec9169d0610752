package com.talravel.aidata.mvp.aidata.report.model

/**
 * 轮播展示的一项：content 为报告或链接地址，type 为 "report" 或 "link"
 */
class BannerDataBean(
    val content: String,
    val id: String,
    var title: String,
    val imageUrl: String,
    val type: String,
    val subTitle: String,
    val reportKey: String?,
    val otherParams: Map<String, Any?> = emptyMap()
)
