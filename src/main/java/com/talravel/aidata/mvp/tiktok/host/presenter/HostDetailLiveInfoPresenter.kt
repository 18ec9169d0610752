/*
 * Loads a host's paged live-session list and summary figures for a date range, then hands the
 * results to the bound view. Filter state sits in fields: dates, rank type, host id and extra
 * params. setRankType and setDate change that state and reload from page one. getLiveList merges
 * the fixed filters with mParams into one JSON body, and a query counter discards answers from
 * superseded reloads.
 */
package com.talravel.aidata.mvp.tiktok.host.presenter

import com.talravel.aidata.base.BaseSubscriber
import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.frame.base.BaseResponse
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseLiveBean
import com.talravel.aidata.mvp.tiktok.host.impl.HostDetailLiveInfoContract
import com.talravel.aidata.mvp.tiktok.host.model.HostSummaryBean
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NetworkUtils
import com.talravel.aidata.utils.rxSchedulerHelper
import javax.inject.Inject

class HostDetailLiveInfoPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<HostDetailLiveInfoContract.View>(), HostDetailLiveInfoContract.Presenter<HostDetailLiveInfoContract.View> {

    /**
     * Extra filter entries are merged after mMap, so a key here overrides the same key from mMap
     * in the request body.
     */
    val mParams = HashMap<String, Any>()
    private var mPageNo = 1

    /**
     * Bumped on every reload, and a response carrying an older value is dropped.
     */
    private var mQueryId = 0

    private var mRankType = "1"
    /**
     * Sent as streamerId in the list request, so it needs setting before getLiveList runs.
     */
    var mId = ""
    var mStartDate = DateUtils.getDate(-30)
    var mEndDate = DateUtils.getYesterdayDate()
    var mMap = hashMapOf<String, Any>()

    // showLoading restarts from the first page, otherwise the next page is loaded
    override fun getLiveList(showLoading: Boolean) {
        if (showLoading) {
            mPageNo = 1
            // This makes any pending earlier request stale: if the rank changes while page 3
            // loads, that response sees queryId 1 against mQueryId 2 and returns.
            mQueryId++
        } else {
            mPageNo++
        }
        mMap["startTime"] = mStartDate
        mMap["endTime"] = mEndDate
        mMap["rankType"] = mRankType
        mMap["streamerId"] = mId
        mMap["pageNo"] = mPageNo.toString()
        mMap["pageSize"] = "20"
        // The LinkedHashMap keeps mMap's keys first in the JSON, and the second putAll replaces
        // any duplicates.
        val tempMap=LinkedHashMap<String,Any>()
        tempMap.putAll(mMap)
        tempMap.putAll(mParams)
        val mapJson = NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(tempMap))
        // Captured so the callback checks and reports the query and page this request was made
        // for, not later field values.
        val queryId = mQueryId
        val pageNo = mPageNo
        addSubscribe(mRetrofit.searchHostLiveList(mPageNo, 20, mapJson)
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<BasePageResponse<TiktokBaseLiveBean>>>(mView, showLoading) {

                    override fun onSuccess(mData: BaseResponse<BasePageResponse<TiktokBaseLiveBean>>) {
                        if (queryId != mQueryId) {
                            return
                        }
                        if (mData.success == true) {
                            mView?.onLiveDataSuc(pageNo, mData.result?.resultList)
                        } else {
                            mView?.onLiveDataSuc(pageNo, null)
                        }
                    }
                })
        )
    }

    override fun setRankType(rankType: String) {
        this.mRankType = rankType
        getLiveList(true)
    }

    /**
     * The host's summary figures over the current date range.
     */
    override fun getHostSummaryInfo(id: String) {
        val map = HashMap<String, String>()
        map["streamerId"] = id
        map["startDate"] = mStartDate
        map["endDate"] = mEndDate
        addSubscribe(mRetrofit.getHostSummaryInfo(NetworkUtils.buildJsonMediaType(GsonUtil.mGson.toJson(map)))
                .compose(rxSchedulerHelper())
                .subscribeWith(object : BaseSubscriber<BaseResponse<HostSummaryBean>>(mView, false) {

                    override fun onSuccess(mData: BaseResponse<HostSummaryBean>) {
                        // An unsuccessful summary response leaves the view uncalled.
                        if (mData.success == true) {
                            mView?.onHostSummaryInfoSuc(mData.result)
                        }
                    }
                })
        )
    }

    override fun setDate(startDate: String, endDate: String) {
        this.mStartDate = startDate
        this.mEndDate = endDate
        // Only the list reloads, so the summary keeps the old range until getHostSummaryInfo is
        // called again.
        getLiveList(true)
    }
}
