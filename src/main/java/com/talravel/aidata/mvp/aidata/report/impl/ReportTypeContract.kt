/*
 * MVP contract for the report categories. getReportType answers with onGetReportTypeSuccess, whose
 * list is declared non-null, unlike most callbacks here.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.ReportTypeBean

/**
 * 报告分类
 */
interface ReportTypeContract {
    interface View : BaseContract.BaseView {
        fun onGetReportTypeSuccess(list: MutableList<ReportTypeBean>)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getReportType()
    }
}
