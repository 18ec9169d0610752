/*
 * A no-argument callback that calls the activity's downloadPdf, just as the other two download
 * actions do.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

/**
 * 文件说明： 报告 viewer 的重复部分、调用{@link ReportPicViewerActivity#downloadPdf}
 **/
internal class ReportPicViewerTitleDownloadActionFirst(
    private val activity: ReportPicViewerActivity,
) : () -> Unit {

    override fun invoke() {
        activity.downloadPdf()
    }
}
