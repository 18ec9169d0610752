/*
 * Unlike the old format, one bean is one page, the element list may hold null entries, and the
 * link type is a string.
 */
package com.talravel.aidata.mvp.aidata.report.model

/**
 * 报告编辑器（新版）内容中的一页：元素的 hrefType "2" 为跳转到数据页面的链接
 */
data class ReportContentBeanV2(
    val elements: List<Element?>? = null
) {
    data class Element(
        val type: String? = null,
        val hrefType: String? = null,
        val href: String? = null
    )
}
