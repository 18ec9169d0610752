/*
 * MVP contract for the paged report list. getReporterList answers with onReporterListSuc, which
 * carries the page number so the view can tell a first page from a later one. getReportBannerList
 * feeds onReporterBannerListSuc. The banner and count callbacks have empty default bodies, so a
 * view only needs to implement onReporterListSuc.
 */
package com.talravel.aidata.mvp.aidata.report.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.report.model.BannerBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel

/**
 * 行业报告列表
 */
interface ReportListContract {
    interface View : BaseContract.BaseView {
        /**
         * pageNo 为本次加载的页码；请求失败时 list 为 null
         */
        fun onReporterListSuc(pageNo: Int, list: ArrayList<ReportModel>?)

        fun onReporterBannerListSuc(list: ArrayList<BannerBean>?) {}

        /**
         * 第一页返回时给出报告总数
         */
        fun onGetData(num: String) {}
    }

    interface Presenter<T : View> : BaseContract.BasePresenter<T> {
        /**
         * isShowLoading 为 true 时从第一页加载，否则加载下一页；isRefresh 为下拉刷新（不显示加载框）
         */
        fun getReporterList(isShowLoading: Boolean? = true, isRefresh: Boolean? = false)

        fun getReportBannerList()

        /**
         * 试用账号：记录可查看的前几个报告
         */
        fun getNewReporterIdsList(isShowLoading: Boolean? = true, isRefresh: Boolean? = false)
    }
}
