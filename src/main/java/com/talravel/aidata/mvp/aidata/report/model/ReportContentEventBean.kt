/*
 * Mutable holder of optional content and an editVersion that callers must always pass.
 */
package com.talravel.aidata.mvp.aidata.report.model

class ReportContentEventBean(
    /**
     * 报告内容
     */
    var content: String? = null,
    /**
     * 编辑版本
     */
    var editVersion: String?
)
