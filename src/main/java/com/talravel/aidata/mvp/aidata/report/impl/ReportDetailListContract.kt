/*
 * MVP contract for a report's image set. getReportImageList answers through
 * onGetReportImageListSuc. startDownload takes the image URLs to save and has no matching callback
 * on this view.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.ReportImageBean

/**
 * 报告图集：报告内全部图片，可批量采集、下载
 */
interface ReportDetailListContract {
    interface View : BaseContract.BaseView {
        /**
         * 请求失败时为 null
         */
        fun onGetReportImageListSuc(list: ArrayList<ReportImageBean>?)
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        fun getReportImageList(isShowLoading: Boolean)

        fun startDownload(urlList: ArrayList<String>)
    }
}
