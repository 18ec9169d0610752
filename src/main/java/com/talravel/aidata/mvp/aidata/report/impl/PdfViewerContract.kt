/*
 * MVP pair with no view callbacks. The presenter only records a view of a report id through
 * addViewHistory.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract

/**
 * PDF 报告查看：打开报告时记录浏览
 */
interface PdfViewerContract {
    interface View : BaseContract.BaseView

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun addViewHistory(reportId: String)
    }
}
