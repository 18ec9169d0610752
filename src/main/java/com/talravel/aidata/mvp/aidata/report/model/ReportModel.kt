/*
 * A report list entry with nullable server fields. displayViewCount and isNeedHide are var, so
 * they can change after parsing, and needHide gives a non-null view of the hide flag.
 */
package com.talravel.aidata.mvp.aidata.report.model

/**
 * 行业报告：reportType "2" 为可在线浏览的图片报告；isNeedHide 为试用账号不可查看
 */
data class ReportModel(
    val id: String? = null,
    val reportId: String? = null,
    val reportKey: String? = null,
    val title: String? = null,
    val picUrl: String? = null,
    val fileUrl: String? = null,
    val fileName: String? = null,
    val reportType: String? = null,
    val publishedAt: String? = null,
    val createdAt: String? = null,
    var displayViewCount: Int? = null,
    /** 报告图集的图片数 */
    val onPagePicImageNum: Int? = null,
    var isNeedHide: Boolean? = null
) {
    /** [isNeedHide] as a plain flag: unset counts as shown. */
    var needHide: Boolean
        get() = isNeedHide == true
        set(value) {
            // Setting needHide always stores a non-null value, so once set the flag is never unset
            // again.
            isNeedHide = value
        }
}
