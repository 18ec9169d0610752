/*
 * One entry of a report's image set. isBatchOpSelected is local selection state declared in the
 * body, not in the constructor, so it is left out of equals, hashCode and copy, and it starts
 * false.
 */
package com.talravel.aidata.mvp.aidata.report.model

import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable

/**
 * 报告图集中的一张图：fileType 0 为图片
 */
data class ReportImageBean(
    val id: String? = null,
    val reportKey: String? = null,
    val fileUrl: String? = null,
    val fileType: Int? = null,
    val naturalWidth: Int? = null,
    val naturalHeight: Int? = null
) : IBatchSelectable {
    override var isBatchOpSelected: Boolean = false
}
