/*
 * Builds a paged trend-report request from the filter fields the view sets, sends it as JSON
 * through RetrofitHelper.getTrendReport, and hands each page to the view with its page number.
 * mPageNo is the shared cursor: a call with isShowLoading true resets it to 1, any other call
 * moves it forward, and the success callback reads it to label the page and to send the total
 * count for page 1 only. When the stored cooperationType is "4", reports whose id is not in
 * HomePresenter.mTestIds are flagged isNeedHide.
 */
package com.talravel.aidata.mvp.aidata.report.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.report.impl.ReportListContract
import com.talravel.aidata.mvp.aidata.report.model.ReportModel
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper

import javax.inject.Inject

class ReportListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) : RxPresenter<ReportListContract.View>(), ReportListContract.Presenter<ReportListContract.View> {

    /**
     * Page cursor. getReporterList resets it to 1 or increments it, and getNewReporterIdsList
     * reads it without changing it.
     */
    private var mPageNo = 1
    /**
     * The view writes these filters before it calls getReporterList. Each one except mId is sent
     * as it is, so an empty string goes out as an empty field.
     */
    var mRankStatus = "2"
    var mId = ""
    var mType = ""
    var mQuarterType = ""
    var mTitleKey = ""

    /**
     * isShowLoading also marks the first page. True requests page 1, while false or null counts as
     * load-more and moves page n to n+1 before the body is built.
     */
    override fun getReporterList(isShowLoading: Boolean?, isRefresh: Boolean?) {
        if (isShowLoading == true) {
            mPageNo = 1
        } else {
            mPageNo++
        }
        val map: MutableMap<String, Any> = HashMap()
        map["pageNo"] = mPageNo
        map["pageSize"] = 8
        map["rankStatus"] = mRankStatus
        map["labelId"] = mType
        // The root category is sent only when one is chosen. An empty mId leaves the key out
        // instead of sending an empty value.
        if (mId != "") {
            map["rootCategoryId"] = mId
        }
        map["titleKey"] = mTitleKey
        map["quarterType"] = mQuarterType
        val json = GsonUtil.mGson.toJson(map)
        // A refresh never shows the loading view, whatever isShowLoading says. A new word, filter or page cancels the
        // request still under way (e.g. the earlier word's load-more), whose answer would otherwise land on the new list.
        addSubscribeWithCancel(mRetrofit.getTrendReport(NetworkUtils.buildJsonMediaType(json)).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ReportModel>>>(mView, if (isRefresh == true) false else isShowLoading) {

            override fun onSuccess(mData: BaseResponse<BasePageResponse<ReportModel>>) {
                if (mData.success == true) {
                    // A value of "4" in the stored cooperationType turns on the hide-by-id rule
                    // for the returned models.
                    val isTest: String by SpUserInfoUtils("cooperationType", "")
                    if (isTest == "4") {
                        // A report is hidden unless its id is in HomePresenter.mTestIds. A null id
                        // is checked as an empty string.
                        mData.result?.resultList?.forEachIndexed { _, reportModel ->
                            reportModel.isNeedHide = !(HomePresenter.mTestIds.contains(reportModel.id
                                    ?: ""))
                        }
                    }
                    mView?.onReporterListSuc(mPageNo, mData.result?.resultList)
                } else {
                    // A failed response still reaches the view, with the current page number and a
                    // null list.
                    mView?.onReporterListSuc(mPageNo, null)
                }
                // The total count goes to the view as a string, and only for page 1. A missing
                // result gives "0".
                if (mPageNo == 1) {
                    mView?.onGetData((mData.result?.resultCount ?: 0).toString())
                }
            }
        }))
    }

    /**
     * Runs only when cooperationType is "4" and HomePresenter.mTestIds is not empty. It requests 6
     * reports for the current mPageNo and rank status, without the other filters. It passes
     * nothing to the view; it only sets isNeedHide on the returned models.
     */
    override fun getNewReporterIdsList(isShowLoading: Boolean?, isRefresh: Boolean?) {
        val isTest: String by SpUserInfoUtils("cooperationType", "")
        if (isTest == "4" && (!HomePresenter.mTestIds.size.equals(0))) {
            val map: MutableMap<String, Any> = HashMap()
            map["pageNo"] = mPageNo
            map["pageSize"] = 6
            map["rankStatus"] = mRankStatus
            val json = GsonUtil.mGson.toJson(map)
            addSubscribe(mRetrofit.getTrendReport(NetworkUtils.buildJsonMediaType(json)).compose(rxSchedulerHelper()).subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<ReportModel>>>(mView, if (isRefresh == true) false else isShowLoading) {

                override fun onSuccess(mData: BaseResponse<BasePageResponse<ReportModel>>) {
                    if (mData.success == true) {
                        if (isTest == "4") {
                                if (HomePresenter.mTestIds.size.equals(0) && mType == "" && mQuarterType == "" && mTitleKey == "" && mRankStatus == "2") {
                                    mData.result?.resultList?.forEachIndexed { index, reportModel ->
                                        if (HomePresenter.mTestIds.size < 6) {//记录前六个报告的id
                                            val id = reportModel.id
                                            if (id != null && !HomePresenter.mTestIds.contains(id)) {
                                                HomePresenter.mTestIds.add(id)
                                            }
                                        }
                                    }
                                }
                            mData.result?.resultList?.forEachIndexed { _, reportModel ->//前六个显示，其它全部隐藏
                                reportModel.isNeedHide = !(HomePresenter.mTestIds.contains(reportModel.id?:""))
                            }
                        }
                    }
                }
            }))
        }
    }

    override fun getReportBannerList() {
    }
}
