/*
 * Inflates the report viewer's view binding from a LayoutInflater, and is passed as a function
 * value wherever the binding is created.
 */
package com.talravel.aidata.mvp.aidata.report.view.activity

import android.view.LayoutInflater
import com.talravel.aidata.databinding.ActivityReportPicViewerBinding

/**
 * 文件说明： viewer 的 viewBinding inflater
 **/
internal object ReportPicViewerBindingInflater : (LayoutInflater) -> ActivityReportPicViewerBinding {
    override fun invoke(inflater: LayoutInflater): ActivityReportPicViewerBinding {
        return ActivityReportPicViewerBinding.inflate(inflater)
    }
}
