/*
 * MVP contract for the report picture viewer. getReportPicData answers through
 * onGetReportPicDataSuc, and getUrlEntityData through onGetContentEntitySuc. The image-set check
 * comes back as a plain empty flag. Unlike the rotating viewer's contract, entity results carry no
 * page position.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.ReportContentEntityBean
import com.talravel.aidata.mvp.aidata.report.model.ReportPicViewBean

/**
 * 报告图片查看
 */
interface ReportPicViewerContract {
    interface View : BaseContract.BaseView {
        fun onGetReportPicDataSuc(bean: ReportPicViewBean?)

        /**
         * 报告图集是否为空（请求失败也视为空）
         */
        fun onGetReportImageListSuc(isEmpty: Boolean)

        fun onGetContentEntitySuc(bean: ReportContentEntityBean?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun addViewHistory(reportId: String)

        fun startDownload(urlList: ArrayList<String>)

        fun getReportPicData(reportKey: String)

        fun checkIsDownloading(): Boolean

        fun getUrlEntityData(urlList: ArrayList<String>)
    }
}
