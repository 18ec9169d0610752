/*
 * Nesting of pages, elements and link data. Every level defaults to null, so readers must walk it
 * with safe calls.
 */
package com.talravel.aidata.mvp.aidata.report.model

/**
 * 报告编辑器（旧版）内容：按页排列的元素，元素可带链接
 */
data class ReportContentBean(
    val page: List<Page>? = null
) {
    data class Page(
        val elements: List<Element>? = null
    )

    data class Element(
        val type: String? = null,
        val linkData: LinkData? = null
    )

    /**
     * linkType 2 为跳转到数据页面的链接
     */
    data class LinkData(
        val linkType: Int? = null,
        val src: String? = null
    )
}
