/*
 * Declares the pair for trend reports. setTags and setRankStatus take filter values, while
 * getReportList and getReportTags take a loading flag. Reports come back with a page number, and
 * tags come back as mapping beans.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.model.ReportTypeMappingBean
import com.talravel.aidata.mvp.aidata.report.model.ReportModel

interface HomeMainTrendContract {
    interface View : BaseContract.BaseView {
        fun onGetReportListSuc(pageNo: Int, list: ArrayList<ReportModel>?)
        fun onGetTagsSuc(list: ArrayList<ReportTypeMappingBean>?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isRefresh is nullable and defaults to false.
         */
        fun getReportList(isShowLoading: Boolean, isRefresh: Boolean? = false)

        fun setTags(tag: String)

        fun setRankStatus(rankStatus: String)

        fun getReportTags(isShowLoading: Boolean)
    }
}
